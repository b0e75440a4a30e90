/*
 * Binds a ViewSwitcher root holding an image, a ShimmerLayout and three plain views, looked up in
 * that order. The first missing child ends bind with a NullPointerException naming its resource.
 * Only when all five exist is the root cast and the instance built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class SwitcherShimmerBinding implements ViewBinding {
    /**
     * firstView, secondView and thirdView come from ViewIds.view0, view1 and view2 respectively.
     */
    public final View firstView;
    /**
     * The same object as switcher, because bind passes the root for both.
     */
    public final ViewSwitcher imageSwitcher;
    public final ImageView imageView;
    public final ShimmerLayout shimmerLayout;
    public final View secondView;
    /**
     * Private and returned by getRoot; it is the view given to bind.
     */
    private final ViewSwitcher switcher;
    public final View thirdView;

    @Override
    public ViewSwitcher getRoot() {
        return switcher;
    }

    private SwitcherShimmerBinding(ViewSwitcher viewSwitcher, ImageView imageView, ShimmerLayout shimmerLayout, View view, View view2, View view3, ViewSwitcher viewSwitcher2) {
        this.switcher = viewSwitcher;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.imageSwitcher = viewSwitcher2;
    }

    /**
     * Each failure path uses the id of its own lookup directly, so i itself is never reassigned.
     * For example, a missing second view reports i4.
     */
    public static SwitcherShimmerBinding bind(View view) {
        int i = ViewIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            int i2 = ViewIds.shimmerLayout;
            ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(view, i2);
            if (shimmerLayout != null) {
                int i3 = ViewIds.view0;
                View firstView = ViewBindings.findChildViewById(view, i3);
                if (firstView != null) {
                    int i4 = ViewIds.view1;
                    View secondView = ViewBindings.findChildViewById(view, i4);
                    if (secondView != null) {
                        int i5 = ViewIds.view2;
                        View thirdView = ViewBindings.findChildViewById(view, i5);
                        if (thirdView != null) {
                            // The ViewSwitcher cast comes last, so a root of another type is
                            // detected, as ClassCastException, only after all five children were
                            // found.
                            return new SwitcherShimmerBinding((ViewSwitcher) view, imageView, shimmerLayout, firstView, secondView, thirdView, (ViewSwitcher) view);
                        }
                        String resourceName = view.getResources().getResourceName(i5);
                        throw new NullPointerException(StringLookup.get(10878).concat(resourceName));
                    }
                    String resourceName2 = view.getResources().getResourceName(i4);
                    throw new NullPointerException(StringLookup.get(10878).concat(resourceName2));
                }
                String resourceName3 = view.getResources().getResourceName(i3);
                throw new NullPointerException(StringLookup.get(10878).concat(resourceName3));
            }
            String resourceName4 = view.getResources().getResourceName(i2);
            throw new NullPointerException(StringLookup.get(10878).concat(resourceName4));
        }
        // Reached only when the image view is missing, with i holding ViewIds.imageView.
        String resourceName5 = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10878).concat(resourceName5));
    }
}
