/*
 * Epoxy model for an error block made of an optional title, message, button and icon. Callers fill
 * the fields through the setters. Epoxy's untyped bind overloads cast to ErrorItemHolder and reach
 * the typed bind, which reads the views that ErrorItemHolder.bindView took from a
 * ButtonImageTextBinding. Each field controls its view's visibility and, when non-null, its
 * content. topMargin decides whether the item view gets new layout params, and unbind removes the
 * button's click listener.
 */
package app.ui.models;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonImageTextBinding;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class ErrorPosterBaseModel extends EpoxyModelWithHolder {
  private @Nullable String title;

  private @Nullable String message;

  private @Nullable String buttonText;

  private @Nullable Integer iconRes;

  /**
   * Defaults to 60. bind copies it unchanged into the item view's topMargin, which Android reads
   * in pixels, so 60 means 60 px at every screen density. Null makes bind keep the item view's
   * existing layout params.
   */
  private @Nullable Integer topMargin = 60;

  /**
   * Reaches the button only when buttonText is non-null at bind time.
   */
  private @Nullable OnClickListener buttonListener;

  public void bind(ErrorItemHolder holder) {
    // Throws at once on a null holder, before any view is touched.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, StringLookup.get(1054));

    // All four visibilities are set on every bind, null fields included, but the content writes
    // below skip null fields. On a recycled holder, a field that is now null therefore keeps its
    // earlier text or image, and only its visibility changes.
    holder.getTitleView().setVisibility(RevealAnimations.INSTANCE.toVisibility(title));
    holder.getMessageView().setVisibility(RevealAnimations.INSTANCE.toVisibility(message));
    holder.getButtonView().setVisibility(RevealAnimations.INSTANCE.toVisibility(buttonText));
    holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(iconRes));

    if (title != null) holder.getTitleView().setText(title);
    if (message != null) holder.getMessageView().setText(message);
    if (buttonText != null) {
      holder.getButtonView().setText(buttonText);
      // With buttonText null, no listener is set here; unbind is where the button's listener is
      // cleared.
      holder.getButtonView().setOnClickListener(buttonListener);
    }
    if (iconRes != null) {
      // Unboxing happens only after the null check above, so it cannot throw NullPointerException
      // here.
      int iconResId = iconRes;

      // The stored value passes through ThemeUtils.resolveAttrResId with the icon view's context,
      // and the id that call returns is what setImageResource receives.
      holder.getIconView()
            .setImageResource(ThemeUtils.INSTANCE.resolveAttrResId(holder.getIconView().getContext(), iconResId));
    }
    // MATCH_PARENT and WRAP_CONTENT: full width, and height from the content. These
    // fresh params replace earlier ones only when topMargin is non-null.
    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (topMargin != null) {
      // Example: the default 60 yields a 60-pixel gap above the item root, and the width and
      // height rules of the new params are applied along with it.
      layoutParams.topMargin = topMargin;
      holder.getItemView().setLayoutParams(layoutParams);
    }
  }

  @Nullable
  public final String getButtonText() {
    return this.buttonText;
  }

  @Nullable
  public final Integer getIcon() {
    return this.iconRes;
  }

  @Nullable
  public final Integer getMarginTop() {
    return this.topMargin;
  }

  @Nullable
  public final String getMessage() {
    return this.message;
  }

  @Nullable
  public final OnClickListener getOnClickListener() {
    return this.buttonListener;
  }

  @Nullable
  public final String getTitle() {
    return this.title;
  }

  public final void setButtonText(@Nullable String buttonText) {
    this.buttonText = buttonText;
  }

  public final void setIcon(@Nullable Integer iconRes) {
    this.iconRes = iconRes;
  }

  public final void setMarginTop(@Nullable Integer topMargin) {
    this.topMargin = topMargin;
  }

  public final void setMessage(@Nullable String message) {
    this.message = message;
  }

  public final void setOnClickListener(@Nullable OnClickListener buttonListener) {
    this.buttonListener = buttonListener;
  }

  public final void setTitle(@Nullable String title) {
    this.title = title;
  }

  /**
   * Clearing the listener means a recycled button no longer points at this model's callback before
   * another model binds it.
   */
  public void unbind(@NotNull ErrorItemHolder holder) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    holder.getButtonView().setOnClickListener((OnClickListener) null);
  }

  /**
   * bindView fills these fields. Each getter passes its field name to Intrinsics.throwUninitializedPropertyAccessException if it is read before bindView
   * has run.
   */
  public final static class ErrorItemHolder extends EpoxyHolder {
    /**
     * These public fields start null and are filled only by bindView; the getters below throw
     * while a field is still null.
     */
    public TextView titleView;

    public TextView messageView;

    public Button buttonView;

    public ImageView iconView;

    public View itemView;

    @Override
    protected void bindView(@NotNull View view) {
      // A null view fails here, before the binding is created.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(12828));

      ButtonImageTextBinding binding = ButtonImageTextBinding.bind(view);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      // The binding root becomes the item view, whose layout params bind may replace to apply
      // topMargin.
      setItemView(binding.getRoot());
      // textTwo serves as the title view and textOne as the message view, not the other way round.
      EufemiaTextView eufemiaTextView = binding.textTwo;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleItemError");
      setTitleView(eufemiaTextView);
      EufemiaTextView eufemiaTextView2 = binding.textOne;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvMessageItemError");
      setMessageView(eufemiaTextView2);
      EufemiaButton eufemiaButton = binding.button;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eufemiaButton, "btnItemError");
      setButtonView(eufemiaButton);
      ImageView imageView = binding.icon;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivIconItemError");
      setIconView(imageView);
    }

    @NotNull
    public final Button getButtonView() {
      // If read before bindView, the name goes to Intrinsics.throwUninitializedPropertyAccessException and the method returns null.
      Button button = this.buttonView;
      if (button == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonView");

        return null;
      }
      return button;
    }

    @NotNull
    public final ImageView getIconView() {
      ImageView imageView = this.iconView;
      if (imageView == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconView");

        return null;
      }
      return imageView;
    }

    @NotNull
    public final View getItemView() {
      View view = this.itemView;
      if (view == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");

        return null;
      }
      return view;
    }

    @NotNull
    public final TextView getMessageView() {
      TextView textView = this.messageView;
      if (textView == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageView");

        return null;
      }
      return textView;
    }

    @NotNull
    public final TextView getTitleView() {
      TextView textView = this.titleView;
      if (textView == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");

        return null;
      }
      return textView;
    }

    /**
     * Each of the five setters rejects null with checkNotNullParameter, so none of these fields
     * can be cleared back to null through them.
     */
    public final void setButtonView(@NotNull Button buttonView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "<set-?>");

      this.buttonView = buttonView;
    }

    public final void setIconView(@NotNull ImageView imageView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");

      this.iconView = imageView;
    }

    public final void setItemView(@NotNull View itemView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");

      this.itemView = itemView;
    }

    public final void setMessageView(@NotNull TextView messageView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageView, "<set-?>");

      this.messageView = messageView;
    }

    public final void setTitleView(@NotNull TextView titleView) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleView, "<set-?>");

      this.titleView = titleView;
    }
  }

  /**
   * Layout Epoxy inflates for this model when no other layout is set. It must contain the views
   * ButtonImageTextBinding binds, or bindView fails.
   */
  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.Q;
  }

  /**
   * bind(EpoxyHolder) and bind(Object) both route to the typed bind. Any other holder type fails the cast.
   */
  @Override
  public void bind(@NotNull EpoxyHolder holder) {
    bind((ErrorItemHolder) holder);
  }

  @Override
  public void bind(@NotNull Object object) {
    bind((ErrorItemHolder) object);
  }
}
