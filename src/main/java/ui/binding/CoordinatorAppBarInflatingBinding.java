/*
 * Binds a CoordinatorLayout screen with an app bar, a recycler view and a refresh container, and
 * can also create that view tree from LayoutIds.coordinatorAppBarList. inflate builds the tree,
 * optionally adds it to a parent, then hands the root to bind. bind finds the children by id and
 * fails with a NullPointerException on the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CoordinatorAppBarInflatingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private CoordinatorAppBarInflatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EufemiaAppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarInflatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.appBarLayout;
      EufemiaAppBarLayout appBarLayout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The coordinatorLayout field is the root itself, so it and getRoot return the same object.
      // The cast throws ClassCastException for a root of another type before the remaining lookups
      // run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new CoordinatorAppBarInflatingBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, recyclerView, refreshLayout);
    }
    // The reported name is that of whichever of ResourceIds.appBarLayout, recyclerView or
    // refreshLayout was assigned last before the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14098).concat(missingId));
  }

  @NonNull
  public static CoordinatorAppBarInflatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate is offered. The parent, when given, supplies layout
    // parameters, while attachToRoot stays false so the inflated root, not the parent, is
    // returned.
    View root = inflater.inflate(LayoutIds.coordinatorAppBarList, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
