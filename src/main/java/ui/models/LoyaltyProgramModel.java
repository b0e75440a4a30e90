/*
 * Base Epoxy model for a row with a text, an optional icon and a tap action. The holder keeps only
 * the generated view binding and looks each view up through it on demand. bindHolder pushes the
 * model's text, content description and icon into those views and installs a click listener that
 * runs onClickAction; unbind removes that listener. Subclasses change state through the update
 * methods.
 */
package ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.flow.screens.LayoutIds;
import app.ui.binding.LinearTextBinding2;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public abstract class LoyaltyProgramModel extends EpoxyModelWithHolder {
    private String contentDescription;
    /**
     * Drawable resource id for the icon, or null for no icon.
     */
    private Integer drawableRes;
    /**
     * Run with no arguments when the row is tapped; when null, taps do nothing.
     */
    private Function0 onClickAction;
    /**
     * Required before binding, since getText throws while it is null.
     */
    public String text;

    /**
     * Holds only the binding; each getter reads the current binding and throws
     * UninitializedPropertyAccessException if bindView has not stored one yet.
     */
    public final class LoyaltyProgramHolder extends EpoxyHolder {
        private LinearTextBinding2 binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(10736));
            LinearTextBinding2 linearTextBindingBind = LinearTextBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(linearTextBindingBind, "bind(...)");
            this.binding = linearTextBindingBind;
        }

        public final View getRootView() {
            LinearTextBinding2 linearTextBinding2 = this.binding;
            if (linearTextBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                linearTextBinding2 = null;
            }
            LinearLayout root = linearTextBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        public final ImageView getIconView() {
            LinearTextBinding2 linearTextBinding2 = this.binding;
            if (linearTextBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                linearTextBinding2 = null;
            }
            ImageView imageView = linearTextBinding2.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivLoyaltyProgram");
            return imageView;
        }

        public final TextView getTitleView() {
            LinearTextBinding2 linearTextBinding2 = this.binding;
            if (linearTextBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                linearTextBinding2 = null;
            }
            EufemiaTextView eufemiaTextView = linearTextBinding2.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvLoyaltyProgram");
            return eufemiaTextView;
        }
    }

    public final Function0 getOnClickAction() {
        return this.onClickAction;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final Integer getDrawableRes() {
        return this.drawableRes;
    }

    public final String getText() {
        String str = this.text;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        return null;
    }

    /**
     * Plain field writes with no change tracking; a caller such as CenteredTextWithImageModel
     * calls onMutation before using them.
     */
    public final void updateOnClickAction(Function0 clickListener) {
        this.onClickAction = clickListener;
    }

    public final void updateContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void updateDrawableRes(Integer drawableRes) {
        this.drawableRes = drawableRes;
    }

    /**
     * Reads the action when the click happens rather than when the listener was made, and does
     * nothing if it is null.
     */
    private static final void onClickHandler(LoyaltyProgramModel loyaltyProgramModel, View view) {
        Intrinsics.checkNotNullParameter(loyaltyProgramModel, StringLookup.get(9777));
        Function0 clickListener = loyaltyProgramModel.onClickAction;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    /**
     * super.bind runs Epoxy's base binding first; getText then throws if the text was never set,
     * before any icon or listener is applied.
     */
    public void bindHolder(LoyaltyProgramHolder loyaltyProgramHolder) {
        Intrinsics.checkNotNullParameter(loyaltyProgramHolder, "holder");
        super.bind(loyaltyProgramHolder);
        loyaltyProgramHolder.getTitleView().setText(getText());
        loyaltyProgramHolder.getRootView().setContentDescription(this.contentDescription);
        // A null drawableRes clears the icon view.
        Integer num = this.drawableRes;
        if (num != null) {
            loyaltyProgramHolder.getIconView().setImageResource(num.intValue());
        } else {
            loyaltyProgramHolder.getIconView().setImageDrawable(null);
        }
        // Replaced on every bind and cleared by unbind, so after unbind the root keeps no listener
        // from the previous model.
        loyaltyProgramHolder.getRootView().setOnClickListener(view -> onClickHandler(this, view));
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this model; it must match the views LinearTextBinding2 binds.
        return LayoutIds.CENTERED_TEXT_WITH_IMAGE;
    }

    public void unbind(LoyaltyProgramHolder loyaltyProgramHolder) {
        Intrinsics.checkNotNullParameter(loyaltyProgramHolder, "holder");
        loyaltyProgramHolder.getRootView().setOnClickListener(null);
    }

    /**
     * Both untyped bind overloads cast to LoyaltyProgramHolder and go through bindHolder.
     */
    @Override
    public void bind(Object obj) {
        bindHolder((LoyaltyProgramHolder) obj);
    }

    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        bindHolder((LoyaltyProgramHolder) epoxyHolder);
    }
}
