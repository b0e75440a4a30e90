/*
 * Binds a form from a LinearLayout tree: cancel and save buttons, a title, an input field with its
 * input layout, an included layout, a circular progress indicator, a message text and a divider.
 * bind walks the nine ids in a fixed order. The included layout is not kept as a raw view but is
 * bound through its own binding class, so its children are reached through includedBinding. The
 * first id that resolves to null stops the walk, and its resource name is put in the thrown
 * exception. Only the three-argument inflate exists here.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;
import app.ui.binding.TwoImageTextBinding2;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class EditTextFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EufemiaButton cancelButton;

  public final EufemiaButton saveButton;

  public final EufemiaTextView titleText;

  public final EufemiaEditText inputField;

  public final TextInputLayout inputLayout;

  /**
   * Holds the nested binding that TwoImageTextBinding2.bind builds from the view found under
   * formInclude, not that view itself.
   */
  public final TwoImageTextBinding2 includedBinding;

  public final CircularProgressIndicator progressIndicator;

  public final EufemiaTextView messageText;

  public final View divider;

  private EditTextFormBinding(LinearLayout rootView, EufemiaButton cancelButton,
      EufemiaButton saveButton, EufemiaTextView titleText, EufemiaEditText inputField,
      TextInputLayout inputLayout, TwoImageTextBinding2 includedBinding,
      CircularProgressIndicator progressIndicator, EufemiaTextView messageText, View divider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.includedBinding = includedBinding;
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditTextFormBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.cancelButton;
      EufemiaButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.saveButton;
      EufemiaButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.formTitleText;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.inputField;
      EufemiaEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root of the include is looked up first. Only when it is present is it passed to the
      // nested bind, whose result takes the place of the raw view in the constructor call below.
      id = ResourceIds.formInclude;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      TwoImageTextBinding2 binding;
      if (includedBinding != null) {
        binding = TwoImageTextBinding2.bind(includedBinding);
      } else {
        // A missing include root breaks out with formInclude's id, just as the plain views do.
        break missingId;
      }

      id = ResourceIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      EufemiaTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The divider field comes from the bottomDivider id.
      id = ResourceIds.bottomDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new EditTextFormBinding((LinearLayout) rootView, cancelButton, saveButton, titleText,
          inputField, inputLayout, binding, progressIndicator, messageText, divider);
    }
    // id holds whichever of the nine ids failed, formInclude included, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11424).concat(missingId));
  }

  /**
   * There is no one-argument overload, so callers always pass parent. It may be null only when
   * attachToParent is false, because addView below is called on it.
   */
  public static EditTextFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the view returned is the form's own LinearLayout root that
    // bind casts, not the parent.
    View root = inflater.inflate(LayoutIds.editTextForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
