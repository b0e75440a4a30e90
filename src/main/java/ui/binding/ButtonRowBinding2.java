/*
 * Wraps an inflated row layout whose root is a ConstraintLayout and holds typed references to a
 * divider and an action button found beneath it. The static bind method is the only way to build
 * an instance. It looks up each child by id in a fixed order and either returns a binding with
 * every field non-null or throws. getRoot hands back the same root view that was passed to bind.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class ButtonRowBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EufemiaButton actionButton;

  private ButtonRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull EufemiaButton actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labeled block is left early, it names the
    // first child that was not found, and the exception message reports that name.
    int id;
    missingId: {
      // contentLayout is the root itself, so this field and getRoot() return the same object. This cast
      // runs before any lookup: a root that is not a ConstraintLayout throws ClassCastException
      // even when both child ids are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.rowDivider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.rowActionButton;
      EufemiaButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so no field of the new binding is null.
      return new ButtonRowBinding2((ConstraintLayout) rootView, contentLayout, dividerView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3195).concat(missingId));
  }
}
