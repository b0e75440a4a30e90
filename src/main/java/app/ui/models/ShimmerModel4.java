package app.ui.models;

import android.view.View;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.R;

import app.constants2.SlotConstants;

import app.ui.binding.ShimmerBinding;

import we.Intrinsics;

import strings.StringLookup;

public abstract class ShimmerModel4 extends com.airbnb.epoxy.x_2 {

  @Override
  protected int P5() {
    return R.layout.shimmer_equity_funds_card;
  }

  /**
   * L5 and q6 route here. g6 and v6 route to bindAndStart, which runs super.v6 first and then
   * makes the same n call on the layout.
   */
  public void bind(ShimmerHolder holder) {
    Intrinsics.i(holder, StringLookup.a(3297));
    holder.getShimmerLayout().n();
  }

  public void bindAndStart(ShimmerHolder holder) {
    Intrinsics.i(holder, "holder");
    super.v6(holder);
    holder.getShimmerLayout().n();
  }

  @Override
  public void L5(Object holder) {
    bind((ShimmerHolder) holder);
  }

  @Override
  public void g6(Object holder) {
    bindAndStart((ShimmerHolder) holder);
  }

  @Override
  public void q6(com.airbnb.epoxy.s_2 holder) {
    bind((ShimmerHolder) holder);
  }

  @Override
  public void v6(com.airbnb.epoxy.s_2 holder) {
    bindAndStart((ShimmerHolder) holder);
  }

  public final class ShimmerHolder extends com.airbnb.epoxy.s_2 {

    public ShimmerLayout shimmerView;

    public final ShimmerLayout getShimmerLayout() {
      ShimmerLayout layout = this.shimmerView;
      if (layout != null) {
        return layout;
      } else {
        Intrinsics.A("shimmerLayout");
        return null;
      }
    }

    public final void setShimmerLayout(ShimmerLayout layout) {
      Intrinsics.i(layout, "<set-?>");
      this.shimmerView = layout;
    }

    @Override
    protected void a(View itemView) {
      Intrinsics.i(itemView, StringLookup.a(5183));
      ShimmerLayout slEquityFunds = ShimmerBinding.bind(itemView).slEquityFunds;
      Intrinsics.h(slEquityFunds, "slEquityFunds");
      this.setShimmerLayout(slEquityFunds);
      // The description comes from a string resource and is set once, when the holder is created,
      // not on every bind.
      itemView.setContentDescription((CharSequence) itemView.getResources().getString(SlotConstants.shimmerDescription));
    }
  }
}
