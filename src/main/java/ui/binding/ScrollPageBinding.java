/*
 * Binds a scrolling form page rooted in a CoordinatorLayout and exposes twenty-five typed child
 * references: buttons, switches, text labels, container layouts, separators, a progress bar, a
 * scroll view and a toolbar sub-binding. bind is the single construction path. It walks the ids
 * one at a time in the order the fields are declared and either returns a fully populated binding
 * or throws a NullPointerException naming the first child not found. Every public field is final
 * and non-null after construction, so callers need no null checks. A layout variant missing even
 * one of these ids cannot be bound with this class.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ScrollPageBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and reachable only through getRoot. bind obtains it by casting the passed view, and
   * that cast happens only after all twenty-five lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EufemiaButton submitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Not a view itself but the binding produced by AppBarToolbarBinding.bind on the view with id
   * ResourceIds.toolbar. Its own fields are filled in when this page binds.
   */
  @NonNull
  public final AppBarToolbarBinding toolbarBinding;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View separatorFive;

  /**
   * The two switches are separate lookups. This class stores only the view references and never
   * reads their state.
   */
  @NonNull
  public final EufemiaSwitch switchOne;

  @NonNull
  public final EufemiaSwitch switchTwo;

  @NonNull
  public final EufemiaTextView labelOne;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final EufemiaTextView labelTwo;

  @NonNull
  public final EufemiaTextView labelThree;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final EufemiaTextView labelFour;

  @NonNull
  public final EufemiaTextView labelFive;

  /**
   * Private, with one parameter per field in declaration order. bind passes the found views by
   * position. Swapping two parameters of the same type, such as the five separators or the text
   * labels, would therefore exchange fields silently, with no compile error.
   */
  private ScrollPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EufemiaButton submitButton, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull FrameLayout frameContainer,
      @NonNull AppBarToolbarBinding toolbarBinding, @NonNull ConstraintLayout bodyLayout,
      @NonNull NestedScrollView scrollView, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull View separatorOne, @NonNull View separatorTwo, @NonNull View separatorThree,
      @NonNull View separatorFour, @NonNull View separatorFive, @NonNull EufemiaSwitch switchOne,
      @NonNull EufemiaSwitch switchTwo, @NonNull EufemiaTextView labelOne,
      @NonNull EufemiaButton actionButton, @NonNull EufemiaTextView labelTwo,
      @NonNull EufemiaTextView labelThree, @NonNull EufemiaButton secondaryButton,
      @NonNull EufemiaTextView labelFour, @NonNull EufemiaTextView labelFive) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.panelLayout = panelLayout;
    this.frameContainer = frameContainer;
    this.toolbarBinding = toolbarBinding;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.progressBar = progressBar;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.labelOne = labelOne;
    this.actionButton = actionButton;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.secondaryButton = secondaryButton;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, and after a break it still holds the failing id. For example, if
    // every view up to progressBar exists but separatorOne does not, the block exits with id equal
    // to ResourceIds.separatorOne and the earlier results are discarded.
    int id;
    missingId: {
      // The result type is taken from the assignment. A view whose id matches but whose class
      // differs fails with ClassCastException at the assignment, not with the missing-id message.
      id = ResourceIds.submitButton;
      EufemiaButton submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.panelLayout;
      ConstraintLayout panelLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ResourceIds.frameContainer;
      FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar bind runs inline. A child missing inside the toolbar is reported by
      // that bind before the remaining ids here are checked.
      AppBarToolbarBinding toolbarBinding = AppBarToolbarBinding.bind(toolbar);

      id = ResourceIds.bodyLayout;
      ConstraintLayout bodyLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Typed as the platform ProgressBar, unlike the library progress bar in the list-page
      // binding. The view with this id must be a ProgressBar or a subclass of it.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.separatorOne;
      View separatorOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = ResourceIds.separatorTwo;
      View separatorTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = ResourceIds.separatorThree;
      View separatorThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = ResourceIds.separatorFour;
      View separatorFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = ResourceIds.separatorFive;
      View separatorFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = ResourceIds.switchOne;
      EufemiaSwitch switchOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = ResourceIds.switchTwo;
      EufemiaSwitch switchTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = ResourceIds.labelOne;
      EufemiaTextView labelOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // actionButton and secondaryButton are looked up separately from submitButton. All three
      // share one widget type, so only their distinct ids keep them apart.
      id = ResourceIds.actionButton;
      EufemiaButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.labelTwo;
      EufemiaTextView labelTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.labelThree;
      EufemiaTextView labelThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      EufemiaButton secondaryButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.labelFour;
      EufemiaTextView labelFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.labelFive;
      EufemiaTextView labelFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The root cast here throws ClassCastException if
      // the view passed in is not a CoordinatorLayout, even though every child was found.
      return new ScrollPageBinding((CoordinatorLayout) rootView, submitButton, contentLayout, headerLayout, footerLayout, panelLayout, frameContainer, toolbarBinding, bodyLayout, scrollView, divider, progressBar, separatorOne, separatorTwo, separatorThree, separatorFour, separatorFive, switchOne, switchTwo, labelOne, actionButton, labelTwo, labelThree, secondaryButton, labelFour, labelFive);
    }
    // getResourceName converts the saved numeric id into its package:type/name form, and the text
    // from StringLookup is prepended to it. This path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10098).concat(missingId));
  }
}
