package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import q2.a_2;
import q2.b_2;

import strings.StringLookup;

/**
 * Holds the root, two buttons, an animation view, three texts and a divider. All of them are
 * required.
 */
public final class LottieTextBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final LottieAnimationView animationView;

  public final EufemiaTextView titleText;

  public final EufemiaTextView bodyText;

  public final EufemiaTextView footerText;

  public final View divider;

  private LottieTextBinding(ConstraintLayout rootView, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, LottieAnimationView animationView, EufemiaTextView titleText,
      EufemiaTextView bodyText, EufemiaTextView footerText, View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.animationView = animationView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * The order matters only for the error: the first missing id in this sequence is the one
   * reported.
   */
  public static LottieTextBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.animationPrimaryButton;
      EufemiaButton primaryButton = b_2.a(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.animationSecondaryButton;
      EufemiaButton secondaryButton = b_2.a(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      LottieAnimationView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.animationTitleText;
      EufemiaTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.animationBodyText;
      EufemiaTextView bodyText = b_2.a(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.animationFooterText;
      EufemiaTextView footerText = b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The divider field is read from ResourceIds.bottomDivider, the same id EditTextFormBinding
      // uses for its divider.
      id = ResourceIds.bottomDivider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the last step and fails with
      // ClassCastException, not the named error.
      return new LottieTextBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          animationView, titleText, bodyText, footerText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(10890).concat(missingId));
  }
}
