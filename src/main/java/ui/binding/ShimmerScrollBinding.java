/*
 * Binds a ConstraintLayout screen with two buttons, top and bottom layouts, two images, a
 * ShimmerLayout, a ScrollView, a nested toolbar section, four text views and four dividers. bind
 * looks up all seventeen children by id in a fixed order and wraps the detail view with
 * ToolbarBinding.bind. Once nothing is missing, it passes everything to the private constructor. A
 * lookup that returns null ends the sequence and is reported by resource name in a
 * NullPointerException. The root is kept only as the private rootView that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ShimmerScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding detailView;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  @NonNull
  public final EufemiaTextView caption;

  @NonNull
  public final EufemiaTextView body;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Takes the root plus seventeen children in the same order bind finds them. Most parameters
   * share a view type, so two swapped arguments of one type still compile and end up in each
   * other's fields.
   */
  private ShimmerScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton primaryButton, @NonNull EufemiaButton secondaryButton,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView image, @NonNull ImageView secondImage,
      @NonNull ShimmerLayout shimmerLayout, @NonNull ScrollView scrollView,
      @NonNull ToolbarBinding detailView, @NonNull EufemiaTextView title,
      @NonNull EufemiaTextView subtitle, @NonNull EufemiaTextView caption,
      @NonNull EufemiaTextView body, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.image = image;
    this.secondImage = secondImage;
    this.shimmerLayout = shimmerLayout;
    this.scrollView = scrollView;
    this.detailView = detailView;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.body = body;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerScrollBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = ResourceIds.shimmerPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.shimmerSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Unlike ButtonCardBinding, DualProgressBinding and ProgressScrollBinding, neither inner
      // ConstraintLayout here is the root. Both are found by id, so the root has no public alias.
      id = ResourceIds.shimmerTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.shimmerBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.shimmerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.shimmerSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The shimmer layout is only located here; bind neither starts nor stops it.
      id = ResourceIds.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.shimmerScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Uses the same detailView id as ButtonCardBinding. The found view is wrapped by
      // ToolbarBinding.bind before the text views are checked.
      id = ResourceIds.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      ToolbarBinding binding_detailView = ToolbarBinding.bind(detailView);

      id = ResourceIds.shimmerTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.shimmerSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.shimmerCaption;
      EufemiaTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.shimmerBody;
      EufemiaTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The four dividers are plain Views looked up one after another. If several are missing,
      // only the lowest-numbered one is reported, since the block exits at the first null.
      id = ResourceIds.shimmerDivider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ResourceIds.shimmerDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ResourceIds.shimmerDivider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ResourceIds.shimmerDivider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seventeen lookups, so a wrong
      // root type is detected last.
      return new ShimmerScrollBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          topLayout, bottomLayout, image, secondImage, shimmerLayout, scrollView,
          binding_detailView, title, subtitle, caption, body, divider1, divider2, divider3,
          divider4);
    }
    // getResourceName turns the stored id into its resource name. For example, a missing caption
    // stops bind at the twelfth lookup, and the message ends with the caption's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10840).concat(missingId));
  }
}
