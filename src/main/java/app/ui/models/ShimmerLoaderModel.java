/*
 * Epoxy model for a loading placeholder: a shimmer container around a list that is filled with a
 * configurable number of placeholder rows. The holder caches the shimmer layout and the row
 * container. Each bind empties the container, refills it with loaderCount inflations of layoutRes
 * and starts the shimmer animation. It also sets the content description on the shimmer view.
 */
package app.ui.models;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.flow.screens.LayoutIds;
import app.ui.binding.ShimmerListBinding;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Simple model for displaying a shimmer loader effect.
 */
public abstract class ShimmerLoaderModel extends EpoxyModelWithHolder<ShimmerLoaderModel.ShimmerLoaderHolder> {

  private String contentDescription;

  public final String getContentDescription() {
    return contentDescription;
  }

  public final void setContentDescription(String contentDescription) {
    this.contentDescription = contentDescription;
  }

  /**
   * Number of rows inflated per bind; zero or a negative count leaves the list empty while the
   * shimmer still animates.
   */
  private int loaderCount = 6;

  public final int getLoaderCount() {
    return loaderCount;
  }

  public final void setLoaderCount(int loaderCount) {
    this.loaderCount = loaderCount;
  }

  private int layoutRes;

  public final int getLayoutRes() {
    return layoutRes;
  }

  public final void setLayoutRes(int layoutRes) {
    this.layoutRes = layoutRes;
  }

  {
    // Default row layout, used unless setLayoutRes changes it before binding.
    this.layoutRes = LayoutIds.shimmer_list_item;
  }

  @Override
  public void bind(ShimmerLoaderHolder holder) {
    LayoutInflater inflater = LayoutInflater.from(holder.getShimmerLayout().getContext());
    // Clearing first stops a rebound or recycled holder from stacking rows; two binds with a count
    // of 6 still show 6 rows, not 12.
    holder.getLoadingViewParent().removeAllViews();
    int count = this.loaderCount;

    for (int i = 0; i < count; ++i) {
      // With a null root the row's own XML layout params are not applied, so the container's
      // default params take effect on addView.
      holder.getLoadingViewParent().addView(inflater.inflate(layoutRes, null, false));
    }

    holder.getShimmerLayout().startShimmerAnimation();
    holder.getShimmerLayout().setContentDescription( contentDescription );
  }


  @Override
  protected int getDefaultLayout() {
    return LayoutIds.shimmer_list;
  }


  /**
   * The ShimmerLoaderHolder view holder.
   */
  public final class ShimmerLoaderHolder extends EpoxyHolder {
    /**
     * Runs once per holder; bind reads both views, so this must run first.
     */
    @Override
    protected void bindView(View itemView) {

      ShimmerListBinding binding = ShimmerListBinding.bind(itemView);
      ShimmerLayout shimmer = binding.shimmer;
      this.setShimmerLayout(shimmer);
      LinearLayout list = binding.list;
      this.setLoadingViewParent(list);
    }

    public ShimmerLayout shimmerLayout;

    public final ShimmerLayout getShimmerLayout() {
      return this.shimmerLayout;
    }

    public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
      this.shimmerLayout = shimmerLayout;
    }

    public LinearLayout loadingViewParent;

    public final LinearLayout getLoadingViewParent() {
      return this.loadingViewParent;
    }

    public final void setLoadingViewParent(LinearLayout linearLayout) {
      this.loadingViewParent = linearLayout;
    }
  }
}
