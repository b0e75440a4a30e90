/*
 * Binds an input row made of a ConstraintLayout root, an EufemiaEditText, an icon, an included
 * sub-layout and a Material TextInputLayout. bind looks up four ids in order and wraps the
 * included view in a TwoImageTextBinding3. It throws with the first missing id's resource name, or
 * returns a binding whose fields are all set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class EditFieldBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final EufemiaEditText editText;
  public final ImageView icon;
  /**
   * Nested binding for the view found under included_layout. Its own bind resolves that
   * sub-layout's children.
   */
  public final TwoImageTextBinding3 binding3;
  public final TextInputLayout inputLayout;

  private EditFieldBinding3(ConstraintLayout rootView, EufemiaEditText editText, ImageView icon,
      TwoImageTextBinding3 binding3, TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.binding3 = binding3;
    this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditFieldBinding3 bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the search, so later ids are neither
      // checked nor reported.
      id = ViewIds.edit_field_text;
      EufemiaEditText editText = (EufemiaEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.edit_field_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Any exception from TwoImageTextBinding3.bind propagates from here before the input layout
      // lookup runs.
      TwoImageTextBinding3 binding3 = TwoImageTextBinding3.bind(includedLayout);

      id = ViewIds.edit_field_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast only on success, so a root that is not a ConstraintLayout is detected
      // only after every lookup has passed.
      return new EditFieldBinding3((ConstraintLayout) rootView, editText, icon, binding3,
          inputLayout);
    }
    // id is the last value assigned before the break. If edit_field_icon is missing, for instance,
    // the message names it rather than edit_field_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(712).concat(missingId));
  }
}
