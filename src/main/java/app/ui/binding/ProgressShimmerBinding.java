/*
 * Binds a loading view whose ConstraintLayout root holds a CircularProgressView, a FrameLayout, a
 * ShimmerLayout and four text views. bind casts the root, then resolves the seven children by id
 * in declaration order. It returns a binding whose container and root are the same view, or throws
 * with the resource name of the first missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class ProgressShimmerBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Same object as rootView, because both constructor arguments receive the one cast root.
   */
  public final ConstraintLayout container;
  public final CircularProgressView progressView;
  public final FrameLayout frame;
  /**
   * ShimmerLayout comes from the io.supercharge shimmer library. bind requires it like any other
   * child.
   */
  public final ShimmerLayout shimmerLayout;
  public final EufemiaTextView textOne;
  public final EufemiaTextView textTwo;
  public final EufemiaTextView textThree;
  public final EufemiaTextView textFour;

  private ProgressShimmerBinding(ConstraintLayout rootView, ConstraintLayout container,
      CircularProgressView progressView, FrameLayout frame, ShimmerLayout shimmerLayout,
      EufemiaTextView textOne, EufemiaTextView textTwo, EufemiaTextView textThree,
      EufemiaTextView textFour) {
    this.rootView = rootView;
    this.container = container;
    this.progressView = progressView;
    this.frame = frame;
    this.shimmerLayout = shimmerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressShimmerBinding bind(View rootView) {
    // The cast precedes every lookup, so a root of another type fails with ClassCastException
    // before any id is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Seven lookups follow, from progress_view to text_four. If text_three is missing, for
      // example, five succeed, the sixth breaks out, and text_four is never searched.
      id = ViewIds.progress_view;
      CircularProgressView progressView = (CircularProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.progress_frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.progress_shimmer_layout;
      // findChildViewById searches each child's subtree, so the text views may sit inside the
      // shimmer layout or the frame rather than directly under the root.
      ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.text_one;
      EufemiaTextView textOne = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.text_two;
      EufemiaTextView textTwo = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.text_three;
      EufemiaTextView textThree = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.text_four;
      EufemiaTextView textFour = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so every field of the result is set.
      return new ProgressShimmerBinding(container, container, progressView, frame, shimmerLayout,
          textOne, textTwo, textThree, textFour);
    }
    // Builds the message from the id left by the failed step and the table entry that StringLookup
    // returns for this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(7128).concat(missingId));
  }
}
