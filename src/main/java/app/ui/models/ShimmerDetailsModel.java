/*
 * Epoxy model for a loading placeholder on a details screen. Its holder takes the ShimmerLayout
 * from the shimmer binding, and bind starts the shimmer animation each time the row is bound. The
 * model has no fields, so every instance binds the same way.
 */
package app.ui.models;

import android.view.View;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerBinding4;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass
public abstract class ShimmerDetailsModel extends EpoxyModelWithHolder<ShimmerDetailsModel.ShimmerHolder> {


  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.LAYOUT_SHIMMER_DETAILS;
  }

  @Override
  public void bind(@NonNull ShimmerHolder holder) {
    holder.getShimmerLayout().startShimmerAnimation();
  }

  /**
   * bindView keeps a reference to the binding's ShimmerLayout so that bind can start its animation
   * without looking the view up again.
   */
  public final class ShimmerHolder extends EpoxyHolder {

    public ShimmerLayout shimmerLayout;

    @Override
    protected void bindView(@NonNull View itemView) {
      ShimmerBinding4 binding = ShimmerBinding4.bind(itemView);
      ShimmerLayout shimmerLayout1 = binding.shimmerLayout;
      setShimmerLayout(shimmerLayout1);
    }

    public final ShimmerLayout getShimmerLayout() {
      return this.shimmerLayout;
    }

    public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
      this.shimmerLayout = shimmerLayout;
    }

  }
}
