/*
 * Binds a footer text view with plain or styled text, a theme-resolved color, equal padding on all
 * four sides and a click handler. The holder finds the text view once in bindView, and bindHolder
 * then writes the model fields through it. The constructor sets defaults for text color and
 * padding. Both hold resource or attribute ids, which become real values only at bind time.
 */
package app.ui.models;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants.IntConstants;
import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;
import app.ui.binding.ConstraintTextBinding2;
import theme2.ThemeUtils;
import strings.StringLookup;

public abstract class FooterTextModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    private Spanned spannedText;
    private String text;
    private kotlin.jvm.functions.Function0 clickListener;
    private int padding;
    private int textColor;

    /**
     * Invoked on every click of the footer view; when no listener is set, the click does nothing.
     */
    private static final void notifyClick(FooterTextModel that, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(that, StringLookup.lookup(2541));
        kotlin.jvm.functions.Function0 clickListener = that.clickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    public FooterTextModel() {
        // An attribute id, resolved to a color against each view's context at bind time.
        this.textColor = IntConstants.footerTextColorAttr;
        // A dimension resource id, not pixels; bindHolder converts it to pixels.
        this.padding = DimenIds.footerPadding;
    }

    public void bindHolder(FooterHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        String text = this.text;
        if (text != null) {
            holder.getFooterText().setText(text);
        }

        // Set after the plain text, so when both are non-null the styled text is what shows. When
        // both are null, the view keeps whatever text it already had.
        Spanned spannedText = this.spannedText;
        if (spannedText != null) {
            holder.getFooterText().setText(spannedText);
        }

        EufemiaTextView footerText = holder.getFooterText();
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = holder.getFooterText().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        footerText.setTextColor(themeUtils.getDefaultColor2(context, this.textColor));
        // The handler is attached even when no listener is set. It reads clickListener at click
        // time, so a listener set later still fires.
        footerText.setOnClickListener((v) -> {
            notifyClick(this, v);
        });
        // All four sides use the same resource. getDimensionPixelOffset truncates, so 12.6 pixels
        // becomes 12.
        int left = footerText.getContext().getResources().getDimensionPixelOffset(this.padding);
        int top = footerText.getContext().getResources().getDimensionPixelOffset(this.padding);
        int right = footerText.getContext().getResources().getDimensionPixelOffset(this.padding);
        int bottom = footerText.getContext().getResources().getDimensionPixelOffset(this.padding);
        footerText.setPadding(left, top, right, bottom);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText11(String text) {
        this.text = text;
    }

    public final Spanned getSpannedText() {
        return this.spannedText;
    }

    public final void setSpannedText(Spanned spannedText) {
        this.spannedText = spannedText;
    }

    public final kotlin.jvm.functions.Function0 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.clickListener = clickListener;
    }

    public final int getPadding() {
        return this.padding;
    }

    /**
     * Takes a dimension resource id, not a pixel size.
     */
    public final void setPadding(int padding) {
        this.padding = padding;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * Takes a theme attribute id, not a color value.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindHolder((FooterTextModel.FooterHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((FooterTextModel.FooterHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.footerTextLayout;
    }

    /**
     * Inner class, so each holder keeps a reference to the model instance that created it.
     */
    public final class FooterHolder extends com.airbnb.epoxy.EpoxyHolder {
        public EufemiaTextView footerText;

        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.lookup(6612));
            EufemiaTextView tvTitleItemFooterText = ConstraintTextBinding2.bind(itemView).text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitleItemFooterText, "tvTitleItemFooterText");
            this.setFooterText(tvTitleItemFooterText);
        }

        public FooterHolder() {
        }

        /**
         * Throws until bindView has set the view.
         */
        public final EufemiaTextView getFooterText() {
            EufemiaTextView footerText = this.footerText;
            if (footerText == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvFooterText");
            }

            return footerText;
        }

        public final void setFooterText(EufemiaTextView footerText) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerText, "<set-?>");
            this.footerText = footerText;
        }
    }
}
