/*
 * Binds a CoordinatorLayout screen with a nested toolbar section, a scroll view, a list, a
 * progress bar, a divider and a single button. bind finds six child ids in order and wraps the
 * toolbar section in its own binding. The root view serves both as the binding root and as the
 * layout field, and the extra getter only returns the button field.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ScrollListBinding implements ViewBinding {
  private final CoordinatorLayout root;

  /**
   * The same object as root once bound; exposed publicly because root itself is private and
   * reachable only through getRoot.
   */
  public final CoordinatorLayout layout;

  public final EpoxyRecyclerView recyclerView;

  public final EufemiaButton button;

  public final EufemiaProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final AppBarToolbarBinding toolbarSection;

  public final View divider;

  private ScrollListBinding(CoordinatorLayout root, EufemiaButton button,
      CoordinatorLayout layout, EufemiaProgressBar progressBar,
      AppBarToolbarBinding toolbarSection, NestedScrollView scrollView,
      EpoxyRecyclerView recyclerView, View divider) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.progressBar = progressBar;
    this.toolbarSection = toolbarSection;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  /** The list's one button (list_button): the account pickers' show/hide-all-accounts button. */
  public EufemiaButton getBtnShowHideAccount() {
    return button;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ScrollListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_button;
      EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Cast right after the first lookup succeeds, so a root of the wrong type fails with
      // ClassCastException before progress_bar is even looked up.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;
      id = R.id.progress_bar;
      EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.toolbar_section;
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // A missing child inside the toolbar section fails inside AppBarToolbarBinding.bind, with
      // that binding's own exception, before scroll_view is checked.
      AppBarToolbarBinding toolbarSectionBinding = AppBarToolbarBinding.bind(toolbarSection);
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.list_recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // layout fills both the root and the layout parameters, so getRoot() and the layout field
      // return the same view.
      return new ScrollListBinding(layout, button, layout, progressBar, toolbarSectionBinding, scrollView, recyclerView, divider);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(9504).concat(resourceName));
  }
}
