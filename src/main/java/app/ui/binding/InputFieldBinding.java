/*
 * Gives typed access to an inflated input-field layout: the edit text, an icon, a nested
 * helper-text binding and the text-input wrapper. bind finds each child by id under the root,
 * stops at the first one that is absent and reports it through a NullPointerException. Otherwise
 * it returns a binding in which every field is set. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaEditText etInputField;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A binding built over the llHelperTextContainer child, not the raw view.
   */
  @NonNull
  public final TwoImageTextBinding3 llHelperTextContainer;

  @NonNull
  public final TextInputLayout textInputLayout;

  private InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaEditText etInputField, @NonNull ImageView ivIcon,
      @NonNull TwoImageTextBinding3 llHelperTextContainer,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.etInputField = etInputField;
    this.ivIcon = ivIcon;
    this.llHelperTextContainer = llHelperTextContainer;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.etInputField;
      EufemiaEditText etInputField = (EufemiaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputField == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHelperTextContainer;
      View llHelperTextContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llHelperTextContainer == null) {
        break missingId;
      }
      // Built before textInputLayout is searched, so the nested binding's own checks run first; a
      // missing textInputLayout is reported only once the helper container binds.
      TwoImageTextBinding3 binding_llHelperTextContainer = TwoImageTextBinding3.bind(llHelperTextContainer);

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order, which differs from lookup order; keep this list in
      // step with the constructor when adding a view.
      return new InputFieldBinding((ConstraintLayout) rootView, etInputField, ivIcon,
          binding_llHelperTextContainer, textInputLayout);
    }
    // Example: with etInputField and ivIcon present but llHelperTextContainer absent, the third
    // step breaks out and the message ends with that container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(362).concat(missingId));
  }
}
