/*
 * Binds a layout whose root is itself a ShimmerLayout and exposes that one view as both root and
 * shimmer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;
import strings.StringLookup;

public final class ShimmerBinding2 implements ViewBinding {
    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerBinding2(@NonNull ShimmerLayout root,
            @NonNull ShimmerLayout shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerBinding2 bind(@NonNull View rootView) {
        // No child id is involved here, so a null root gets a message from the lookup alone, with
        // no resource name. A non-null root that is not a ShimmerLayout fails at the cast with a
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.lookup(11864));
        }

        ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;
        return new ShimmerBinding2(shimmerLayout, shimmerLayout);
    }

}
