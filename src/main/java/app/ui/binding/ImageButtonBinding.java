/*
 * Binds a layout of a close button and a title text, with the root also exposed as contentLayout.
 * bind looks up the close button, casts the root, then looks up the title, and builds the instance
 * only when both children are found. A null lookup ends in a NullPointerException naming that id's
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EufemiaTextView titleText;

  private ImageButtonBinding(@NonNull final ConstraintLayout root,
                             @NonNull final ImageButton closeButton,
                             @NonNull final ConstraintLayout contentLayout,
                             @NonNull final EufemiaTextView titleText) {
    this.rootView = root;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull final View rootView) {
    final ConstraintLayout contentLayout;
    int id;
    missingId: {
      id = ViewIds.imageButtonClose;
      final ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root lacking the close button fails with
      // NullPointerException, while one that has it but is not a ConstraintLayout fails here with
      // ClassCastException before the title is searched for.
      contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.imageButtonTitle;
      final EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout and the root are one object.
      return new ImageButtonBinding(contentLayout, closeButton, contentLayout, titleText);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(7058).concat(rootView.getResources().getResourceName(id)));
  }
}
