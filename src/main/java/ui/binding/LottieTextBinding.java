/*
 * Binds a ConstraintLayout tree that holds two buttons, an animation view, title, body and footer
 * texts, and a divider. bind resolves seven ids in a fixed order and returns a binding only when
 * each one is found. The first null lookup stops it, and the exception message ends with that id's
 * resource name. There is no inflate method, so the tree must be inflated by the caller.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class LottieTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  /**
   * Only a reference is kept. Nothing in this class loads, starts or stops the animation.
   */
  public final LottieAnimationView animationView;

  public final EufemiaTextView titleText;

  public final EufemiaTextView bodyText;

  public final EufemiaTextView footerText;

  /**
   * Typed as a plain View, so any view with the bottomDivider id fills it.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all seven lookups succeed.
   */
  public static LottieTextBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.animationPrimaryButton;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.animationSecondaryButton;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Each text view has its own animation-prefixed id. The divider below is the only view found
      // through an id with no prefix.
      id = ResourceIds.animationTitleText;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.animationBodyText;
      EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.animationFooterText;
      EufemiaTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.bottomDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LottieTextBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          animationView, titleText, bodyText, footerText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a looked-up prefix followed by the resource name of the id that failed, for
    // example animationFooterText if only the footer is missing.
    throw new NullPointerException(StringLookup.get(10890).concat(missingId));
  }
}
