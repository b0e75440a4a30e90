/*
 * Binds an app bar layout that is itself the root, collecting its collapsing header, content
 * frame, four guidelines, dismiss button, progress bar, toolbar, two header texts, a text button
 * and a description text into final fields. bind resolves the ids in a fixed order and either
 * returns an instance with every field non-null or throws a NullPointerException naming the first
 * absent id. In any instance bind returns, root and appBar refer to the same view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ToolbarFormBinding implements ViewBinding {
  /**
   * Same instance as appBar; getRoot returns it with the app bar type.
   */
  private final EufemiaAppBarLayout root;
  public final EufemiaAppBarLayout appBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final FrameLayout frame;
  /**
   * guidelineA to guidelineD come from guideline_begin, guideline_bottom, guideline_left and
   * guideline_right, in that order.
   */
  public final Guideline guidelineA;
  public final Guideline guidelineB;
  public final Guideline guidelineC;
  public final Guideline guidelineD;
  public final ImageButton closeButton;
  public final EufemiaProgressBar progressBar;
  /**
   * A MaterialToolbar here, unlike the plain Toolbar in AppBarToolbarBinding, though both are
   * found under main_toolbar.
   */
  public final MaterialToolbar toolbar;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final EufemiaButton actionButton;
  public final EufemiaTextView labelText;

  /**
   * Stores references only; parameter order must match what bind passes, because the four
   * Guideline and three text-view parameters could be swapped without a compile error.
   */
  private ToolbarFormBinding(EufemiaAppBarLayout root, EufemiaAppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout frame, Guideline guidelineA,
      Guideline guidelineB, Guideline guidelineC, Guideline guidelineD, ImageButton closeButton,
      EufemiaProgressBar progressBar, MaterialToolbar toolbar, EufemiaTextView titleText,
      EufemiaTextView subtitleText, EufemiaButton actionButton, EufemiaTextView labelText) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.frame = frame;
    this.guidelineA = guidelineA;
    this.guidelineB = guidelineB;
    this.guidelineC = guidelineC;
    this.guidelineD = guidelineD;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  public EufemiaAppBarLayout getRoot() {
    return root;
  }

  /**
   * rootView must already be the app bar layout; the cast at the top throws ClassCastException
   * before any child lookup if it is not.
   */
  public static ToolbarFormBinding bind(View rootView) {
    // Looks up each child view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) rootView;

      id = ResourceIds.collapsing_header;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // guideline_begin is also used by FormScrollBinding; each bind searches only under its own
      // rootView, so the shared id does not mix the layouts.
      id = ResourceIds.guideline_begin;
      Guideline guidelineA = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineA == null) {
        break missingId;
      }

      id = ResourceIds.guideline_bottom;
      Guideline guidelineB = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineB == null) {
        break missingId;
      }

      id = ResourceIds.guideline_left;
      Guideline guidelineC = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineC == null) {
        break missingId;
      }

      id = ResourceIds.guideline_right;
      Guideline guidelineD = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineD == null) {
        break missingId;
      }

      // dismiss_button fills closeButton here and in ShimmerTabBinding alike.
      id = ResourceIds.dismiss_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.progress_indicator;
      EufemiaProgressBar progressBar = (EufemiaProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.main_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.header_title;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.header_subtitle;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.text_button;
      EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // labelText reads the description id, the same id that ShimmerTabBinding binds to titleText.
      id = ResourceIds.description;
      EufemiaTextView labelText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The second cast of rootView repeats the first, so root and appBar end up holding one
      // object.
      return new ToolbarFormBinding((EufemiaAppBarLayout) rootView, appBar, collapsingToolbar, frame,
          guidelineA, guidelineB, guidelineC, guidelineD, closeButton, progressBar, toolbar,
          titleText, subtitleText, actionButton, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // On failure id still holds the last id tried; its resource name is appended to the looked-up
    // prefix to form the message.
    throw new NullPointerException(StringLookup.get(3309).concat(missingId));
  }
}
