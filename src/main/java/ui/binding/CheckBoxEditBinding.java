/*
 * Binds a check box, an edit text, its text input layout and a label in a ConstraintLayout tree,
 * and inflates the layout first when inflate is used. The inflate overloads delegate to bind. bind
 * resolves the four ids in order and returns the binding only when all of them exist. Otherwise it
 * throws a NullPointerException whose message ends with the resource name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CheckBoxEditBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final EufemiaEditText editText;

  /**
   * Looked up on its own through the checkBoxInputLayout id. bind does not check that editText
   * sits inside this layout.
   */
  public final TextInputLayout inputLayout;

  public final EufemiaTextView labelText;

  private CheckBoxEditBinding(ConstraintLayout rootView, MaterialCheckBox checkBox,
      EufemiaEditText editText, TextInputLayout inputLayout, EufemiaTextView labelText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckBoxEditBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      // Example: if checkBox is found but the editText id is absent, id holds editText's value at
      // the break, and the message names that resource.
      id = ResourceIds.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.editText;
      EufemiaEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.checkBoxInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      EufemiaTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CheckBoxEditBinding((ConstraintLayout) rootView, checkBox, editText, inputLayout,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3239).concat(missingId));
  }

  /**
   * The same as the three-argument form with a null parent and no attaching, so addView is never
   * reached.
   */
  public static CheckBoxEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is true, addView is called on
   * null.
   */
  public static CheckBoxEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's ConstraintLayout root,
    // which bind casts, and not the parent.
    View root = inflater.inflate(LayoutIds.checkBoxEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
