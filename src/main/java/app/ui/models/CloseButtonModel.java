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

/**
 * Epoxy model with a title and a close button. The title defaults to a looked-up string until
 * setTitle replaces it.
 */
public abstract class CloseButtonModel extends com.airbnb.epoxy.x_2 {

  @NonNull private String title = StringLookup.lookup(4089);
  @Nullable private ve.a_2 onCloseListener;
  @Nullable private String closeDescription;

  /**
   * Reads the listener at click time, so a listener set after bind still receives clicks. With no
   * listener set, a click does nothing.
   */
  private static final void onCloseClicked(CloseButtonModel model, View view) {
      we.s_2.i(model, "this$0");
      ve.a_2 onCloseListener = model.onCloseListener;
      if (onCloseListener != null) {
          onCloseListener.C();
      }
  }

  public void bind(@NonNull CloseButtonHolder holder) {
      holder.getTitleText().setText(title);
    // Without a description, the button keeps any label it already carried.
    if (closeDescription != null) {
        AccessibilityUtils.setAccessibilityLabel(holder.getCloseButton(), closeDescription);
    }

    // Set again on every bind, replacing the previous handler, so a recycled button acts for the
    // current model.
    holder.getCloseButton().setOnClickListener(v -> onCloseClicked(this, v));
  }

    @Nullable
    public final String getCloseDescription() {
        return this.closeDescription;
    }

    @Nullable
    public final ve.a_2 getOnCloseListener() {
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
    public void L5(Object holder) {
        bind((CloseButtonHolder) holder);
    }

    @Override
    protected int P5() {
        return AttributeIdsJ.closeButton;
    }

    @Override
    public void q6(com.airbnb.epoxy.s_2 holder) {
        bind((CloseButtonHolder) holder);
    }

    /**
     * Holds only the binding. getCloseButton and getTitleText read through it, so they work only
     * after a() has run.
     */
    public final class CloseButtonHolder extends com.airbnb.epoxy.s_2 {
    public TitleActionBinding binding;

    @Override
    protected void a(@NonNull View itemView) {
      we.s_2.i(itemView, StringLookup.lookup(5132));
        TitleActionBinding newBinding = TitleActionBinding.bind(itemView);
        we.s_2.h(newBinding, "bind(...)");
        setBinding(newBinding);
    }

    @NonNull
    public final TitleActionBinding getBinding() {
        TitleActionBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            we.s_2.A("binding");
            return null;
        }
    }

    @NonNull
    public final ImageButton getCloseButton() {
        ImageButton closeButton = this.getBinding().ibClose;
        we.s_2.h(closeButton, "ibClose");
        return closeButton;
    }

    @NonNull
    public final EufemiaTextView getTitleText() {
        EufemiaTextView titleText = this.getBinding().etTitleTopLeft;
        we.s_2.h(titleText, "etTitleTopLeft");
        return titleText;
    }

    public final void setBinding(@NonNull TitleActionBinding binding) {
        we.s_2.i(binding, "<set-?>");
        this.binding = binding;
    }
}
}
