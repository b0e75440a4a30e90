package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;
import strings.StringLookup;

public final class ShimmerRootBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerRootBinding(@NonNull ShimmerLayout root,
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
    public static ShimmerRootBinding bind(@NonNull View rootView) {
        // Explicit null check despite @NonNull. With no id involved, the message is the looked-up
        // text alone.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.lookup(12676));
        }

        // The root is the shimmer, so root and shimmer are one instance.
        ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;
        return new ShimmerRootBinding(shimmerLayout, shimmerLayout);
    }

}
