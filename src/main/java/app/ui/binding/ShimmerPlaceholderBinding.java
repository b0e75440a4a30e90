/*
 * Wraps a layout whose root is a ShimmerLayout and looks up no children; both root and shimmer
 * point at that one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import strings.StringLookup;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerPlaceholderBinding(@NonNull ShimmerLayout rootView, @NonNull ShimmerLayout shimmerArg) {
        this.root = rootView;
        this.shimmer = shimmerArg;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a looked-up message, since the cast alone would pass
        // null through. A non-null root of the wrong class throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.get(7006));
        }

        ShimmerLayout shimmer = (ShimmerLayout) rootView;

        return new ShimmerPlaceholderBinding((ShimmerLayout) rootView, shimmer);
    }
}
