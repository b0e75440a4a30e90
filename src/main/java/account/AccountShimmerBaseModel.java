/*
 * Abstract placeholder row for the account shimmer layout. Its holder finds the ShimmerLayout
 * through ShimmerBinding3 and sets a content description, and the model's typed bind and unbind
 * start the animation on it. The untyped bind entries forward to the typed bind, and both
 * onViewAttachedToWindow entries forward to the typed unbind, each casting to ShimmerHolder.
 * bindView must have run before either, because getShimmerLayout throws while the field is unset.
 */
package account;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;
import app.constants2.SlotConstants;

import app.ui.binding.ShimmerBinding3;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Placeholder model with no data of its own. Both bind and unbind call startShimmerAnimation() on the shimmer layout.
 */
public abstract class AccountShimmerBaseModel
        extends EpoxyModelWithHolder {
    public void bind(ShimmerHolder holder) {
        // A null holder throws here through the Kotlin check, with a parameter name looked up from
        // StringLookup.
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(6894));
        holder.getShimmerLayout().startShimmerAnimation();
    }

    /**
     * super.onViewAttachedToWindow runs before the shimmer call. Calling this.onViewAttachedToWindow here would loop, because onViewAttachedToWindow below is
     * overridden to come back into unbind.
     */
    public void unbind(ShimmerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.getShimmerLayout().startShimmerAnimation();
    }

    @Override
    public void bind(Object holder) {
        this.bind((ShimmerHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        this.bind((ShimmerHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(Object holder) {
        // Attaching a view goes to the typed unbind, which starts the shimmer again.
        this.unbind((ShimmerHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(EpoxyHolder holder) {
        this.unbind((ShimmerHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.accountShimmer;
    }

    public final class ShimmerHolder extends EpoxyHolder {
        public ShimmerLayout shimmerLayout;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(3821));
            ShimmerLayout shimmer = ShimmerBinding3.bind(view).shimmer;
            Intrinsics.checkNotNullExpressionValue(shimmer, "slOverviewAccount");
            this.setShimmerLayout(shimmer);
            // The description is set from a string resource each time a holder is set up on a
            // view.
            view.setContentDescription(view.getResources().getString(SlotConstants.shimmerContentDescription));
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
            this.shimmerLayout = shimmerLayout;
        }

        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout shimmerLayout = this.shimmerLayout;
            if (shimmerLayout != null) {
                return shimmerLayout;
            }
            // This Kotlin intrinsic throws, so the null return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
            return null;
        }
    }
}
