/*
 * An Epoxy placeholder card, inflated from shimmer_equity_funds_card, that plays a shimmer
 * animation while real content is missing. The holder's bindView looks up the ShimmerLayout once
 * and stores it. bind and onViewAttachedToWindow (through bindAndStart) then both start the
 * animation on that stored layout. bindView must run before either of them, or getShimmerLayout
 * throws.
 */
package app.ui.models;

import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.minbank.R;

import app.constants2.SlotConstants;

import app.ui.binding.ShimmerBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class EquityFundsShimmerBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<EquityFundsShimmerBaseModel.ShimmerHolder> {

  @Override
  protected int getDefaultLayout() {
    return R.layout.shimmer_equity_funds_card;
  }

  /**
   * Epoxy's bind lands here. onViewAttachedToWindow routes to bindAndStart, which runs super.onViewAttachedToWindow first and then
   * makes the same startShimmerAnimation call on the layout.
   */
  public void bind(ShimmerHolder holder) {
    Intrinsics.checkNotNullParameter(holder, StringLookup.a(3297));
    holder.getShimmerLayout().startShimmerAnimation();
  }

  public void bindAndStart(ShimmerHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The base attach logic runs first, then the animation starts on the attached layout.
    super.onViewAttachedToWindow(holder);
    holder.getShimmerLayout().startShimmerAnimation();
  }

  @Override
  public void onViewAttachedToWindow(ShimmerHolder holder) {
    bindAndStart(holder);
  }

  /**
   * This is an inner class, not static, so each holder keeps a reference to the model instance
   * that created it.
   */
  public final class ShimmerHolder extends com.airbnb.epoxy.EpoxyHolder {

    public ShimmerLayout shimmerView;

    public final ShimmerLayout getShimmerLayout() {
      ShimmerLayout layout = this.shimmerView;
      if (layout != null) {
        return layout;
      } else {
        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
        return null;
      }
    }

    public final void setShimmerLayout(ShimmerLayout layout) {
      Intrinsics.checkNotNullParameter(layout, "<set-?>");
      this.shimmerView = layout;
    }

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.a(5183));
      ShimmerLayout slEquityFunds = ShimmerBinding.bind(itemView).shimmerLayout;
      // Throws at once if the binding has no shimmer layout, so the holder is never left half set
      // up.
      Intrinsics.checkNotNullExpressionValue(slEquityFunds, "slEquityFunds");
      this.setShimmerLayout(slEquityFunds);
      // The description comes from a string resource and is set once, when the holder is created,
      // not on every bind.
      itemView.setContentDescription(itemView.getResources().getString(SlotConstants.shimmerDescription));
    }
  }
}
