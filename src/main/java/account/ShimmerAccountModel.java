/*
 * Base Epoxy model for a loading placeholder inflated from LayoutIds.account_shimmer that runs a
 * ShimmerLayout animation. The animation is started both when the model is bound and whenever its
 * view is attached to a window; ShimmerHolder finds the layout in bindView.
 */
package account;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.ui.binding.ShimmerBinding;
import app.flow.screens.LayoutIds;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public abstract class ShimmerAccountModel extends EpoxyModelWithHolder {
  public void startShimmer(ShimmerAccountModel.ShimmerHolder holder) {
    Intrinsics.checkNotNullParameter(holder, StringLookup.get(7680));
    holder.getShimmerLayout().startShimmerAnimation();
  }

  public void bindStartShimmer(ShimmerAccountModel.ShimmerHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Calls the superclass attach handling first, then starts the shimmer, so a view shown again
    // after being detached animates again.
    super.onViewAttachedToWindow(holder);
    holder.getShimmerLayout().startShimmerAnimation();
  }

  @Override
  public void bind(Object holder) {
    startShimmer((ShimmerHolder) holder);
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.account_shimmer;
  }

  @Override
  public void onViewAttachedToWindow(Object holder) {
    // Untyped callback; casts to ShimmerHolder, throwing ClassCastException for any other holder.
    bindStartShimmer((ShimmerHolder) holder);
  }

  @Override
  public void bind(EpoxyHolder holder) {
    startShimmer((ShimmerHolder) holder);
  }

  @Override
  public void onViewAttachedToWindow(EpoxyHolder holder) {
    bindStartShimmer((ShimmerHolder) holder);
  }

  public final class ShimmerHolder extends EpoxyHolder {
    public ShimmerLayout shimmerLayout;

    @Override
    protected void bindView(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, StringLookup.get(14681));
      ShimmerBinding binding = ShimmerBinding.bind(itemView);
      ShimmerLayout slOverviewAccount = binding.shimmerLayout;
      Intrinsics.checkNotNullExpressionValue(slOverviewAccount, "slOverviewAccount");
      // The setter rejects null, so getShimmerLayout works only after this has run.
      setShimmerLayout(slOverviewAccount);
    }

    public final ShimmerLayout getShimmerLayout() {
      ShimmerLayout shimmerLayout = this.shimmerLayout;
      if (shimmerLayout!= null) return shimmerLayout;
      // Throws UninitializedPropertyAccessException if called before bindView; never returns null.
      Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
      return null;
    }

    public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
      Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
      this.shimmerLayout=shimmerLayout;
    }
  }
}
