/*
 * View binding for a layout whose root is a FrameLayout holding one animation view. bind looks up
 * the child by R.id.animation_view and wraps both, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class AnimationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  private AnimationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view jump to one error path, with id holding the id that
    // was not found.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new AnimationLayoutBinding((FrameLayout) rootView, animationView);
    }
    // The message ends with the resource name of the missing id, read from the root's resources.
    String missingId = StringLookup.a(9561).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
