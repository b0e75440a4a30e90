/*
 * Binds a pull-to-refresh list whose root is a SwipeRefreshLayout holding a recycler view. bind
 * finds the recycler view by id, throwing a NullPointerException with its resource name if it is
 * absent. Otherwise it stores the root both as rootView and as swipeRefreshLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class SwipeRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRefreshRecyclerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      EpoxyRecyclerView recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      SwipeRefreshLayout swipeRefreshLayout;
      // The root is cast instead of searched for, since it is the refresh container itself. A root
      // of another type throws ClassCastException here.
      swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SwipeRefreshRecyclerBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // Only one id is searched, so the reported name is always that of ResourceIds.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(13827).concat(missingId));
  }
}
