/*
 * Binds a pull-to-refresh list screen rooted in a CoordinatorLayout with an app bar, a
 * SwipeRefreshLayout and an Epoxy recycler view. bind resolves the app bar, casts the root, and
 * then resolves the recycler and the refresh layout. It throws a NullPointerException naming the
 * first missing resource. coordinatorLayout is the root itself, so it matches getRoot.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBarLayout;

  /**
   * The same instance as the private root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshableListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final EufemiaAppBarLayout appBarLayout,
      @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout) {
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
  public static RefreshableListBinding bind(@NonNull final View rootView) {
    // Checked before the root cast, so a missing app bar is reported even when the root has the
    // wrong type.
    final EufemiaAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
    if (appBarLayout == null) {
      final String missingId = StringLookup.get(12597).concat(rootView.getResources().getResourceName(R.id.appBarLayout));
      throw new NullPointerException(missingId);
    }

    // Throws ClassCastException if the root is not a CoordinatorLayout, and the recycler and
    // refresh checks are then skipped.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    // The recycler is looked up from the root rather than from inside refreshLayout, so it is
    // found wherever it sits under the root.
    final EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.refreshRecyclerView);
    if (recyclerView == null) {
      final String missingId = StringLookup.get(12597).concat(rootView.getResources().getResourceName(R.id.refreshRecyclerView));
      throw new NullPointerException(missingId);
    }

    final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
    if (refreshLayout == null) {
      final String missingId = StringLookup.get(12597).concat(rootView.getResources().getResourceName(R.id.refreshLayout));
      throw new NullPointerException(missingId);
    }

    return new RefreshableListBinding((CoordinatorLayout) rootView, appBarLayout, coordinatorLayout,
        recyclerView, refreshLayout);
  }
}
