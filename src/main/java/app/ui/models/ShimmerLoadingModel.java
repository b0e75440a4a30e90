package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x_2;

import io.supercharge.shimmerlayout.ShimmerLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerRootBinding;

import strings.StringLookup;

/**
 * Loading placeholder. Every bind calls n() on the shimmer layout, including rebinds of a recycled
 * holder.
 */
public abstract class ShimmerLoadingModel extends x_2 {
  private @Nullable String shimmerText;

  public void bind(@NotNull ShimmerLoadingHolder holder) {
    we.s_2.i(holder, StringLookup.get(1042));

    ShimmerLayout layout = holder.getShimmerLayout();

    layout.n();
    // Null text leaves the layout's previous content description in place.
    if (this.shimmerText != null) layout.setContentDescription(this.shimmerText);
  }

  @Nullable
  public final String getShimmerText() {
    return this.shimmerText;
  }

  public final void setShimmerText(@Nullable String shimmerText) {
    this.shimmerText = shimmerText;
  }

  public final class ShimmerLoadingHolder extends s_2 {
    public ShimmerLayout shimmerLayout;

    @Override
    protected void a(@NotNull View view) {
      we.s_2.i(view, StringLookup.get(12115));

      ShimmerRootBinding binding = ShimmerRootBinding.bind(view);
      ShimmerLayout shimmerLayout = binding.shimmer;
      we.s_2.h(shimmerLayout, "slGridScreenShimmer");
      setShimmerLayout(shimmerLayout);
    }

    @NotNull
    public final ShimmerLayout getShimmerLayout() {
      ShimmerLayout shimmerLayout = this.shimmerLayout;
      // If read before a() has run, the field name goes to we.s_2.A and null is returned.
      if (shimmerLayout == null) {
        we.s_2.A("shimmerLayout");
        shimmerLayout = null;
      }
      return shimmerLayout;
    }

    public final void setShimmerLayout(@NotNull ShimmerLayout shimmerLayout) {
      we.s_2.i(shimmerLayout, "<set-?>");

      this.shimmerLayout = shimmerLayout;
    }
  }

  @Override
  protected int P5() {
    return AttributeIdsJ.o0;
  }

  /**
   * q6 and L5 both route to bind. A holder of another type fails the cast.
   */
  @Override
  public void q6(@NotNull s_2 holder) {
    bind((ShimmerLoadingHolder) holder);
  }

  @Override
  public void L5(@NotNull Object object) {
    bind((ShimmerLoadingHolder) object);
  }
}
