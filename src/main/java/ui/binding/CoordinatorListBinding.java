/*
 * Binds a list screen whose root is a CoordinatorLayout holding an app bar, a RecyclerView and an
 * embedded dual-button section. bind looks up the app bar, the section and the list in that order,
 * and wraps the section with DualProgressBinding.bind. It throws a NullPointerException naming the
 * first child that is missing. The list is exposed under two field names that point at the same
 * RecyclerView.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DualProgressBinding content;

  @NonNull
  public final RecyclerView recyclerView;

  private CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EufemiaAppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull DualProgressBinding content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.content = content;
    this.recyclerView = recyclerView;
    // Both fields hold the one RecyclerView, so an adapter or layout manager set through either
    // name applies to the same list.
    this.rvConsentItemsList = recyclerView;
  }

  /** The name the external provider consent screen gives recyclerView. */
  @NonNull
  public final RecyclerView rvConsentItemsList;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.appBar;
      EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // coordinator is the root itself, so coordinator and getRoot() return one object. A root
      // that is not a CoordinatorLayout fails here with ClassCastException, after the app bar has
      // been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ResourceIds.listContent;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      DualProgressBinding binding_content = DualProgressBinding.bind(content);

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CoordinatorListBinding((CoordinatorLayout) rootView, appBar, coordinator,
          binding_content, recyclerView);
    }
    // Only the first missing child is named, since the block exits at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10627).concat(missingId));
  }
}
