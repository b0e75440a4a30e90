/*
 * Binds a loading and status screen under a ConstraintLayout root: an included toolbar, an
 * included status header, an action button, a frame container, two guidelines, two images, a
 * progress bar, two shimmer layouts, a scroll view and five text views. bind resolves the two
 * includes first, through ToolbarBinding.bind and AppBarHeaderBinding.bind, and then fifteen
 * direct children in fixed order. Only when all are found does it cast the root and call the
 * private constructor. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class LoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerLayout shimmerFirst;

  @NonNull
  public final ShimmerLayout shimmerSecond;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView bodyText;

  @NonNull
  public final EufemiaTextView captionText;

  @NonNull
  public final EufemiaTextView footerText;

  /**
   * Holds the binding built from loading_toolbar_include, not the raw view; its root is that
   * included Toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Holds the binding that AppBarHeaderBinding.bind builds from the view found by
   * loading_status_include.
   */
  @NonNull
  public final AppBarHeaderBinding statusInclude;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The parameter order follows the lookup order in bind, not the field order. Swapping two
   * arguments of the same type, such as titleText and subtitleText, would still compile but would
   * bind the wrong views.
   */
  private LoadingStateBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding toolbarInclude,
      @NonNull AppBarHeaderBinding statusInclude, @NonNull EufemiaButton actionButton,
      @NonNull FrameLayout container, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView logoImage,
      @NonNull ImageView iconImage, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull ShimmerLayout shimmerFirst, @NonNull ShimmerLayout shimmerSecond,
      @NonNull ScrollView scrollView, @NonNull EufemiaTextView titleText,
      @NonNull EufemiaTextView subtitleText, @NonNull EufemiaTextView bodyText,
      @NonNull EufemiaTextView captionText, @NonNull EufemiaTextView footerText) {
    this.root = root;
    this.toolbarInclude = toolbarInclude;
    this.statusInclude = statusInclude;
    this.actionButton = actionButton;
    this.container = container;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.loading_toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The includes are resolved first, and a failure inside a nested bind is thrown from there.
      // For example, a missing child of the toolbar include surfaces before loading_action_button
      // is ever checked.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = ResourceIds.loading_status_include;
      View statusInclude = ViewBindings.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }
      AppBarHeaderBinding binding_statusInclude = AppBarHeaderBinding.bind(statusInclude);

      id = ResourceIds.loading_action_button;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.loading_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.loading_start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.loading_end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.loading_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.loading_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.loading_progress_bar;
      // ContentLoadingProgressBar applies its own minimum delay and display time when it is shown
      // and hidden through its show and hide methods.
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.loading_shimmer_first;
      ShimmerLayout shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }

      id = ResourceIds.loading_shimmer_second;
      ShimmerLayout shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }

      id = ResourceIds.loading_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.loading_title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.loading_subtitle_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.loading_body_text;
      EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.loading_caption_text;
      EufemiaTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.loading_footer_text;
      EufemiaTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only at construction, after all seventeen lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new LoadingStateBinding((ConstraintLayout) rootView, binding_toolbarInclude,
          binding_statusInclude, actionButton, container, startGuideline, endGuideline, logoImage,
          iconImage, loadingBar, shimmerFirst, shimmerSecond, scrollView, titleText, subtitleText,
          bodyText, captionText, footerText);
    }
    // Example: if both includes and the first three direct children are present but
    // loading_end_guideline is absent, id still holds that id and its resource name is appended to
    // the text from StringLookup.get(11711).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11711).concat(missingId));
  }
}
