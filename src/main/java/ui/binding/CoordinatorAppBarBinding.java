/*
 * Binds a screen whose root is a CoordinatorLayout holding an app bar, a recycler view and a
 * swipe-to-refresh container. bind finds the three children by id and reuses the root itself as
 * the coordinatorLayout field. It reports the first absent id through a NullPointerException.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CoordinatorAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EpoxyRecyclerView contentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CoordinatorAppBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EufemiaAppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EpoxyRecyclerView contentRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      EufemiaAppBarLayout appBarLayout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The root is cast, not searched for. This cast runs between the lookups, so a root of the
      // wrong type throws ClassCastException before contentRecyclerView or swipeRefreshLayout are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.contentRecyclerView;
      EpoxyRecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, so both fields hold the
      // same object.
      return new CoordinatorAppBarBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, contentRecyclerView, swipeRefreshLayout);
    }
    // id is the last one assigned, for example ResourceIds.swipeRefreshLayout when only that view
    // is absent. Its full name is appended to the StringLookup text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14125).concat(missingId));
  }
}
