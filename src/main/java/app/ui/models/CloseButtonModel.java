/*
 * Epoxy row model that shows a title next to a close button. Epoxy inflates the layout from
 * getDefaultLayout, CloseButtonHolder.bindView wraps that view in a TitleActionBinding, and bind
 * then writes the model's title, an optional accessibility label and a click handler into the
 * bound views. A click goes through onCloseClicked, which runs onCloseListener when one is set.
 * bindView must run before bind, because the holder's view getters read the binding and throw
 * while it is unset.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.TitleActionBinding;

import app.ui.AccessibilityUtils;

import strings.StringLookup;

public abstract class CloseButtonModel extends com.airbnb.epoxy.EpoxyModelWithHolder<CloseButtonModel.CloseButtonHolder> {

  /**
   * Starts as a looked-up string, so the title view gets text even when setTitle is never called.
   */
  @NonNull private String title = StringLookup.lookup(4089);
  @Nullable private kotlin.jvm.functions.Function0 onCloseListener;
  @Nullable private String closeDescription;

  /**
   * Static, so the model is passed in explicitly, and a null model fails the Kotlin parameter
   * check. The listener is read here at click time rather than captured during bind. A null
   * listener makes the click do nothing.
   */
  private static final void onCloseClicked(CloseButtonModel model, View view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
      kotlin.jvm.functions.Function0 onCloseListener = model.onCloseListener;
      if (onCloseListener != null) {
          onCloseListener.invoke();
      }
  }

  public void bind(@NonNull CloseButtonHolder holder) {
      holder.getTitleText().setText(title);
    if (closeDescription != null) {
        AccessibilityUtils.setAccessibilityLabel(holder.getCloseButton(), closeDescription);
    }

    // A new lambda is set on every bind. It replaces whatever click listener a recycled button
    // still carried from its previous model.
    holder.getCloseButton().setOnClickListener(v -> onCloseClicked(this, v));
  }

    @Nullable
    public final String getCloseDescription() {
        return this.closeDescription;
    }

    @Nullable
    public final kotlin.jvm.functions.Function0 getOnCloseListener() {
        return this.onCloseListener;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.closeButton;
    }

    /**
     * Holds only the binding. getCloseButton and getTitleText read through it, so they work only
     * after bindView has run.
     */
    public final class CloseButtonHolder extends com.airbnb.epoxy.EpoxyHolder {
    public TitleActionBinding binding;

    @Override
    protected void bindView(@NonNull View itemView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.lookup(5132));
        TitleActionBinding newBinding = TitleActionBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newBinding, "bind(...)");
        setBinding(newBinding);
    }

    @NonNull
    public final TitleActionBinding getBinding() {
        TitleActionBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // This call throws UninitializedPropertyAccessException naming "binding", so the
            // return below is never reached; Java still requires it.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    @NonNull
    public final ImageButton getCloseButton() {
        ImageButton closeButton = this.getBinding().iconButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeButton, "ibClose");
        return closeButton;
    }

    @NonNull
    public final EufemiaTextView getTitleText() {
        EufemiaTextView titleText = this.getBinding().text;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleText, "etTitleTopLeft");
        return titleText;
    }

    public final void setBinding(@NonNull TitleActionBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
}
