/*
 * Epoxy model for a shimmer loading placeholder. ShimmerLoadingHolder.bindView takes the shimmer
 * layout from a ShimmerRootBinding. The typed bind starts that layout's animation and, when
 * shimmerText is non-null, sets it as the layout's content description. The untyped bind overloads
 * cast to the holder and join that path.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ShimmerRootBinding;

import strings.StringLookup;

/**
 * Loading placeholder. Every bind calls startShimmerAnimation() on the shimmer layout, including rebinds of a recycled
 * holder.
 */
public abstract class ShimmerLoadingModel extends EpoxyModelWithHolder {
  /**
   * Null leaves in place any content description from an earlier bind of the same holder.
   */
  private @Nullable String shimmerText;

  public void bind(@NotNull ShimmerLoadingHolder holder) {
    // A null holder throws here, before the animation starts.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, StringLookup.get(1042));

    ShimmerLayout layout = holder.getShimmerLayout();

    layout.startShimmerAnimation();
    if (this.shimmerText != null) layout.setContentDescription(this.shimmerText);
  }

  @Nullable
  public final String getAccessibilityContentDescription() {
    return this.shimmerText;
  }

  public final void setAccessibilityContentDescription(@Nullable String shimmerText) {
    this.shimmerText = shimmerText;
  }

  /**
   * An inner class, so each holder is tied to an enclosing ShimmerLoadingModel instance.
   */
  public final class ShimmerLoadingHolder extends EpoxyHolder {
    public ShimmerLayout shimmerLayout;

    @Override
    protected void bindView(@NotNull View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(12115));

      ShimmerRootBinding binding = ShimmerRootBinding.bind(view);
      ShimmerLayout shimmerLayout = binding.shimmer;
      // A null shimmer view fails this check before the field is set.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shimmerLayout, "slGridScreenShimmer");
      setShimmerLayout(shimmerLayout);
    }

    @NotNull
    public final ShimmerLayout getShimmerLayout() {
      ShimmerLayout shimmerLayout = this.shimmerLayout;
      // If read before bindView has run, the field name goes to Intrinsics.throwUninitializedPropertyAccessException and null is returned.
      if (shimmerLayout == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
        shimmerLayout = null;
      }
      return shimmerLayout;
    }

    public final void setShimmerLayout(@NotNull ShimmerLayout shimmerLayout) {
      // Rejects null, so the field cannot be reset to null through this setter.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");

      this.shimmerLayout = shimmerLayout;
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy inflates when no other layout is set. It must contain the shimmer view that
    // ShimmerRootBinding binds.
    return AttributeIdsJ.o0;
  }

  /**
   * bind(EpoxyHolder) and bind(Object) both route to the typed bind. A holder of another type fails the cast.
   */
  @Override
  public void bind(@NotNull EpoxyHolder holder) {
    bind((ShimmerLoadingHolder) holder);
  }

  @Override
  public void bind(@NotNull Object object) {
    bind((ShimmerLoadingHolder) object);
  }
}
