/*
 * Binds an Epoxy title row that shows a shimmer placeholder or the title, depending on a
 * NetworkStatus. Both bind overloads cast the holder to StatusTitleHolder and call bindStatus. The
 * holder's bindView builds a ShimmerTextBinding and keeps its root, title view and shimmer layout,
 * and the getters throw until that has happened. status and titleText are set through setters and
 * read only during bindStatus.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.NetworkStatus;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerTextBinding;

import strings.StringLookup;

public abstract class StatusTitleModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Defaults to SUCCESS, so a model whose status was never set shows its title with no shimmer.
     */
    private NetworkStatus status = NetworkStatus.SUCCESS;
    private String titleText = StringLookup.get(5345);

    /**
     * Accepts null. Java throws NullPointerException when a switch on a null enum runs, so a null
     * status fails at the next bind.
     */
    public final void setStatus(NetworkStatus networkStatus) {
        this.status = networkStatus;
    }

    public final void setTitleText(String title) {
        this.titleText = title;
    }

    @Override
    public void bind(Object obj) {
        // The cast throws ClassCastException if Epoxy passes a holder of another type.
        bindStatus((StatusTitleHolder) obj);
    }

    // Shows the shimmer placeholder while loading and the title once loaded.
    public void bindStatus(StatusTitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // INVISIBLE keeps
        // the title's space in the layout, while GONE removes the shimmer's space.
        switch (this.status) {
            // While loading, the shimmer is visible and animating and the title is hidden.
            case RUNNING:
                holder.getTitleView().setVisibility(View.INVISIBLE);
                holder.getShimmerLayout().setVisibility(View.VISIBLE);
                holder.getShimmerLayout().startShimmerAnimation();
                break;
            case SUCCESS:
                holder.getShimmerLayout().setVisibility(View.GONE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getTitleView().setVisibility(View.VISIBLE);
                break;
            // On failure, the placeholder stays visible but frozen, and the title stays hidden.
            case FAILED:
                holder.getTitleView().setVisibility(View.INVISIBLE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getShimmerLayout().setVisibility(View.VISIBLE);
                break;
            default:
                // Any other status value returns early and leaves both views and the title text as
                // they were.
                return;
        }
        // This is reached for RUNNING, SUCCESS and FAILED. The text is set even while the title is
        // invisible, so it is already in place when the status turns to SUCCESS.
        holder.getTitleView().setText(this.titleText);
    }

    public final NetworkStatus getStatus() {
        return this.status;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.itemStatusTitle;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder object) {
        bindStatus((StatusTitleHolder) object);
    }

    public final class StatusTitleHolder extends com.airbnb.epoxy.EpoxyHolder {
        public TextView titleView;
        public ShimmerLayout shimmerLayout;
        /**
         * The binding is kept as well as the three views taken from it. bindView reads the views
         * back through getBinding.
         */
        public ShimmerTextBinding binding;
        /**
         * Filled from the binding root, but bindStatus does not read it.
         */
        public View rootView;

        public final ShimmerTextBinding getBinding() {
            ShimmerTextBinding shimmerTextBinding = this.binding;
            if (shimmerTextBinding != null) {
                return shimmerTextBinding;
            }
            // This call always throws, so the return is never reached. The getters fail until bindView
            // has filled the fields.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout layout = this.shimmerLayout;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("slLoading");
            return null;
        }

        public final TextView getTitleView() {
            TextView textView = this.titleView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvTitleLarge");
            return null;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(11408));
            ShimmerTextBinding viewBinding = ShimmerTextBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
            // The binding must be stored first, because the following lines reach it through
            // getBinding, which throws while it is unset.
            setBinding(viewBinding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setRootView(root);
            EufemiaTextView eufemiaTextView = getBinding().titleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleLarge");
            setTitleView(eufemiaTextView);
            ShimmerLayout layout = getBinding().shimmerLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "slShimmer");
            setShimmerLayout(layout);
        }

        public final void setBinding(ShimmerTextBinding shimmerTextBinding) {
            Intrinsics.checkNotNullParameter(shimmerTextBinding, "<set-?>");
            this.binding = shimmerTextBinding;
        }

        public final void setRootView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.rootView = view;
        }

        public final void setShimmerLayout(ShimmerLayout layout) {
            Intrinsics.checkNotNullParameter(layout, "<set-?>");
            this.shimmerLayout = layout;
        }

        public final void setTitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.titleView = textView;
        }
    }
}
