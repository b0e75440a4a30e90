/*
 * Binds a pull-to-refresh screen whose root is a SwipeRefreshLayout, gathering an app bar,
 * toolbar, tab layout, list, shimmer placeholder, texts and two included sub-layouts into final
 * fields. The included sub-layouts are found as plain views and then wrapped by their own
 * binding's bind, so callers reach their children through ChipGroupBinding and ShimmerBinding
 * objects. Alias getters expose the same few fields under further names, so different getters can
 * hand out one shared instance. bind either returns a binding with every field set or throws.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ShimmerTabBinding implements ViewBinding {
  /**
   * Holds the same SwipeRefreshLayout instance as refreshLayout; both are casts of rootView.
   */
  private final SwipeRefreshLayout root;
  public final EufemiaAppBarLayout appBar;
  public final EufemiaButton button;
  public final ConstraintLayout contentLayout;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final CoordinatorLayout coordinatorLayout;
  public final FrameLayout frame;
  public final ImageButton closeButton;
  /**
   * A nested binding, not a view: it is built by ChipGroupBinding.bind on the view found under
   * include_chip_group.
   */
  public final ChipGroupBinding includedBar;
  /**
   * Built by ShimmerBinding.bind on the view under include_shimmer; getTabsLoading,
   * getLayoutTabsShimmer and getTabsShimmer all return it.
   */
  public final ShimmerBinding includedFooter;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final ShimmerLayout shimmer;
  public final Toolbar toolbar;
  public final TabLayout tabLayout;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final View divider;

  private ShimmerTabBinding(SwipeRefreshLayout root, EufemiaAppBarLayout appBar,
      EufemiaButton button, ConstraintLayout contentLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      FrameLayout frame, ImageButton closeButton, ChipGroupBinding includedBar,
      ShimmerBinding includedFooter, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ShimmerLayout shimmer, Toolbar toolbar, TabLayout tabLayout, EufemiaTextView titleText,
      EufemiaTextView subtitleText, View divider) {
    this.root = root;
    this.appBar = appBar;
    this.button = button;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.frame = frame;
    this.closeButton = closeButton;
    this.includedBar = includedBar;
    this.includedFooter = includedFooter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  // The names the spending category screens read these views by.
  public SwipeRefreshLayout getSlRefresh() { return refreshLayout; }
  /**
   * getSlTotalAmount and getShimmerTotalAmount return one ShimmerLayout, so state changed through
   * either is seen through the other.
   */
  public ShimmerLayout getSlTotalAmount() { return shimmer; }
  public ShimmerLayout getShimmerTotalAmount() { return shimmer; }
  public ShimmerBinding getTabsLoading() { return includedFooter; }
  public ShimmerBinding getLayoutTabsShimmer() { return includedFooter; }
  public TabLayout getTblTimePeriod() { return tabLayout; }
  public ChipGroupBinding getTimeFrameChips() { return includedBar; }
  public ChipGroupBinding getLayoutTimeFrame() { return includedBar; }
  /**
   * getTvTotalAmount returns subtitleText, the view bound from ResourceIds.value, while titleText
   * comes from description.
   */
  public EufemiaTextView getTvTotalAmount() { return subtitleText; }
  /**
   * getRvSpending and getRvTransactions are the same RecyclerView, so setting an adapter through
   * one replaces what the other shows.
   */
  public RecyclerView getRvSpending() { return recyclerView; }
  public FrameLayout getLayoutToggle() { return frame; }
  /**
   * getTvToggle returns the button field bound from main_button, and getLayoutToggle the frame
   * from frame_container.
   */
  public EufemiaButton getTvToggle() { return button; }
  public RecyclerView getRvTransactions() { return recyclerView; }
  public ShimmerBinding getTabsShimmer() { return includedFooter; }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  /**
   * Casts on found views and the later cast of rootView to SwipeRefreshLayout throw
   * ClassCastException rather than the missing-view error when a type does not match.
   */
  public static ShimmerTabBinding bind(View rootView) {
    // Looks up each child view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.main_button;
      EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.content_container;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.coordinator;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.frame_container;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.dismiss_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.include_chip_group;
      // Fetched as a plain View because the include's root type belongs to the nested layout; only
      // its presence is checked here before binding.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested bind sits outside any try, so whatever it throws for the included layout
      // propagates from this call unchanged.
      ChipGroupBinding binding_includedBar = ChipGroupBinding.bind(includedBar);

      id = ResourceIds.include_shimmer;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ShimmerBinding binding_includedFooter = ShimmerBinding.bind(includedFooter);

      id = ResourceIds.list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the refresh layout, and this cast happens
      // mid-sequence, so a wrong root type fails only after the earlier lookups pass.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ResourceIds.shimmer;
      ShimmerLayout shimmer = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.description;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ResourceIds.value here feeds subtitleText, whereas FormScrollBinding binds the same id to
      // valueText; lookups are scoped to rootView, so both layouts can reuse it.
      id = ResourceIds.value;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      // Kept as plain View; any view class carrying the separator id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ShimmerTabBinding((SwipeRefreshLayout) rootView, appBar, button, contentLayout,
          collapsingToolbar, coordinatorLayout, frame, closeButton, binding_includedBar,
          binding_includedFooter, recyclerView, refreshLayout, shimmer, toolbar, tabLayout,
          titleText, subtitleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached from any break above, with id naming the last lookup tried, which is the one that
    // returned null.
    throw new NullPointerException(StringLookup.get(12834).concat(missingId));
  }
}
