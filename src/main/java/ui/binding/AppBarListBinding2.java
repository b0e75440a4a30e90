/*
 * Wraps an inflated coordinator layout as a ViewBinding by finding its app bar and list children
 * once and holding them in final fields. bind checks each child id in turn and stops at the first
 * missing one. The root view serves as both the binding's root and its coordinator field.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class AppBarListBinding2 implements ViewBinding {
  private final CoordinatorLayout root;

  public final CoordinatorLayout coordinator;

  public final EufemiaAppBarLayout appBar;

  public final EpoxyRecyclerView recyclerView;

  private AppBarListBinding2(CoordinatorLayout root, EufemiaAppBarLayout appBar,
      CoordinatorLayout coordinator, EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static AppBarListBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout fails
      // with ClassCastException, not the missing-view exception below.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new AppBarListBinding2(coordinator, appBar, coordinator, recyclerView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3210).concat(resourceName));
  }
}
