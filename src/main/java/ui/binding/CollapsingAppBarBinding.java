/*
 * Binds a screen whose root is a SwipeRefreshLayout holding a coordinator, a collapsing app bar
 * with toolbar, tabs and titles, a content layout, an Epoxy list and two included sub-layouts.
 * bind looks up each child in a fixed order. The two includes are found as plain views and handed
 * to ShimmerBinding.bind and ChipGroupBinding.bind, so those classes resolve their children. A set
 * of getters return the same views under other names. If a direct lookup fails, a
 * NullPointerException names the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class CollapsingAppBarBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout; both come from casting the root view.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final EufemiaAppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ChipGroupBinding headerInclude;

  @NonNull
  public final ShimmerBinding shimmerInclude;

  @NonNull
  public final CoordinatorLayout coordinator;

  private CollapsingAppBarBinding(@NonNull SwipeRefreshLayout root, @NonNull EufemiaAppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageButton backButton,
      @NonNull ShimmerBinding shimmerInclude, @NonNull ChipGroupBinding headerInclude,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull EufemiaTextView titleText,
      @NonNull EufemiaTextView subtitleText) {
    this.root = root;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.backButton = backButton;
    this.shimmerInclude = shimmerInclude;
    this.headerInclude = headerInclude;
    this.epoxyList = epoxyList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  // The names the spending overview reads these views by.
  public EpoxyRecyclerView getRvSpendingOverviewList() { return epoxyList; }
  /**
   * Returns backButton, the view found by back_button.
   */
  public ImageButton getFilterButton() { return backButton; }
  public TabLayout getTblTimePeriod() { return tabs; }
  public EufemiaAppBarLayout getAppBarLayout() { return appBar; }
  public SwipeRefreshLayout getSwipeRefreshLayout() { return refreshLayout; }
  /**
   * Returns contentLayout, the ConstraintLayout found by content_layout.
   */
  public ConstraintLayout getBubbleChart() { return contentLayout; }
  public EufemiaTextView getTvSpendingOverviewTitle() { return titleText; }
  /**
   * Returns subtitleText, the view found by subtitle_text.
   */
  public EufemiaTextView getTvSpendingOverviewToolbarTitle() { return subtitleText; }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollapsingAppBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.shimmer_include;
      View shimmerInclude = ViewBindings.findChildViewById(rootView, id);
      if (shimmerInclude == null) {
        break missingId;
      }
      // The nested bind casts the include to ShimmerLayout, so an include of another type throws
      // ClassCastException here, before any of the later lookups run.
      ShimmerBinding binding_shimmerInclude = ShimmerBinding.bind(shimmerInclude);

      id = ResourceIds.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Any failure inside ChipGroupBinding.bind is thrown from that call and does not pass
      // through the missingId report below.
      ChipGroupBinding binding_headerInclude = ChipGroupBinding.bind(headerInclude);

      id = ResourceIds.epoxy_list;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      // The root is cast only here, after eight lookups, so when an earlier child is missing the
      // missing-view error is thrown before any root-type mismatch shows.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The toolbar is read from main_toolbar, not from the plain toolbar id that the other
      // bindings use.
      id = ResourceIds.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CollapsingAppBarBinding((SwipeRefreshLayout) rootView, appBar, contentLayout,
          collapsingToolbar, coordinator, backButton, binding_shimmerInclude, binding_headerInclude,
          epoxyList, refreshLayout, toolbar, tabs, titleText, subtitleText);
    }
    // id holds the last id assigned before the break; for example, it is tabs when every lookup
    // through main_toolbar passed but tabs is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11701).concat(missingId));
  }
}
