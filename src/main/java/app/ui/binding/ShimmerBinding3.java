/*
 * Wraps a layout whose root is itself a ShimmerLayout, with no child lookups; root and shimmer
 * refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import strings.StringLookup;

public final class ShimmerBinding3 implements ViewBinding {
    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerBinding3(@NonNull ShimmerLayout rootView, @NonNull ShimmerLayout shimmerArg) {
        this.root = rootView;
        this.shimmer = shimmerArg;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerBinding3 bind(@NonNull View rootView) {
        // This explicit null check throws with a looked-up message before the cast. A non-null
        // root that is not a ShimmerLayout instead fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.get(7027));
        }

        ShimmerLayout shimmer = (ShimmerLayout) rootView;

        return new ShimmerBinding3((ShimmerLayout) rootView, shimmer);
    }
}
