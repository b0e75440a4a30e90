/*
 * Binds an Epoxy row that shows a heading string and an optional second text over a themed
 * background with padding. The holder's bindView takes the three views it needs from a
 * TwoTextLinearBinding. After that, bind hands the holder to bindHolder, which reads the views
 * through getters that throw until bindView has filled them. The four model fields are set through
 * setters and take effect only at the next bindHolder call, which writes every one of them to the
 * views.
 */
package app.ui.models;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants.IntConstants;

import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;

import app.ui.binding.TwoTextLinearBinding;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class DescriptionItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<DescriptionItemModel.DescriptionHolder> {
    /**
     * Null by default. A null or whitespace-only value hides the second text view.
     */
    private String description;
    /**
     * The value is not applied as is: bindHolder passes it through ThemeUtils.getDefaultColor2
     * with the item's context.
     */
    private int backgroundColor = IntConstants.defaultBackgroundColor;
    /**
     * A dimension resource id, not pixels. It is resolved with getDimension at bind time and used
     * only as the top padding.
     */
    private int paddingDimen = DimenIds.defaultTopPadding;
    /**
     * Starts as a looked-up string. Its setter rejects null, so bindHolder always has a non-null
     * heading.
     */
    private String titleText = StringLookup.get(5146);

    /**
     * Every field is written on every call, so a recycled holder shows only this model's values.
     * Note that descriptionView receives titleText and descriptionTitleView receives description.
     */
    public void bindHolder(DescriptionHolder holder) {
        boolean blank;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getDescriptionView().setText(this.titleText);
        String str = this.description;
        View descriptionTitleView = holder.getDescriptionTitleView();
        // isBlank is true for whitespace-only text, so "  " hides the view exactly as null does.
        if (str == null || StringsKt.isBlank(str)) {
            blank = true;
        } else {
            blank = false;
        }
        // The title row is hidden when there is no title text.
        descriptionTitleView.setVisibility(blank ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a null description clears any text left
        // on a reused view.
        holder.getDescriptionTitleView().setText(this.description);
        holder.getItemView().setBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), this.backgroundColor));
        Resources resources = holder.getItemView().getResources();
        // getDimension returns float pixels and the cast truncates. For example, 16.5px becomes
        // 16. The same value is used for the left and right padding.
        int horizontal = (int) resources.getDimension(DimenIds.horizontalPadding);
        Resources resources2 = holder.getItemView().getResources();
        int top = (int) resources2.getDimension(this.paddingDimen);
        // The bottom padding is fixed at zero. Only the top padding varies, through paddingDimen.
        holder.getItemView().setPadding(horizontal, top, horizontal, 0);
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getPaddingDimen() {
        return this.paddingDimen;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setTitleText(String titleText) {
        // Kotlin's null check throws on null, so setTitleText(null) fails here and never reaches
        // the field.
        Intrinsics.checkNotNullParameter(titleText, "<set-?>");
        this.titleText = titleText;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPaddingDimen(int paddingDimen) {
        this.paddingDimen = paddingDimen;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout id comes from AttributeIdsJ. Its views must match what
        // TwoTextLinearBinding.bind expects in bindView.
        return AttributeIdsJ.itemDescription;
    }

    @Override
    public void bind(DescriptionHolder object) {
        bindHolder(object);
    }

    /**
     * An inner holder that caches the three views. The fields are public, but the setters refuse
     * null, and the getters throw while a field is still null.
     */
    public final class DescriptionHolder extends com.airbnb.epoxy.EpoxyHolder {
        public View itemView;
        public TextView descriptionView;
        public TextView descriptionTitleView;

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            // This call always throws, so the getters fail until bindView has run and the return is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final TextView getDescriptionView() {
            TextView textView = this.descriptionView;
            if (textView != null) {
                return textView;
            }
            // The error names tvDescription, not the field name, so the message points at the view
            // id in the binding.
            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
            return null;
        }

        public final TextView getDescriptionTitleView() {
            TextView textView = this.descriptionTitleView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionTitle");
            return null;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(1191));
            // The binding maps layout to itemView, textOne to descriptionView and textTwo to
            // descriptionTitleView. bindHolder relies on that pairing.
            TwoTextLinearBinding binding = TwoTextLinearBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            LinearLayout linearLayout = binding.layout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "clItemDescription");
            setItemView(linearLayout);
            EufemiaTextView eufemiaTextView = binding.textOne;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleItemDescriptionText");
            setDescriptionView(eufemiaTextView);
            EufemiaTextView eufemiaTextView2 = binding.textTwo;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvTitleItemDescriptionTitle");
            setDescriptionTitleView(eufemiaTextView2);
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setDescriptionView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.descriptionView = textView;
        }

        public final void setDescriptionTitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.descriptionTitleView = textView;
        }
    }
}
