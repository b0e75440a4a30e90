/*
 * Binds an input layout with a ConstraintLayout root, an EufemiaEditText, an icon, an included
 * sub-layout and a TextInputLayout, all found by id. bind resolves them in a fixed order and
 * builds a TwoImageTextBinding3 for the included view. It stops at the first missing id and
 * reports that id's resource name in a NullPointerException.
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

public final class EditTextInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final EufemiaEditText editText;
  public final ImageView icon;
  /**
   * Nested binding for the included_layout view, created from that view's root.
   */
  public final TwoImageTextBinding3 binding3;
  public final TextInputLayout inputLayout;

  private EditTextInputBinding(ConstraintLayout rootView, EufemiaEditText editText, ImageView icon,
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

  public static EditTextInputBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the exception after the block can name it. A
      // null result skips every later lookup.
      id = ViewIds.edit_text;
      EufemiaEditText editText = (EufemiaEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Any exception from TwoImageTextBinding3.bind propagates from here before input_layout is
      // searched.
      TwoImageTextBinding3 binding3 = TwoImageTextBinding3.bind(includedLayout);

      id = ViewIds.input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed.
      return new EditTextInputBinding((ConstraintLayout) rootView, editText, icon, binding3,
          inputLayout);
    }
    // For example, if edit_text and icon are found but included_layout is not, id is
    // ViewIds.included_layout and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(986).concat(missingId));
  }
}
