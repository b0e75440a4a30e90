/*
 * Shows one salary transaction row in an Epoxy list. bind reads the stored transaction, takes
 * background and text colours from the current theme and tints the row background. It then writes
 * the formatted amount, display text and date parts into views kept by TransactionSalaryHolder,
 * and wires the click. The holder fills its view fields from FourTextGridBinding in bindView,
 * which has to run before bind, since each getter throws while its field is still null. A click
 * hands the transaction's account DTO to the optional listener, and an optional hint adds a spoken
 * label for the click action.
 */
package app.listitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.dto.TransactionItem;

import app.constants2.AttributeIdsJ;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FourTextGridBinding;

import strings.StringLookup;

import app.constants.IntConstants;
import theme2.ThemeUtils;
import resourceids.DrawableIds;
import app.ui.AccessibilityUtilsKt;
import app.ui.CustomActionAccessibilityDelegate;
import kotlin.jvm.functions.Function1;

/**
 * Abstract, so a subclass has to create the holder. The three fields below hold the row data and
 * stay null until set.
 */
public abstract class TransactionSalaryBaseModel extends EpoxyModelWithHolder {

    /**
     * When null, bind returns before touching any view and a click does nothing.
     */
    private TransactionItem transaction;
    /**
     * Receives the account transaction DTO of the clicked row, not the TransactionItem wrapper.
     */
    private Function1 clickListener;
    /**
     * Only a non-null hint makes bind install the accessibility delegate.
     */
    private String accessibilityActionHint;


    private void bindClickListener(TransactionSalaryHolder holder) {
        // A new listener replaces any earlier one on the row view at every bind. The lambda
        // captures this model rather than its values.
        holder.getItemView().setOnClickListener(view -> onItemClicked(this, view));
    }

    // Hands the clicked transaction to the listener that is set at click time.
    private static final void onItemClicked(TransactionSalaryBaseModel model, View view) {
        // Both checks have to pass; with no transaction or no listener the click is dropped
        // silently.
        TransactionItem data = model.transaction;
        if (data != null) {
            Function1 clickListener = model.clickListener;
            if (clickListener != null) {
                clickListener.invoke(data.getAccountTransactionDto());
            }
        }
    }

    public void bind(TransactionSalaryHolder holder) {
        TransactionItem data = this.transaction;
        if (data == null) {
            return;
        }
        // Alpha is set to fully opaque on every bind, so a reused view shows at full strength
        // whatever alpha it had before.
        holder.getItemView().setAlpha(1.0F);
        if (accessibilityActionHint != null) {
            // Announces the hint as the label of the click action.
            ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(
                    MapsKt.mapOf(
                            new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, accessibilityActionHint)
                    )
            ));
        }

        final ThemeUtils themeUtils = ThemeUtils.INSTANCE;

        // Each colour is read through the row view's context, so it follows the theme that context
        // carries. The not-null check throws at once if getContext returned null.
        Context context = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int backgroundColor = themeUtils.getDefaultColor2(context, IntConstants.backgroundAttr);

        context = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int textColor = themeUtils.getDefaultColor2(context, IntConstants.textAttr);

        context = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The chevron tint uses the same text attribute as the labels, so the icon and the text
        // share one colour.
        int iconColor = themeUtils.getDefaultColor2(context, IntConstants.textAttr);

        holder.getTvMerchantOrUserText().setTextColor(textColor);
        holder.getTvAmount().setTextColor(textColor);

        holder.getTvDayOfWeek().setTextColor(textColor);
        holder.getTvDayOfMonth().setTextColor(textColor);
        holder.getIvChevron().setColorFilter(iconColor);
        holder.getItemView().setBackgroundColor(backgroundColor);

        // The tinted drawable then replaces the plain colour background set just above. When the
        // resource yields null, setBackground(null) leaves the row with no background drawable.
        Drawable foregroundDrawable = ContextCompat.getDrawable(holder.getItemView().getContext(), DrawableIds.itemBackground);
        if (foregroundDrawable != null) {
            foregroundDrawable.setTint(backgroundColor);
        }
        holder.getItemView().setBackground(foregroundDrawable);

        // The value of the display amount goes through the shared currency formatter, and the
        // result becomes the amount text.
        String amount = CurrencyFormatter.INSTANCE.formatBigDecimal(data.getAccountTransactionDto().getDisplayAmount().getValue());

        holder.getTvAmount().setText(amount);
        holder.getTvMerchantOrUserText().setText(data.getAccountTransactionDto().getDisplayText());
        // The day of month is written as a bare number, so a display date on the 7th shows "7".
        // The day name beside it comes from the short-name formatter.
        holder.getTvDayOfMonth().setText(
                String.valueOf(data.getAccountTransactionDto().getDisplayDate().getDayOfMonth())
        );
        holder.getTvDayOfWeek().setText(DateUtils.INSTANCE.formatShortDayName(data.getAccountTransactionDto().getDisplayDate()));
        // The column gets one content description holding the formatted date, so assistive tools
        // read the date as a whole instead of two separate texts.
        holder.getLlDayAndDate().setContentDescription(AccessibilityUtilsKt.formatDate(data.getAccountTransactionDto().getDisplayDate()));
        this.bindClickListener(holder);

    }

    /**
     * Both overloads cast to this holder type, so a holder of any other type fails with
     * ClassCastException.
     */
    @Override
    public void bind(Object holder) {
        bind((TransactionSalaryHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TransactionSalaryHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        // The layout id comes from a constant table. The holder's bindView expects that layout to
        // contain the FourTextGridBinding views.
        return AttributeIdsJ.layoutRes;
    }

    /**
     * A non-static inner holder, so each instance belongs to an enclosing model. Its fields stay
     * null until bindView fills them.
     */
    public final class TransactionSalaryHolder extends EpoxyHolder {

        public View itemView;
        public TextView tvAmount;
        public TextView tvMerchantOrUserText;
        public TextView tvDayOfMonth;
        public TextView tvDayOfWeek;
        public LinearLayout llDayAndDate;
        public ImageView ivChevron;

        /**
         * Every getter checks its field and passes the field name to Intrinsics.throwUninitializedPropertyAccessException when it is still null.
         */
        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                return null;
            }
        }

        public final ImageView getIvChevron() {
            ImageView view = this.ivChevron;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivChevron");
                return null;
            }
        }

        public final LinearLayout getLlDayAndDate() {
            LinearLayout view = this.llDayAndDate;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("llDayAndDate");
                return null;
            }
        }

        public final TextView getTvAmount() {
            TextView view = this.tvAmount;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvAmount");
                return null;
            }
        }

        public final TextView getTvDayOfMonth() {
            TextView view = this.tvDayOfMonth;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvDayOfMonth");
                return null;
            }
        }

        public final TextView getTvDayOfWeek() {
            TextView view = this.tvDayOfWeek;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvDayOfWeek");
                return null;
            }
        }

        public final TextView getTvMerchantOrUserText() {
            TextView view = this.tvMerchantOrUserText;
            if (view != null) {
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvMerchantOrUserText");
                return null;
            }
        }

        /**
         * Each setter rejects null through checkNotNullParameter, so once bindView has run, every
         * getter returns a view.
         */
        public final void setItemView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "<set-?>");
            this.itemView = itemView;
        }

        public final void setIvChevron(ImageView ivChevron) {
            Intrinsics.checkNotNullParameter(ivChevron, "<set-?>");
            this.ivChevron = ivChevron;
        }

        public final void setLlDayAndDate(LinearLayout llDayAndDate) {
            Intrinsics.checkNotNullParameter(llDayAndDate, "<set-?>");
            this.llDayAndDate = llDayAndDate;
        }

        public final void setTvAmount(TextView tvAmount) {
            Intrinsics.checkNotNullParameter(tvAmount, "<set-?>");
            this.tvAmount = tvAmount;
        }

        public final void setTvDayOfMonth(TextView tvDayOfMonth) {
            Intrinsics.checkNotNullParameter(tvDayOfMonth, "<set-?>");
            this.tvDayOfMonth = tvDayOfMonth;
        }

        public final void setTvDayOfWeek(TextView tvDayOfWeek) {
            Intrinsics.checkNotNullParameter(tvDayOfWeek, "<set-?>");
            this.tvDayOfWeek = tvDayOfWeek;
        }

        public final void setTvMerchantOrUserText(TextView tvMerchantOrUserText) {
            Intrinsics.checkNotNullParameter(tvMerchantOrUserText, "<set-?>");
            this.tvMerchantOrUserText = tvMerchantOrUserText;
        }


        @Override
        protected void bindView(View view) {
            // The parameter name for the null check comes from the lookup table.
            // FourTextGridBinding.bind looks up its child views inside view, so view has to be
            // inflated from that layout.
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(772));
            FourTextGridBinding binding = FourTextGridBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.setItemView(root);
            // The binding's generic slots map to parts of the row. The first text is the amount,
            // the fourth the merchant or user text, the second the day of month and the third the
            // day name. The left column holds both date texts, and the first image is the chevron.
            EufemiaTextView textView = binding.firstText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvAmount");
            this.setTvAmount(textView);
            textView = binding.fourthText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvMerchantOrUserText");
            this.setTvMerchantOrUserText(textView);
            textView = binding.secondText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDayOfMonth");
            this.setTvDayOfMonth(textView);
            textView = binding.thirdText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDayOfWeek");
            this.setTvDayOfWeek(textView);
            LinearLayout dayAndDate = binding.leftColumn;
            Intrinsics.checkNotNullExpressionValue(dayAndDate, "llDayAndDate");
            this.setLlDayAndDate(dayAndDate);
            ImageView chevron = binding.firstImage;
            Intrinsics.checkNotNullExpressionValue(chevron, "ivChevron");
            this.setIvChevron(chevron);
        }
    }

    /**
     * These plain accessors are what the subclass's equals, hashCode and toString read.
     */
    public final TransactionItem getTransaction() {
        return transaction;
    }

    public final void setTransaction(TransactionItem transaction) {
        this.transaction = transaction;
    }

    public final Function1 getClickListener() {
        return clickListener;
    }

    /**
     * Changing the listener takes effect at the next click without a rebind, because the click
     * handler reads this field when it fires.
     */
    public final void setClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    public final String getAccessibilityActionHint() {
        return accessibilityActionHint;
    }

    public final void setAccessibilityActionHint(String accessibilityActionHint) {
        this.accessibilityActionHint = accessibilityActionHint;
    }
}
