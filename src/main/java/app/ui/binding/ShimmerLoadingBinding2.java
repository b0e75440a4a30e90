/*
 * Binds a FrameLayout root with fifteen required children: three Barriers, a content
 * ConstraintLayout, a ContentLoadingProgressBar, an ImageView, a ShimmerLayout, four text views
 * and four plain views. bind looks them up in declaration order, each time storing the id it is
 * about to search. The first null result jumps past the constructor to a NullPointerException
 * carrying that id's resource name. The root is cast to FrameLayout only once all fifteen lookups
 * have succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class ShimmerLoadingBinding2 implements ViewBinding {
  private final FrameLayout rootView;
  /**
   * Barriers are ConstraintLayout helpers that carry no content, yet bind still needs each of the
   * three to exist.
   */
  public final Barrier barrierTop;
  public final Barrier barrierBottom;
  public final ConstraintLayout contentLayout;
  /**
   * A ContentLoadingProgressBar from androidx.core. The binding only holds the reference, and
   * showing or hiding it is left to callers.
   */
  public final ContentLoadingProgressBar progressBar;
  public final ImageView imageView;
  public final Barrier barrierEnd;
  /**
   * ShimmerLayout from the io.supercharge library, resolved by id like the rest.
   */
  public final ShimmerLayout shimmerLayout;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final EufemiaTextView valueText;
  public final EufemiaTextView footerText;
  /**
   * firstView through fourthView are typed only as View, so whatever widget class the layout uses
   * under these ids is accepted without a cast.
   */
  public final View firstView;
  public final View secondView;
  public final View thirdView;
  public final View fourthView;

  private ShimmerLoadingBinding2(FrameLayout rootView, Barrier barrierTop, Barrier barrierBottom,
      ConstraintLayout contentLayout, ContentLoadingProgressBar progressBar, ImageView imageView,
      Barrier barrierEnd, ShimmerLayout shimmerLayout, EufemiaTextView titleText,
      EufemiaTextView subtitleText, EufemiaTextView valueText, EufemiaTextView footerText,
      View firstView, View secondView, View thirdView, View fourthView) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.barrierEnd = barrierEnd;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There are fifteen lookups, in field order. If every view except footer_text exists, ten
   * lookups succeed, the eleventh breaks out with id equal to ViewIds.footer_text, and the four
   * plain views are never searched.
   */
  public static ShimmerLoadingBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrier_top;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = ViewIds.barrier_bottom;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so ids such as title_text may sit inside
      // contentLayout or shimmerLayout rather than directly under the FrameLayout.
      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // barrier_end is searched after the image view even though it shares a type with the first
      // two barriers. Reporting follows this order, not the order of the types.
      id = ViewIds.barrier_end;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = ViewIds.shimmer_layout;
      ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      EufemiaTextView valueText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      EufemiaTextView footerText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The last four lookups only check that the views exist. Since they need no cast, a null
      // result is the only way they can fail.
      id = ViewIds.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ViewIds.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ViewIds.third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ViewIds.fourth_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      // This is the only point where rootView is cast, so a root that is not a FrameLayout is
      // detected only after every child has been found.
      return new ShimmerLoadingBinding2((FrameLayout) rootView, barrierTop, barrierBottom,
          contentLayout, progressBar, imageView, barrierEnd, shimmerLayout, titleText, subtitleText,
          valueText, footerText, firstView, secondView, thirdView, fourthView);
    }
    // Reached only through a break. id then holds the one id that failed, and getResourceName
    // turns it into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(975).concat(missingId));
  }
}
