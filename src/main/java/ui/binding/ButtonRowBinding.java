/*
 * Gives typed access to a row layout's button, image button, title and divider under a
 * ConstraintLayout root. bind checks the four children in order against the given root and builds
 * the binding only if every one is found. The first missing child stops the search and is named in
 * a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final View divider;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull EufemiaButton button,
      @NonNull ImageButton imageButton, @NonNull EufemiaTextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.imageButton = imageButton;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.buttonRowButton;
      EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowImageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.buttonRowDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root of the wrong type that has
      // every child present therefore fails with ClassCastException rather than the missing-id
      // exception.
      return new ButtonRowBinding((ConstraintLayout) rootView, button, imageButton, title,
          divider);
    }
    // Because the block is left at the first null, a row missing both the title and the divider
    // reports only the title, which is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10624).concat(missingId));
  }
}
