/*
 * Wraps a view that is itself a ShimmerLayout and has no children to look up; the root and the
 * shimmerLayout field refer to that same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

import strings.StringLookup;

public final class ShimmerBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerBinding4(@NonNull ShimmerLayout rootView, @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding4 bind(@NonNull View rootView) {
    // Explicit null guard despite the NonNull annotation; its message has no resource name
    // appended.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.get(7163));
    }

    // Throws ClassCastException if the view is not a ShimmerLayout.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new ShimmerBinding4((ShimmerLayout) rootView, shimmerLayout);
  }
}
