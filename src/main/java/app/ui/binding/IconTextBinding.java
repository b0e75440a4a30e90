/*
 * Binds a layout of one icon and one label, where the root itself serves as the content layout.
 * bind casts the root to ConstraintLayout before any lookup, then looks up the icon id and the
 * label id beneath it, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EufemiaTextView labelText;

  private IconTextBinding(@NonNull final ConstraintLayout root,
                          @NonNull final ConstraintLayout contentLayout,
                          @NonNull final ImageView iconView,
                          @NonNull final EufemiaTextView labelText) {
    this.rootView = root;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull final View rootView) {
    final ConstraintLayout contentLayout;
    // Casting first means a root of the wrong type fails with ClassCastException before any child
    // is searched for, unlike the bindings that cast at the end.
    contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.iconTextIcon;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.iconTextLabel;
      final EufemiaTextView labelText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The same root object fills both the root and contentLayout slots, so getRoot() and
      // contentLayout return one view.
      return new IconTextBinding(contentLayout, contentLayout, iconView, labelText);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14338).concat(rootView.getResources().getResourceName(id)));
  }
}
