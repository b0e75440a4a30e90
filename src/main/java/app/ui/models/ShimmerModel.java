/*
 * Shows a shimmering loading placeholder as an Epoxy model. Both bind overloads cast to
 * ShimmerHolder and call bindHolder, which starts the shimmer animation and sets its accessibility
 * description when one is given.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;
import app.ui.binding.ShimmerLoadingBinding;

public abstract class ShimmerModel extends EpoxyModelWithHolder {

    /**
     * Optional; when null the shimmer keeps any description it already had.
     */
    private String contentDescription;

    public void bindHolder(ShimmerHolder holder) {
        var shimmer = holder.getShimmerLayout();
        shimmer.startShimmerAnimation();

        if (contentDescription != null) {
            shimmer.setContentDescription(contentDescription);
        }
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    /**
     * Casts to ShimmerHolder, so any other holder type throws ClassCastException.
     */
    @Override
    public void bind(Object holder) {
        bindHolder((ShimmerHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.item_details_screen_shimmer;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((ShimmerHolder) holder);
    }

    /**
     * Looks up only the shimmer layout from ShimmerLoadingBinding; no other view in the layout is
     * touched when binding.
     */
    public final class ShimmerHolder extends EpoxyHolder {
        public ShimmerLayout shimmerLayout;


        @Override
        protected void bindView(View view) {
            ShimmerLoadingBinding binding = ShimmerLoadingBinding.bind(view);
            setShimmerLayout(binding.shimmer);
        }

        public final ShimmerLayout getShimmerLayout() {
            return shimmerLayout;
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            this.shimmerLayout = shimmerLayout;
        }
    }
}
