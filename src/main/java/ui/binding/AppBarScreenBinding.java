/*
 * Binds the root ConstraintLayout of an app-bar screen into typed references for its 23 child
 * views. Two of these are include views, each wrapped in its own binding: ItemTextBinding for the
 * header and TwoImageTextBinding3 for the section. bind() resolves the children one at a time in a
 * fixed order; the first absent id aborts it with a NullPointerException that names that resource,
 * and no view after it is looked up. Only after every lookup succeeds is the root cast and the
 * private constructor called, so a returned binding never holds a null looked-up view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import app.ui.binding.TwoImageTextBinding3;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class AppBarScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding contract.
   */
  private final ConstraintLayout root;

  public final EufemiaAppBarLayout appBar;

  public final EufemiaButton actionButton;

  public final ConstraintLayout contentLayout;

  /**
   * Built by ItemTextBinding.bind from the view found under the header id.
   */
  public final ItemTextBinding headerBinding;

  /**
   * Filled from the frameContainer id, not from an id named after this field.
   */
  public final FrameLayout fragmentContainer;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final EufemiaEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final EufemiaEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final FrameLayout overlayContainer;

  public final Group groupPrimary;

  public final Group groupSecondary;

  public final ImageButton firstIconButton;

  public final ImageButton secondIconButton;

  /**
   * Built by TwoImageTextBinding3.bind from the view found under the section id.
   */
  public final TwoImageTextBinding3 sectionBinding;

  public final View spacer;

  public final EufemiaProgressBar progressBar;

  public final EpoxyRecyclerView recyclerView;

  public final EufemiaSwitch switchControl;

  public final Toolbar toolbar;

  public final EufemiaTextView titleText;

  public final EufemiaTextView subtitleText;

  private AppBarScreenBinding(ConstraintLayout root, EufemiaAppBarLayout appBar,
      EufemiaButton actionButton, ConstraintLayout contentLayout, ItemTextBinding headerBinding,
      FrameLayout fragmentContainer, CollapsingToolbarLayout collapsingToolbar,
      EufemiaEditText firstInput, TextInputLayout firstInputLayout, EufemiaEditText secondInput,
      TextInputLayout secondInputLayout, FrameLayout overlayContainer, Group groupPrimary,
      Group groupSecondary, ImageButton firstIconButton, ImageButton secondIconButton,
      TwoImageTextBinding3 sectionBinding, View spacer, EufemiaProgressBar progressBar,
      EpoxyRecyclerView recyclerView, EufemiaSwitch switchControl, Toolbar toolbar,
      EufemiaTextView titleText, EufemiaTextView subtitleText) {
    this.root = root;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.fragmentContainer = fragmentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.overlayContainer = overlayContainer;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.firstIconButton = firstIconButton;
    this.secondIconButton = secondIconButton;
    this.sectionBinding = sectionBinding;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.switchControl = switchControl;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  /**
   * Each step sets id before calling findChildViewById, so the error path can report exactly which
   * lookup failed. Reordering the steps changes which missing view is reported first, but not the
   * result when every view is present.
   */
  public static AppBarScreenBinding bind(View rootView) {
    int id;
    // A break out of this block is the only route to the exception; the block never finishes
    // normally because it ends in a return.
    missingId: {
      id = ResourceIds.appBar;
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // contentLayout is a separate child found by its own id here, not the root itself.
      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The header include is fetched as a plain View and only then bound. A missing include is
      // reported by this method, while a missing child inside it surfaces from
      // ItemTextBinding.bind.
      id = ResourceIds.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ItemTextBinding headerBinding = ItemTextBinding.bind(headerView);

      id = ResourceIds.frameContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.firstInput;
      EufemiaEditText firstInput = (EufemiaEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.firstInputLayout;
      TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      EufemiaEditText secondInput = (EufemiaEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.secondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = ResourceIds.groupPrimary;
      Group groupPrimary = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = ResourceIds.groupSecondary;
      Group groupSecondary = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = ResourceIds.firstIconButton;
      ImageButton firstIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstIconButton == null) {
        break missingId;
      }

      id = ResourceIds.secondIconButton;
      ImageButton secondIconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondIconButton == null) {
        break missingId;
      }

      // Follows the same two steps as the header: a null check on the include view, then
      // TwoImageTextBinding3.bind, whose failures propagate out of this method unchanged.
      id = ResourceIds.section;
      View sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }
      TwoImageTextBinding3 sectionBinding = TwoImageTextBinding3.bind(sectionView);

      id = ResourceIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // progressBar, recyclerView and switchControl are required like every other child, so a
      // layout that lacks any of them cannot be bound by this class.
      id = ResourceIds.progressBar;
      EufemiaProgressBar progressBar = (EufemiaProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.switchControl;
      EufemiaSwitch switchControl = (EufemiaSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // This toolbar is an androidx.appcompat Toolbar found by its own id, unlike
      // ActionButtonsBinding, where toolbar is an alias of another field.
      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a missing
      // child is reported before a wrong root type could be.
      return new AppBarScreenBinding((ConstraintLayout) rootView, appBar, actionButton, contentLayout, headerBinding, fragmentContainer, collapsingToolbar, firstInput, firstInputLayout, secondInput, secondInputLayout, overlayContainer, groupPrimary, groupSecondary, firstIconButton, secondIconButton, sectionBinding, spacer, progressBar, recyclerView, switchControl, toolbar, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, which
    // is appended to a looked-up prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14547).concat(missingId));
  }
}
