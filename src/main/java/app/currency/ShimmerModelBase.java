/*
 * The base Epoxy model for a loading placeholder. Its holder takes the ShimmerLayout from the
 * inflated shimmer card, and bind starts the animation.
 */
package app.currency;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerCardBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ShimmerModelBase extends EpoxyModelWithHolder<ShimmerModelBase.ShimmerHolder> {

    /**
     * getShimmerLayout throws until bindView has set the layout, so bind must not run before
     * bindView.
     */
    public final class ShimmerHolder extends EpoxyHolder {
        public ShimmerLayout shimmerLayout;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(9058));
            ShimmerCardBinding binding = ShimmerCardBinding.bind(view);
            ShimmerLayout shimmerLayout = binding.shimmerLayout;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "slContainer");
            setShimmerLayout(shimmerLayout);
        }
        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout layout = this.shimmerLayout;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
            return null;
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
            this.shimmerLayout = shimmerLayout;
        }
    }

    @Override
    public void bind(ShimmerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(5424));
        // Started on every bind. Nothing in this class stops the animation on unbind.
        holder.getShimmerLayout().startShimmerAnimation();
    }

    @Override
    protected int getDefaultLayout() {

        return AttributeIdsJ.currency_calculator_shimmer;
    }
}
