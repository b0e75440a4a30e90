/*
 * Binds a ShimmerLayout root that holds a LinearLayout content area and a placeholder view. bind
 * throws a NullPointerException naming whichever of the two is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ShimmerBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final View placeholderView;
    private final ShimmerLayout shimmerRoot;
    /**
     * The same object as shimmerRoot, because bind passes the root for both.
     */
    public final ShimmerLayout shimmerLayout;

    @Override
    public ShimmerLayout getRoot() {
        return shimmerRoot;
    }

    private ShimmerBinding(ShimmerLayout shimmerLayout, LinearLayout linearLayout, ShimmerLayout shimmerLayout2, View view) {
        this.shimmerRoot = shimmerLayout;
        this.contentLayout = linearLayout;
        this.shimmerLayout = shimmerLayout2;
        this.placeholderView = view;
    }

    public static ShimmerBinding bind(View view) {
        // The content layout is checked first, then the placeholder.
        int i = ViewIds.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // The root is cast only after the content layout is found, so a wrong root type
            // surfaces as ClassCastException only in that case.
            ShimmerLayout shimmerLayout = (ShimmerLayout) view;
            int i2 = ViewIds.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(view, i2);
            if (placeholderView != null) {
                return new ShimmerBinding(shimmerLayout, linearLayout, shimmerLayout, placeholderView);
            }
            // A missing placeholder is reported with i2, while the content layout case below uses
            // i.
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException(StringLookup.get(10870).concat(resourceName));
        }
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10870).concat(resourceName2));
    }
}
