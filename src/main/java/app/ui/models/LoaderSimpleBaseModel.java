/*
 * Shows a shimmer loading row. Each ShimmerHolder's bindView takes the ShimmerLayout from
 * ShimmerContentBinding and stores it. Both generic bind overloads cast their argument to
 * ShimmerHolder and call the typed bind. That bind starts the shimmer animation and then copies
 * the optional content description onto the layout, so bindView must have run first.
 */
package app.ui.models;

import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerContentBinding;

/**
 * Shimmer placeholder whose layout gets an optional content description.
 */
public abstract class LoaderSimpleBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Null until setContentDescription is called; it is read again at each bind.
     */
    private java.lang.String contentDescription;
    
    public void bind(@org.jetbrains.annotations.NotNull()
    LoaderSimpleBaseModel.ShimmerHolder holder) {
        // getShimmerLayout returns the field without a null check, so this relies on bindView
        // having stored the layout.
        ShimmerLayout layout = holder.getShimmerLayout();
        // Started on every bind, including when a recycled holder is bound again.
        layout.startShimmerAnimation();
        String contentDescription = this.contentDescription;
        // A null description leaves the layout's current description unchanged.
        if (contentDescription != null) {
            layout.setContentDescription(contentDescription);
        }
    }
    
    public LoaderSimpleBaseModel() {
        super();
    }
    
    public final java.lang.String getContentDescription() {
        return contentDescription;
    }
    
    public final void setContentDescription(@org.jetbrains.annotations.Nullable()
    java.lang.String value) {
        // Takes effect only at the next bind; views that are already bound keep their old
        // description.
        contentDescription = value;
    }
    
    @java.lang.Override()
    protected int getDefaultLayout() {
        return AttributeIdsJ.shimmer_content;
    }
    
    /**
     * Both bind entry points route to bind with a cast to ShimmerHolder.
     */
    @java.lang.Override()
    public void bind(java.lang.Object holder) {
        bind((LoaderSimpleBaseModel.ShimmerHolder) holder);
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    com.airbnb.epoxy.EpoxyHolder holder) {
        // A holder of any other type fails here with ClassCastException.
        bind((LoaderSimpleBaseModel.ShimmerHolder) holder);
    }
    
    /**
     * Holder of LoaderSimpleBaseModel
     **/
    public final class ShimmerHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * Public and mutable; bindView fills it through setShimmerLayout.
         */
        public io.supercharge.shimmerlayout.ShimmerLayout shimmerLayout;
        
        public ShimmerHolder() {
            super();
        }
        
        public final io.supercharge.shimmerlayout.ShimmerLayout getShimmerLayout() {
            return shimmerLayout;
        }
        
        public final void setShimmerLayout(@org.jetbrains.annotations.NotNull()
        io.supercharge.shimmerlayout.ShimmerLayout value) {
            // The NotNull annotation is not checked at runtime here, so null is stored as given.
            shimmerLayout = value;
        }
        
        @java.lang.Override()
        protected void bindView(@org.jetbrains.annotations.NotNull()
        View itemView) {
            // Only the slDetailsRightScreenShimmer view is kept from the binding.
            ShimmerLayout shimmer = ShimmerContentBinding.bind(itemView).shimmer;
            setShimmerLayout(shimmer);
        }
    }
}
