/*
 * Abstract Epoxy model for a row of three text views, a title, a top text and a bottom text, bound
 * into layout_text_item. The model holds the strings, a text style for each view and two theme
 * values for background and title color. bind passes those values through ThemeUtils with the
 * row's context and applies everything to the TextItemHolder. Empty top or bottom text hides its
 * view. TextItemHolder looks up its views through TripleTextBinding, and its getters throw until
 * that lookup has run.
 */
package app.ui.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TripleTextBinding;

import attrs.ThemeAttrs;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import strings.StringLookup;

import theme2.ThemeUtils;

/**
 * Typed on TextItemHolder, so bind receives that holder without a cast.
 */
public abstract class TextItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TextItemModel.TextItemHolder> {
    /**
     * Shown in titleView, and never null once set through setTitle.
     */
    private String title;
    private String topText;
    private String bottomText;
    private EufemiaTextView.EufemiaTextStyle titleStyle = EufemiaTextView.EufemiaTextStyle.TITLE_LARGE;
    private EufemiaTextView.EufemiaTextStyle topTextStyle;
    private EufemiaTextView.EufemiaTextStyle bottomTextStyle;
    /**
     * These hold the values handed to ThemeUtils.getDefaultColor2 on every bind, not final colors.
     * Setters must be given the same kind of value as these defaults.
     */
    private int backgroundColor = ThemeAttrs.backgroundColor;
    private int textColor = ThemeAttrs.textColor;

    {
        // All three texts start from the same looked-up string, which bind then shows or hides by
        // its length.
        String defaultText = StringLookup.get(6192);
        this.title = defaultText;
        this.topText = defaultText;
        this.bottomText = defaultText;
        // The top and bottom texts share FOOTNOTE as their starting style.
        EufemiaTextView.EufemiaTextStyle eufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.FOOTNOTE;
        this.topTextStyle = eufemiaTextStyle;
        this.bottomTextStyle = eufemiaTextStyle;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getBottomText() {
        return this.bottomText;
    }

    public final EufemiaTextView.EufemiaTextStyle getBottomTextStyle() {
        return this.bottomTextStyle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final EufemiaTextView.EufemiaTextStyle getTitleStyle() {
        return this.titleStyle;
    }

    public final String getTopText() {
        return this.topText;
    }

    public final EufemiaTextView.EufemiaTextStyle getTopTextStyle() {
        return this.topTextStyle;
    }

    public final void setBackgroundColor(int i) {
        this.backgroundColor = i;
    }

    public final void setBottomText(String str) {
        // This setter and the other text setters reject null, so they never store null for the
        // length() checks in bind.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.bottomText = str;
    }

    public final void setBottomTextStyle(EufemiaTextView.EufemiaTextStyle eufemiaTextStyle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextStyle, "<set-?>");
        this.bottomTextStyle = eufemiaTextStyle;
    }

    public final void setTitle(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setTextColor(int i) {
        // Stored as is. The value is only used when bind hands it to getDefaultColor2.
        this.textColor = i;
    }

    public final void setTitleStyle(EufemiaTextView.EufemiaTextStyle eufemiaTextStyle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextStyle, "<set-?>");
        this.titleStyle = eufemiaTextStyle;
    }

    public final void setTopText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.topText = str;
    }

    public final void setTopTextStyle(EufemiaTextView.EufemiaTextStyle eufemiaTextStyle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextStyle, "<set-?>");
        this.topTextStyle = eufemiaTextStyle;
    }

    // Untyped entry point from the base model, delegates to bind

    /**
     * The layout must contain the three text views that the holder looks up in bindView(View).
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_text_item;
    }

    // Holder-typed entry point from the base model, delegates to bind

    public void bind(TextItemHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.getItemView();
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = holder.getItemView().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The background goes on the root item view, not on a text view.
        view.setBackgroundColor(themeUtils.getDefaultColor2(context, this.backgroundColor));
        // Title text, style and color are all set on every bind.
        holder.getTitleView().setText(this.title);
        holder.getTitleView().setEufemiaTextStyle(this.titleStyle);
        TextView titleView = holder.getTitleView();
        Context context2 = holder.getItemView().getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The text color is set on the title only, so the top and bottom texts keep whatever color
        // they already have.
        titleView.setTextColor(themeUtils.getDefaultColor2(context2, this.textColor));
        // Empty top text hides the view instead of leaving a blank line. Non-empty
        // text sets it back to VISIBLE, which recycled holders depend on.
        holder.getTopTextView().setVisibility(this.topText.length() > 0 ? View.VISIBLE : View.GONE);
        holder.getTopTextView().setText(this.topText);
        // The top style is applied even when the view is GONE, so it is in place if a later bind
        // shows the view.
        holder.getTopTextView().setEufemiaTextStyle(this.topTextStyle);
        // The bottom text follows the same rule: "" gives GONE and "x" gives VISIBLE. Only an
        // empty string hides it, so " " stays VISIBLE and shows a blank line.
        holder.getBottomTextView().setVisibility(this.bottomText.length() > 0 ? View.VISIBLE : View.GONE);
        holder.getBottomTextView().setText(this.bottomText);
        holder.getBottomTextView().setEufemiaTextStyle(this.bottomTextStyle);
    }

    /**
     * Holds the views of one row. The fields are set only in bindView(View). Each getter hands its field
     * name to Intrinsics.throwUninitializedPropertyAccessException when the field is still unset, so the getters are only meant for use after
     * bindView(View) has run.
     */
    public static final class TextItemHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * Public fields filled by bindView(View) through the setters below. Reading them directly
         * skips the getters' uninitialized checks.
         */
        public TripleTextBinding binding;
        public View itemView;
        public EufemiaTextView titleView;
        public EufemiaTextView topTextView;
        public EufemiaTextView bottomTextView;

        @Override
        protected void bindView(View itemView) {
            // Rejects a null view before binding.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.get(2976));
            // Wraps the row view in TripleTextBinding, and all four fields come from it.
            TripleTextBinding bind = TripleTextBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            // The root ConstraintLayout becomes itemView, the view that bind colors.
            ConstraintLayout root = getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            // titleText becomes titleView, subtitleText becomes topTextView and valueText becomes
            // bottomTextView.
            EufemiaTextView tvTitleItemText = getBinding().titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitleItemText, "tvTitleItemText");
            setTitleView(tvTitleItemText);
            EufemiaTextView tvTopTextItemText = getBinding().subtitleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTopTextItemText, "tvTopTextItemText");
            setTopTextView(tvTopTextItemText);
            EufemiaTextView tvBottomTextItemText = getBinding().valueText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvBottomTextItemText, "tvBottomTextItemText");
            setBottomTextView(tvBottomTextItemText);
        }

        public final TripleTextBinding getBinding() {
            TripleTextBinding tripleTextBinding = this.binding;
            if (tripleTextBinding != null) {
                return tripleTextBinding;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final EufemiaTextView getBottomTextView() {
            EufemiaTextView textView = this.bottomTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomTextView");
            return null;
        }

        /**
         * bind reads this for both the background and the context it passes to getDefaultColor2.
         */
        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final EufemiaTextView getTitleView() {
            EufemiaTextView textView = this.titleView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final EufemiaTextView getTopTextView() {
            EufemiaTextView textView = this.topTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topTextView");
            return null;
        }

        public final void setBinding(TripleTextBinding tripleTextBinding) {
            // Like every holder setter, this rejects null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripleTextBinding, "<set-?>");
            this.binding = tripleTextBinding;
        }

        public final void setBottomTextView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.bottomTextView = textView;
        }

        public final void setItemView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setTitleView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.titleView = textView;
        }

        public final void setTopTextView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.topTextView = textView;
        }
    }
}
