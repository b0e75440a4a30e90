/*
 * Binds an abstract payment-flow row's values into a ProgressStatsBinding layout. The binding is
 * created by the holder's bindView. bindViews then copies the title, subtitle, detail, footnote,
 * icon, progress indicator and an optional error string into it, hiding each optional view whose
 * value is null. hintEnabled chooses between an editable style (clickable, primary text colour,
 * click listener attached) and a read-only style (not clickable, secondary colours and tints).
 * unbindViews removes the click listener again when the row is released.
 */
package app.paymentflow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import app.constants.IntConstants;
import resourceids.DrawableIds;
import app.flow.screens.LayoutIds;

import app.ui.binding.ProgressStatsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import theme2.ThemeUtils;

public abstract class PaymentItemBase extends EditTextModel {

    /**
     * Rows show this placeholder drawable until updateIconRes replaces it.
     */
    private int iconRes = DrawableIds.itemPlaceholder;

    private String detail;

    public View.OnClickListener onClickListener;

    private boolean showAccessory;

    private String subtitle;

    public String title;

    private String footnote;

    /**
     * This holds a string resource id, not text. A null value hides the footer.
     */
    private Integer errorResId;

    public void bindViews(PaymentItemHolder holder) {
        // The Kotlin null check throws on a null holder before anything is bound.
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(8204));
        // The parent's bind runs before any views are filled, so the values set below are the last
        // ones written.
        super.bind((ViewHolder) holder);
        ProgressStatsBinding binding = holder.getBinding();
        // getTitle goes to Intrinsics.throwUninitializedPropertyAccessException when title was never set, so title must be assigned before
        // binding.
        binding.labelSecond.setText(getTitle());
        EufemiaTextView textView = binding.labelFirst;
        textView.setText(subtitle);
        // Only null hides the subtitle. An empty string keeps the label visible but blank, and the
        // same rule applies to detail and footnote.
        textView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        binding.progressBar.setVisibility(showAccessory ? View.VISIBLE : View.GONE);
        binding.iconSecond.setImageResource(iconRes);
        binding.header.text.setText(detail);
        binding.header.getRoot().setVisibility(detail == null ? View.GONE : View.VISIBLE);
        EufemiaTextView textView1 = binding.labelThird;
        textView1.setText(footnote);
        textView1.setVisibility(footnote == null ? View.GONE : View.VISIBLE);

        if (errorResId != null) {
            // The Integer is unboxed and resolved with getString, so it must name an existing
            // string resource or the lookup throws.
            binding.footer.text.setText(binding.getRoot().getContext().getString(errorResId));
            binding.footer.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.footer.getRoot().setVisibility(View.GONE);
        }

        // When hintEnabled is true, the row becomes clickable, iconFirst replaces iconThird, and
        // labelSecond takes the primary text colour.
        if (hintEnabled) {
            binding.getRoot().setClickable(true);
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int color = themeUtils.getDefaultColor2(context, IntConstants.primaryTextColor);
            binding.labelSecond.setTextColor(color);
            binding.labelSecond.setTextColor(color);
            binding.iconFirst.setVisibility(View.VISIBLE);
            binding.iconThird.setVisibility(View.GONE);
            // getOnClickListener goes to Intrinsics.throwUninitializedPropertyAccessException if no listener was set, so editable rows
            // need one.
            binding.getRoot().setOnClickListener(getOnClickListener());
        } else {
            // When read-only, labelSecond first gets a plain secondary colour, then the
            // ColorStateList set further down, and that later value is the one that stays.
            binding.getRoot().setClickable(false);
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            binding.labelSecond.setTextColor(themeUtils.getDefaultColor2(binding.getRoot().getContext(), IntConstants.secondaryTextColor));
            binding.labelFirst.setTextColor(themeUtils.getDefaultColor2(binding.getRoot().getContext(), IntConstants.secondaryTextColor));
            binding.iconFirst.setVisibility(View.GONE);
            binding.iconThird.setVisibility(View.VISIBLE);
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ColorStateList defaultColorStateList = themeUtils.getColorStateList2(context, IntConstants.secondaryTextColor);
            binding.labelThird.setTextColor(defaultColorStateList);
            binding.labelSecond.setTextColor(defaultColorStateList);
            // The icon is tinted with the same secondary state list as the labels, so it matches
            // the dimmed text.
            binding.iconSecond.setImageTintList(defaultColorStateList);
        }
    }

    @Override
    public void bind(Object object) {
        bindViews((PaymentItemHolder) object);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindViews((PaymentItemHolder) holder);
    }

    public void unbindViews(PaymentItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind((ViewHolder) holder);
        // Clearing the listener stops a recycled view from still running this row's click handler
        // after it is reused.
        holder.getBinding().getRoot().setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.paymentFlowItem;
    }

    /**
     * These getters return the stored values as they are, apart from getTitle and
     * getOnClickListener, which throw when their value is null.
     */
    public final int getIconRes() {
        return iconRes;
    }

    public final View.OnClickListener getOnClickListener() {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            return onClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
        return null;
    }

    public final String getTitle() {
        String str = title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final String getDetail() {
        return detail;
    }

    public final boolean isShowAccessory() {
        return showAccessory;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getFootnote() {
        return footnote;
    }

    public final Integer getErrorResId() {
        return errorResId;
    }

    public final void updateIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public final void setDetail(String str) {
        detail = str;
    }

    public final void setShowAccessory(boolean z) {
        showAccessory = z;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setFootnote(String str) {
        this.footnote = str;
    }

    public final void setErrorResId(Integer num) {
        this.errorResId = num;
    }

    /**
     * Holds the row's view binding. bindView must run before getBinding, which throws while
     * binding is still null.
     */
    public final class PaymentItemHolder extends ViewHolder {
        public ProgressStatsBinding binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.a(766));
            ProgressStatsBinding bind = ProgressStatsBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            // The binding is stored before getBinding is read on the next line, so that read
            // cannot fail.
            setBinding(bind);
            super.setView(getBinding().getRoot());
        }

        public final ProgressStatsBinding getBinding() {
            ProgressStatsBinding progressStatsBinding = this.binding;
            if (progressStatsBinding != null) {
                return progressStatsBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(ProgressStatsBinding progressStatsBinding) {
            Intrinsics.checkNotNullParameter(progressStatsBinding, "<set-?>");
            this.binding = progressStatsBinding;
        }
    }
}
