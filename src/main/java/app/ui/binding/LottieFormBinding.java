/*
 * Binds a ConstraintLayout screen holding an action button, content and footer layouts, a frame, a
 * guideline, a close button, an icon, a Lottie animation view and three text views. bind looks up
 * ten of these by id and stops at the first absent one with a NullPointerException that names its
 * resource. footerLayout is not looked up at all. It is the root view itself, so footerLayout and
 * getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class LottieFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView; it is set from the cast inside bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  /**
   * Looked up with ViewIds.labelText, the same id TwoImageTextBinding reads for its label.
   */
  @NonNull
  public final EufemiaTextView caption;

  private LottieFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EufemiaButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frame,
      @NonNull Guideline guideline, @NonNull ImageButton closeButton, @NonNull ImageView icon,
      @NonNull LottieAnimationView animation, @NonNull EufemiaTextView title,
      @NonNull EufemiaTextView subtitle, @NonNull EufemiaTextView caption) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.frame = frame;
    this.guideline = guideline;
    this.closeButton = closeButton;
    this.icon = icon;
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break below skips the return and leaves id set to the lookup that failed, which the
    // throw after the block reports.
    missingId: {
      id = ViewIds.formActionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.formContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast here, before frame and the later ids are checked. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when a later child is missing,
      // while a missing actionButton or contentLayout is still reported first.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = ViewIds.formFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.formGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Uses the shared ViewIds.closeButton id, which ShimmerCardBinding2 also looks up.
      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.formIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.formAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.formTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.formSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      EufemiaTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // rootView is cast again here; the same cast already succeeded above, so this one cannot
      // fail.
      return new LottieFormBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          footerLayout, frame, guideline, closeButton, icon, animation, title, subtitle, caption);
    }
    // The message is StringLookup's text for its key followed by the resource name of the id that
    // found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11657) .concat(missingId));
  }
}
