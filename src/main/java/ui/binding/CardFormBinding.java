/*
 * Binds a ConstraintLayout card screen with two buttons, two images, two frames, an inner layout,
 * a progress bar, title and subtitle texts, and an included toolbar section. bind looks up each
 * child by id and throws a NullPointerException with the missing resource's name at the first gap.
 * The included section is found as a plain View and handed to ToolbarBinding.bind, so any failure
 * inside it is raised from that call. outerLayout is the root itself and bTips is a second name
 * for firstButton, so each of those pairs points at one view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its instance with bTips, so a listener or state set through either field affects the
   * same button.
   */
  @NonNull
  public final EufemiaButton firstButton;

  /** The first button, as TipsFragment names it (its action button). */
  @NonNull
  public final EufemiaButton bTips;

  @NonNull
  public final EufemiaButton secondButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Found by id under the root, so it is a different view from outerLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * The root ConstraintLayout under another name, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  /**
   * A nested binding built by ToolbarBinding.bind from the included view, not a View itself.
   */
  @NonNull
  public final ToolbarBinding sectionInclude;

  /**
   * The parameter order is not the field order: sectionInclude sits between the frames and the
   * images. bind passes values by position in this order, and several parameters share a type.
   */
  private CardFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EufemiaButton firstButton, @NonNull final EufemiaButton secondButton,
      @NonNull final ConstraintLayout innerLayout, @NonNull final ConstraintLayout outerLayout,
      @NonNull final EufemiaProgressBar progressBar, @NonNull final FrameLayout leftFrame,
      @NonNull final FrameLayout rightFrame,
      @NonNull final ToolbarBinding sectionInclude, @NonNull final ImageView firstImage,
      @NonNull final ImageView secondImage, @NonNull final EufemiaTextView subtitleText,
      @NonNull final EufemiaTextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    // bTips gets the same reference as firstButton here. No second lookup is made for it.
    this.bTips = firstButton;
    this.secondButton = secondButton;
    this.innerLayout = innerLayout;
    this.outerLayout = outerLayout;
    this.progressBar = progressBar;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.sectionInclude = sectionInclude;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding bind(@NonNull final View rootView) {
    final EufemiaButton firstButton = ViewBindings.findChildViewById(rootView, R.id.cardFirstButton);
    if (firstButton == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardFirstButton));
      throw new NullPointerException(missingId);
    }

    final EufemiaButton secondButton = ViewBindings.findChildViewById(rootView, R.id.cardSecondButton);
    if (secondButton == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardSecondButton));
      throw new NullPointerException(missingId);
    }

    final ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.innerLayout);
    if (innerLayout == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.innerLayout));
      throw new NullPointerException(missingId);
    }

    // The root cast happens partway through, after the two buttons and innerLayout are checked. A
    // root of another type fails here with ClassCastException.
    final ConstraintLayout outerLayout = (ConstraintLayout) rootView;
    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.cardProgressBar);
    if (progressBar == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardProgressBar));
      throw new NullPointerException(missingId);
    }

    final FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, R.id.leftFrame);
    if (leftFrame == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.leftFrame));
      throw new NullPointerException(missingId);
    }

    final FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, R.id.rightFrame);
    if (rightFrame == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.rightFrame));
      throw new NullPointerException(missingId);
    }

    // This step only checks that the include exists. Its own children are checked by
    // ToolbarBinding.bind.
    final View sectionInclude = ViewBindings.findChildViewById(rootView, R.id.cardSectionInclude);
    if (sectionInclude == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardSectionInclude));
      throw new NullPointerException(missingId);
    }

    // Binding the include before continuing means an error inside the toolbar section stops bind
    // before firstImage and the later views are checked.
    final ToolbarBinding leftBind = ToolbarBinding.bind(sectionInclude);
    final ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
    if (firstImage == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.firstImage));
      throw new NullPointerException(missingId);
    }

    final ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
    if (secondImage == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.secondImage));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.cardSubtitleText);
    if (subtitleText == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardSubtitleText));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, R.id.cardTitleText);
    if (titleText == null) {
      final String missingId = StringLookup.get(13046).concat(rootView.getResources().getResourceName(R.id.cardTitleText));
      throw new NullPointerException(missingId);
    }

    // leftBind, the toolbar binding, becomes the sectionInclude field.
    return new CardFormBinding((ConstraintLayout) rootView, firstButton, secondButton, innerLayout,
        outerLayout, progressBar, leftFrame, rightFrame, leftBind, firstImage, secondImage,
        subtitleText, titleText);
  }
}
