/*
 * Epoxy model that shows three strings in the three text views of a TextGroupBinding.
 * ThreeTextHolder.bindView builds the binding from the item view. bind runs the parent's bind
 * before writing firstText, secondText and thirdText into textLeverage, textBidLabel and
 * textBidAmount. The setters change the strings before binding.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.constants2.AttributeIdsJ;

import app.ui.binding.TextGroupBinding;

import strings.StringLookup;

public abstract class ThreeTextModel extends EpoxyModelWithHolder<ThreeTextModel.ThreeTextHolder> {
  /**
   * All three fields start from the same StringLookup entry, read when the model is built.
   */
  private @Nullable String thirdText = StringLookup.get(1143);

  private @Nullable String secondText  = StringLookup.get(1143);

  private @Nullable String firstText = StringLookup.get(1143);

  @Override
  public void bind(@NotNull ThreeTextHolder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    // This must stay super.bind. This class's bind calls bind, so an unqualified call would recurse
    // without end.
    super.bind(holder);
    // Null fields go straight to setText, which shows nothing for null. Every bind therefore
    // overwrites all three views, including text left on a recycled holder.
    holder.getBinding().textLeverage.setText(firstText);
    holder.getBinding().textBidLabel.setText(secondText);
    holder.getBinding().textBidAmount.setText(thirdText);
  }

  @Nullable
  public final String getThirdText() {
    return this.thirdText;
  }

  @Nullable
  public final String getSecondText() {
    return this.secondText;
  }

  @Nullable
  public final String getFirstText() {
    return this.firstText;
  }

  public final void setThirdText(@Nullable String thirdText) {
    this.thirdText = thirdText;
  }

  public final void setSecondText(@Nullable String secondText) {
    this.secondText = secondText;
  }

  public final void setFirstText(@Nullable String firstText) {
    this.firstText = firstText;
  }

  /**
   * An inner class, so each holder needs an enclosing ThreeTextModel instance.
   */
  public final class ThreeTextHolder extends EpoxyHolder {
    public TextGroupBinding binding;

    @Override
    protected void bindView(@NotNull View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(11041));

      TextGroupBinding binding = TextGroupBinding.bind(view);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      setBinding(binding);
    }

    @NotNull
    public final TextGroupBinding getBinding() {
      TextGroupBinding textGroupBinding = this.binding;
      if (textGroupBinding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");

        return null;
      }
      return textGroupBinding;
    }

    public final void setBinding(@NotNull TextGroupBinding binding) {
      // Rejects null; getBinding throws until this has run.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");

      this.binding = binding;
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Layout Epoxy inflates when no other layout is set. It must contain the views that
    // TextGroupBinding binds.
    return AttributeIdsJ.C0;
  }

}
