/*
 * Epoxy loading-placeholder model. It inflates shimmerPlaceholderLayout, its holder finds the
 * ShimmerLayout through the generated binding, and each bind starts the shimmer animation.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerPlaceholderBinding;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoaderAgreementsDetailsBaseModel extends EpoxyModelWithHolder {
    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.shimmerPlaceholderLayout;
    }

    public void bindHolder(ShimmerHolder shimmerHolder) {
        Intrinsics.checkNotNullParameter(shimmerHolder, StringLookup.lookup(3757));
        // The animation is started on every bind, including rebinds of a recycled holder.
        shimmerHolder.getShimmerLayout().startShimmerAnimation();
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // Both bind overloads cast to ShimmerHolder, so a subclass must create that holder type.
        bindHolder((ShimmerHolder) holder);
    }

    @Override
    public void bind(Object obj) {
        bindHolder((ShimmerHolder) obj);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to a model instance and
     * cannot be created without one.
     */
    public final class ShimmerHolder extends EpoxyHolder {
        public ShimmerLayout shimmerLayout;

        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout shimmerLayout = this.shimmerLayout;
            if (shimmerLayout != null) {
                return shimmerLayout;
            }
            // Throws when bindView has not set the layout yet; the return null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
            return null;
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
            this.shimmerLayout = shimmerLayout;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(565));
            // The binding is built over the already inflated view, and only its shimmer child is
            // kept.
            ShimmerLayout shimmerLayout = ShimmerPlaceholderBinding.bind(view).shimmer;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "slAgreementDetailsScreenShimmer");
            setShimmerLayout(shimmerLayout);
        }
    }
}
