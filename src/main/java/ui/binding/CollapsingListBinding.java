/*
 * Binds a ConstraintLayout screen with a collapsing toolbar, an inline input field, two toolbar
 * buttons, a progress bar, a list and a divider, plus a nested text item binding for the header.
 * bind resolves eleven child ids in a fixed order and stops at the first absent view. Only when
 * every view is found does it build the immutable binding, whose root callers get back through
 * getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaEditText;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class CollapsingListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ContentLoadingProgressBar progressBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final EufemiaAppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final EufemiaEditText input;

  public final TextInputLayout inputLayout;

  public final ImageButton button;

  public final ImageButton secondaryButton;

  public final ItemTextBinding headerSection;

  public final Toolbar toolbar;

  public final View divider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; that
   * is why the public fields can be read without null checks.
   */
  private CollapsingListBinding(ConstraintLayout root, EufemiaAppBarLayout appBar,
      ItemTextBinding headerSection, ContentLoadingProgressBar progressBar,
      CollapsingToolbarLayout collapsingToolbar, EufemiaEditText input, TextInputLayout inputLayout,
      ImageButton button, ImageButton secondaryButton, RecyclerView recyclerView, Toolbar toolbar,
      View divider) {
    this.root = root;
    this.appBar = appBar;
    this.headerSection = headerSection;
    this.progressBar = progressBar;
    this.collapsingToolbar = collapsingToolbar;
    this.input = input;
    this.inputLayout = inputLayout;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CollapsingListBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id is assigned before each
    // lookup, so after a break it still names the view that was missing. Example: if app_bar and
    // header_item are found but progress_bar is not, the block is left with id equal to
    // R.id.progress_bar, and the error names that id.
    missingId: {
      id = R.id.app_bar;
      EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.header_item;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding right away, so a failure inside
      // ItemTextBinding.bind surfaces as that binding's exception before any later id is checked.
      ItemTextBinding headerSectionBinding = ItemTextBinding.bind(headerSection);
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_input;
      EufemiaEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.toolbar_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.toolbar_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.toolbar_secondary_button;
      ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The root cast happens last, after all lookups succeed; a root of another type gives a
      // ClassCastException here instead of the missing-view message.
      return new CollapsingListBinding((ConstraintLayout) rootView, appBar, headerSectionBinding, progressBar, collapsingToolbar, input, inputLayout, button, secondaryButton, recyclerView, toolbar, divider);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to a looked-up message prefix. Callers see a NullPointerException when the layout lacks a
    // required child.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10282).concat(resourceName));
  }
}
