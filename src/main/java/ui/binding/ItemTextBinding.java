/*
 * Binds a list-item layout rooted in a ConstraintLayout to its title text view and its divider
 * view. bind looks the two up by id, title first, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final View dividerView;

  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull EufemiaTextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.titleText;
      EufemiaTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.itemDivider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemTextBinding((ConstraintLayout) rootView, titleText, dividerView);
    }
    // Runs only after a break. getResourceName turns the failing numeric id into its full resource
    // name, which is appended to the prefix fetched from StringLookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10092).concat(missingId));
  }
}
