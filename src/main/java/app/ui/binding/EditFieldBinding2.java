/*
 * Binds an inflated edit-field layout to typed references: the edit text, its text-input wrapper,
 * an icon, a label and a nested helper-text binding. bind searches the children under the root in
 * a fixed order and builds the nested binding as soon as its container is found. It returns a
 * binding only when every lookup succeeded; otherwise it throws and names the first missing id.
 * Several fields come from ids whose names differ from the field names, so renaming an id in the
 * layout means changing the matching step here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import strings.StringLookup;

public final class EditFieldBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id etEditField.
   */
  @NonNull
  public final EufemiaEditText etInputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Looked up by the id ivFieldIcon.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TwoImageTextBinding3 llHelperTextContainer;

  /**
   * Looked up by the id tvFieldLabel.
   */
  @NonNull
  public final EufemiaTextView tvLabel;

  private EditFieldBinding2(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaEditText etInputField, @NonNull TextInputLayout inputLayout,
      @NonNull ImageView ivIcon, @NonNull TwoImageTextBinding3 llHelperTextContainer,
      @NonNull EufemiaTextView tvLabel) {
    this.rootView = rootView;
    this.etInputField = etInputField;
    this.inputLayout = inputLayout;
    this.ivIcon = ivIcon;
    this.llHelperTextContainer = llHelperTextContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.etEditField;
      EufemiaEditText etInputField = (EufemiaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etInputField == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivFieldIcon;
      ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHelperTextContainer;
      View llHelperTextContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llHelperTextContainer == null) {
        break missingId;
      }
      // The nested bind runs before the label is searched, so a failure inside it surfaces first,
      // even when tvFieldLabel is also missing.
      TwoImageTextBinding3 binding_llHelperTextContainer = TwoImageTextBinding3.bind(llHelperTextContainer);

      id = R.id.tvFieldLabel;
      EufemiaTextView tvLabel = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All five children are non-null here. The cast on each lookup and the cast on the root
      // throw ClassCastException if a view with the right id has another type.
      return new EditFieldBinding2((ConstraintLayout) rootView, etInputField, inputLayout, ivIcon,
          binding_llHelperTextContainer, tvLabel);
    }
    // id holds the id of the lookup that returned null, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(51).concat(missingId));
  }
}
