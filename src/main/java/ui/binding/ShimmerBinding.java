/*
 * Binds an included layout whose root is itself the ShimmerLayout, so the root and the single
 * field are the same view; bind does no child lookups, only a null check and a cast.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import strings.StringLookup;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout root;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerBinding(@NonNull ShimmerLayout root, @NonNull ShimmerLayout shimmerLayout) {
    this.root = root;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Another name for shimmerLayout, which is also the root.
   */
  public ShimmerLayout getShimmerTabs() { return shimmerLayout; }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // No resource name exists to report here, so the text from StringLookup.get(11564) is thrown
    // alone; a non-null view of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringLookup.get(11564));
    }

    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new ShimmerBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
