/*
 * Wraps an app bar layout that serves as its own root, resolving the collapsing toolbar, back
 * button, action button and toolbar beneath it into final fields. bind takes an already-inflated
 * view and either returns an instance with every field set or throws, so callers never see a null
 * field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class AppBarToolbarBinding implements ViewBinding {
  /**
   * Same object as appBar; both come from casting rootView in bind.
   */
  private final EufemiaAppBarLayout root;
  public final EufemiaAppBarLayout appBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final ImageButton backButton;
  public final ImageButton actionButton;
  public final Toolbar toolbar;

  private AppBarToolbarBinding(EufemiaAppBarLayout root, EufemiaAppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ImageButton backButton, ImageButton actionButton,
      Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  public EufemiaAppBarLayout getRoot() {
    return root;
  }

  /**
   * rootView is cast at the top, so a root of another type throws ClassCastException before any
   * child lookup runs.
   */
  public static AppBarToolbarBinding bind(View rootView) {
    // Looks up each child view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) rootView;

      id = ResourceIds.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        // A break skips the return and reaches the error path with id still holding the id that
        // failed.
        break missingId;
      }

      id = ResourceIds.back_button;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.main_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((EufemiaAppBarLayout) rootView, appBar, collapsingToolbar,
          backButton, actionButton, toolbar);
    }
    // The String may share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3317).concat(missingId));
  }
}
