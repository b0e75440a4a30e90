/*
 * Binds a ConstraintLayout tree that holds a RecyclerView and a text view. bind finds the list
 * under listRecyclerView and the text under emptyText, in that order, and throws naming the first
 * one that is missing.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class RecyclerTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Stored alongside the list. Nothing here switches between the two, so choosing which one is
   * visible is left to callers.
   */
  public final EufemiaTextView emptyText;

  private RecyclerTextBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      EufemiaTextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerTextBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The list is found under listRecyclerView, not the recyclerView id that RecyclerBinding2
      // uses.
      id = ResourceIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      EufemiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout and runs only after both lookups
      // succeed.
      return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10883).concat(missingId));
  }
}
