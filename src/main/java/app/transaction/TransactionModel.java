/*
 * Binds one spending transaction to a row in an Epoxy list. bindHolder fills the amount, merchant
 * text and dates from the item's DTO, sets the edit-mode checkbox and the click handlers, then
 * calls bindColors to choose normal or reserved styling and bindAccessibilityText to build the
 * spoken description. The item, the reserved text and the three listener fields are set from
 * outside before binding. The lambdas installed on the row capture the model, so they read these
 * fields at tap time, not bind time. TransactionHolder takes its views from the inflated binding
 * in bindView, and unbind detaches the handlers that bindHolder installs.
 */
package app.transaction;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.card.epoxy.EpoxyMoney;
import app.card.epoxy.MoneyFormatter;
import app.constants.IntConstants;
import resources.Drawables;
import res.Layouts;
import resources.Strings;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.binding.CheckboxListBinding;
import app.ui.binding.FrameContainerBinding;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.TintedShaderDrawable;
import no.mivarex.minbank.models.dto.SpendingTransactionDto;
import no.mivarex.minbank.models.dto.SpendingTransactionItem;
import resourceids.DrawableIds;
import theme2.ThemeUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

/**
 * Left abstract. TransactionModelBuilder supplies createNewHolder and the chained setters, which
 * call onMutation before writing these fields.
 */
public abstract class TransactionModel extends EpoxyModelWithHolder {
    /**
     * Row data. When it is null, bindHolder skips all content. bindColors then applies normal
     * colours, and bindAccessibilityText returns without changing anything.
     */
    private SpendingTransactionItem item;

    /**
     * Label shown in the reserved view. The reserved styling in bindColors is applied only when
     * the DTO's hideInd flag is set and this is non-null.
     */
    private String reservedText;

    /**
     * Receives the SpendingTransactionDto on a tap outside edit mode. Whether it is set also
     * decides the chevron's visibility and whether setClickListeners installs a click handler at
     * all.
     */
    private Function1 clickListener;

    /**
     * Called with the item and the new checked state. The call comes either from a pressed
     * checkbox or from a row tap in edit mode.
     */
    private Function2 selectionListener;

    /**
     * Invoked without arguments on a long press of the row.
     */
    private kotlin.jvm.functions.Function0 longClickListener;

    /**
     * Checked-change callback for the selection checkbox. bindHolder attaches it and unbind
     * removes it.
     */
    private static final void onSelectionChanged(TransactionModel transactionModel, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(transactionModel, StringLookup.get(6140));
        // Only user presses are reported, not programmatic changes
        if (compoundButton.isPressed()) {
            Function2 selectionListener = transactionModel.selectionListener;
            if (selectionListener != null) {
                // Passes the whole item, while the click listener receives only the DTO.
                selectionListener.invoke(transactionModel.item, Boolean.valueOf(isChecked));
            }
        }
    }

    /**
     * Accessibility setup for edit mode. The row is announced as a checkable item that mirrors the
     * checkbox, and its content description holds the display text and the absolute amount.
     */
    private final void bindSelectedAccessibility(TransactionHolder holder) {
        // The delegate reads the checkbox when each event or node is built, so the announced
        // checked state follows later toggles without a rebind.
        ViewCompat.setAccessibilityDelegate(holder.getItemView(), new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                Intrinsics.checkNotNullParameter(host, StringLookup.get(7326));
                Intrinsics.checkNotNullParameter(event, "event");
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(holder.getSelectionView().isChecked());
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(holder.getSelectionView().isChecked());
            }
        });
        View itemView = holder.getItemView();
        StringBuilder sb = new StringBuilder();
        SpendingTransactionItem spendingTransactionItem = this.item;
        if (spendingTransactionItem != null) {
            String displayText = spendingTransactionItem.getSpendingTransactionDto().getDisplayText();
            String currency = spendingTransactionItem.getSpendingTransactionDto().getDisplayAmount().getCurrency();
            // abs() drops the sign, so an amount of -250.00 is read out as 250.00; the description
            // never carries a sign.
            BigDecimal bigDecimalAbs = spendingTransactionItem.getSpendingTransactionDto().getDisplayAmount().getValue().abs();
            Intrinsics.checkNotNullExpressionValue(bigDecimalAbs, "abs(...)");
            // Formats the currency and the absolute value with the formatter's default options.
            String formattedAmount = MoneyFormatter.formatDefaults(new EpoxyMoney(currency, bigDecimalAbs), null, false, 3, null);
            // Gives the display text followed by a semicolon, a newline, the formatted amount and
            // a trailing newline.
            sb.append(displayText + ";");
            Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
            sb.append('\n');
            Intrinsics.checkNotNullExpressionValue(sb, "append('\\n')");
            sb.append(formattedAmount);
            Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
            sb.append('\n');
            Intrinsics.checkNotNullExpressionValue(sb, "append('\\n')");
        }
        // When item is null the builder stays empty, so the content description is set to an empty
        // string.
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        itemView.setContentDescription(string);
    }

    /**
     * In edit mode, hands off to bindSelectedAccessibility. Otherwise sets a newline-joined
     * description and installs a delegate that labels the click action as expand. Does nothing
     * when item is null, which leaves any earlier description and delegate on the view.
     */
    private final void bindAccessibilityText(TransactionHolder holder) {
        String reservedPrefix;
        SpendingTransactionItem spendingTransactionItem = this.item;
        if (spendingTransactionItem != null) {
            if (spendingTransactionItem.getInEditMode()) {
                bindSelectedAccessibility(holder);
                return;
            }
            Context context = holder.getItemView().getContext();
            // The prefix wraps whatever the reserved view currently shows. bindHolder runs
            // bindColors before this, so that view already holds reservedText for this item when
            // reservedText is non-null.
            if (spendingTransactionItem.getSpendingTransactionDto().getHideInd()) {
                reservedPrefix = context.getString(Strings.accessibility_prefix_reserved, holder.getReservedView().getText());
            } else {
                reservedPrefix = "";
            }
            Intrinsics.checkNotNull(reservedPrefix);
            String displayText = spendingTransactionItem.getSpendingTransactionDto().getDisplayText();
            // Every "." in the formatted date becomes a space. For example, "05.03" becomes "05
            // 03".
            String date = kotlin.text.StringsKt.replace(DateUtils.INSTANCE.formatDate(spendingTransactionItem.getSpendingTransactionDto().getDisplayDate()), ".", " ", false);
            String currency = spendingTransactionItem.getSpendingTransactionDto().getDisplayAmount().getCurrency();
            BigDecimal bigDecimalAbs = spendingTransactionItem.getSpendingTransactionDto().getDisplayAmount().getValue().abs();
            Intrinsics.checkNotNullExpressionValue(bigDecimalAbs, "abs(...)");
            String formattedAmount = MoneyFormatter.formatDefaults(new EpoxyMoney(currency, bigDecimalAbs), null, false, 3, null);
            // Empty parts are left out of the description
            Collection<Object> parts = new ArrayList<>();
            // The order is fixed: date, reserved prefix, display text, amount. Without a reserved
            // prefix only three lines remain, for example the date, the text and the amount.
            for (Object part : (Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{date, reservedPrefix, displayText, formattedAmount})) {
                if (((String) part).length() > 0) {
                    parts.add(part);
                }
            }
            // A limit of -1 joins every part with newlines and no prefix or postfix, so the "..."
            // truncation text is never used.
            String description = kotlin.collections.CollectionsKt.joinToString(parts, "\n", "", "", -1, "...", null);
            holder.getItemView().setContentDescription(description);
            // Setting this delegate also replaces the checkable delegate that an earlier edit-mode
            // bind may have left on a reused view.
            ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(Strings.accessibility_label_expand)))));
        }
    }

    /**
     * Chooses between reserved styling, which needs hideInd set and reservedText present, and
     * normal styling. In reserved styling a tiled pattern fills the frame, the icon is hidden and
     * the reserved label is shown.
     */
    private final void bindColors(TransactionHolder holder) {
        Context context = holder.getItemView().getContext();
        SpendingTransactionItem spendingTransactionItem = this.item;
        // Defaults to false, so a null item or a null DTO gets normal styling.
        boolean hideInd = false;
        if (spendingTransactionItem != null) {
            SpendingTransactionDto spendingTransactionDto = spendingTransactionItem.getSpendingTransactionDto();
            if (spendingTransactionDto != null) {
                hideInd = spendingTransactionDto.getHideInd();
            }
        }
        if (hideInd) {
            if (this.reservedText != null) {
                // The icon is hidden, and the repeating
                // pattern is shown as the frame background.
                holder.getBinding().icon.setVisibility(View.GONE);
                Drawable drawable = context.getDrawable(Drawables.reserved_pattern);
                Intrinsics.checkNotNull(drawable);
                // REPEAT tiles the pattern across the frame instead of stretching a single copy.
                TintedShaderDrawable tintedShaderDrawable = new TintedShaderDrawable(drawable, Shader.TileMode.REPEAT);
                CheckboxListBinding binding = holder.getBinding();
                binding.frame.setBackground(tintedShaderDrawable);
                binding.frame.setVisibility(View.VISIBLE);
                ThemeUtils themeUtils = ThemeUtils.INSTANCE;
                Intrinsics.checkNotNull(context);
                int backgroundColor = themeUtils.getDefaultColor2(context, IntConstants.itemBackgroundColor);
                int reservedTextColor = themeUtils.getDefaultColor2(context, IntConstants.reservedTextColor);
                holder.getMerchantView().setTextColor(reservedTextColor);
                holder.getAmountView().setTextColor(reservedTextColor);
                holder.getDayOfWeekView().setTextColor(reservedTextColor);
                holder.getDayOfMonthView().setTextColor(reservedTextColor);
                // setBackgroundColor replaces the tinted drawable that bindHolder set just before
                // with a solid colour.
                holder.getItemView().setBackgroundColor(backgroundColor);
                holder.getReservedView().setVisibility(View.VISIBLE);
                holder.getReservedView().setText(this.reservedText);
                return;
            }
            return;
        }
        // Normal styling resets the text colours, the reserved label and the frame that the
        // reserved path changes. This matters because holders are reused across rows with
        // different states.
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Intrinsics.checkNotNull(context);
        int textColor = themeUtils.getDefaultColor2(context, IntConstants.textColor);
        int chevronColor = themeUtils.getDefaultColor2(context, IntConstants.chevronColor);
        holder.getAmountView().setTextColor(textColor);
        holder.getDayOfMonthView().setTextColor(textColor);
        holder.getDayOfWeekView().setTextColor(textColor);
        holder.getMerchantView().setTextColor(textColor);
        // Tints the chevron image with the resolved colour.
        holder.getChevronView().setColorFilter(chevronColor);
        holder.getReservedView().setVisibility(View.GONE);
        holder.getBinding().frame.setVisibility(View.GONE);
    }

    /**
     * A click handler is installed only when clickListener is set. Without it, a row tap in edit
     * mode does nothing here, and selection goes only through the checkbox. The long-click handler
     * is always installed.
     */
    private final void setClickListeners(final TransactionHolder holder) {
        if (this.clickListener != null) {
            holder.getItemView().setOnClickListener(view -> onItemClicked(this, holder, view));
        }
        holder.getItemView().setOnLongClickListener(view -> onItemLongClicked(this, view));
    }

    /**
     * Row tap handler. Does nothing when item is null. Outside edit mode it forwards the DTO to
     * clickListener.
     */
    private static final void onItemClicked(TransactionModel transactionModel, TransactionHolder transactionHolder, View view) {
        Intrinsics.checkNotNullParameter(transactionModel, "this$0");
        Intrinsics.checkNotNullParameter(transactionHolder, "$holder");
        SpendingTransactionItem spendingTransactionItem = transactionModel.item;
        if (spendingTransactionItem == null) {
            return;
        }
        SpendingTransactionItem currentItem = transactionModel.item;
        // In edit mode a tap toggles the selection instead of opening the transaction
        if (currentItem != null ? currentItem.getInEditMode() : false) {
            // performClick toggles the checkbox. Its change callback reports only pressed changes,
            // so the selection listener is told once, here, with the state after the toggle.
            transactionHolder.getSelectionView().performClick();
            Function2 selectionListener = transactionModel.selectionListener;
            if (selectionListener != null) {
                selectionListener.invoke(transactionModel.item, Boolean.valueOf(transactionHolder.getSelectionView().isChecked()));
                return;
            }
            return;
        }
        Function1 clickListener = transactionModel.clickListener;
        if (clickListener != null) {
            clickListener.invoke(spendingTransactionItem.getSpendingTransactionDto());
        }
    }

    /**
     * Returns true even when no listener is set, so every long press is consumed and no click
     * follows it.
     */
    private static final boolean onItemLongClicked(TransactionModel transactionModel, View view) {
        Intrinsics.checkNotNullParameter(transactionModel, "this$0");
        kotlin.jvm.functions.Function0 clickListener = transactionModel.longClickListener;
        if (clickListener != null) {
            clickListener.invoke();
            return true;
        }
        return true;
    }

    /**
     * Entry point for both bind overloads. Content, handlers and edit-mode views are set only when
     * item is non-null. bindColors and bindAccessibilityText always run afterwards, in that order,
     * because the accessibility prefix reads the reserved view that bindColors fills.
     */
    public void bindHolder(TransactionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Context context = holder.getItemView().getContext();
        SpendingTransactionItem spendingTransactionItem = this.item;
        if (spendingTransactionItem != null) {
            // Resets alpha to 1 so a reused view is drawn fully opaque.
            holder.getItemView().setAlpha(1.0f);
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Intrinsics.checkNotNull(context);
            int backgroundColor = themeUtils.getDefaultColor2(context, IntConstants.itemBackgroundColor);
            // If the drawable is null it is not tinted, but it is still set, which clears the row
            // background.
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.BACKGROUND);
            if (drawable != null) {
                drawable.setTint(backgroundColor);
            }
            holder.getItemView().setBackground(drawable);
            // The chevron's visibility is derived from clickListener, so it tracks whether the row
            // has a tap action.
            holder.getChevronView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.clickListener));
            // Shows the signed value in the default locale. The accessibility descriptions use the
            // absolute value.
            holder.getAmountView().setText(CurrencyFormatter.INSTANCE.formatBigDecimal(spendingTransactionItem.getSpendingTransactionDto().getDisplayAmount().getValue(), null, java.util.Locale.getDefault(), true));
            holder.getMerchantView().setText(spendingTransactionItem.getSpendingTransactionDto().getDisplayText());
            holder.getDayOfMonthView().setText(DateUtils.INSTANCE.formatDayOfMonth(spendingTransactionItem.getSpendingTransactionDto().getDisplayDate()));
            holder.getDayOfWeekView().setText(DateUtils.INSTANCE.formatShortDayName(spendingTransactionItem.getSpendingTransactionDto().getDisplayDate()));
            setClickListeners(holder);
            // The checkbox is shown only in edit mode and is otherwise gone.
            holder.getSelectionView().setVisibility(spendingTransactionItem.getInEditMode() ? View.VISIBLE : View.GONE);
            holder.getSelectionView().setChecked(spendingTransactionItem.isSelected());
            // In edit mode leftColumn becomes invisible, which keeps its space in the layout
            // instead of removing it.
            holder.getBinding().leftColumn.setVisibility(spendingTransactionItem.getInEditMode() ? View.INVISIBLE : View.VISIBLE);
            // Attached after setChecked, and onSelectionChanged ignores changes that are not
            // pressed, so binding itself never reports a selection.
            holder.getSelectionView().setOnCheckedChangeListener((compoundButton, isChecked) -> onSelectionChanged(this, compoundButton, isChecked));
        }
        bindColors(holder);
        bindAccessibilityText(holder);
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }

    public final Function2 getSelectionListener() {
        return this.selectionListener;
    }

    public final kotlin.jvm.functions.Function0 getLongClickListener() {
        return this.longClickListener;
    }

    public final String getReservedText() {
        return this.reservedText;
    }

    public final SpendingTransactionItem getItem() {
        return this.item;
    }

    /**
     * Both bind overloads cast to TransactionHolder, which is the type that createNewHolder in
     * TransactionModelBuilder returns.
     */
    @Override
    public void bind(Object obj) {
        bindHolder((TransactionHolder) obj);
    }

    public final void setClickListener(Function1 function1) {
        this.clickListener = function1;
    }

    public final void setSelectionListener(Function2 function2) {
        this.selectionListener = function2;
    }

    public final void setLongClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.longClickListener = clickListener;
    }

    public final void setReservedText(String str) {
        this.reservedText = str;
    }

    /**
     * TransactionHolder.bindView binds this layout's root through FrameContainerBinding and reads
     * the row views from its inner binding.
     */
    @Override
    protected int getDefaultLayout() {
        return Layouts.transaction_item;
    }

    public final void setItem(SpendingTransactionItem spendingTransactionItem) {
        this.item = spendingTransactionItem;
    }

    /**
     * Detaches the three handlers so a reused view no longer calls back into this model. The
     * accessibility delegate, the description and the colours stay until the next bind overwrites
     * them.
     */
    public void unbind(TransactionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getItemView().setOnClickListener(null);
        holder.getSelectionView().setOnCheckedChangeListener(null);
        holder.getItemView().setOnLongClickListener(null);
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindHolder((TransactionHolder) holder);
    }

    /**
     * Holds the row views. Every field is filled by bindView(view), and the getters are meant for use
     * only after that.
     */
    public final class TransactionHolder extends com.airbnb.epoxy.EpoxyHolder {

        /**
         * Public fields, each filled in bindView. Each getter below throws
         * UninitializedPropertyAccessException while its field is still null.
         */
        public CheckboxListBinding binding;

        public TextView amountView;

        public ImageView chevronView;

        public TextView dayOfMonthView;

        public TextView dayOfWeekView;

        public View itemView;

        public TextView merchantView;

        public TextView reservedView;

        public CheckBox selectionView;

        public TransactionHolder() {
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(7374));
            // The view passed in is the outer frame container. The row views live in its inner
            // CheckboxListBinding, and itemView is that inner root, so handlers, background and
            // accessibility all go on the inner root.
            FrameContainerBinding frameContainerBinding = FrameContainerBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(frameContainerBinding, "bind(...)");
            CheckboxListBinding checkboxListBinding = frameContainerBinding.inner;
            Intrinsics.checkNotNullExpressionValue(checkboxListBinding, "inclIncludeTransaction");
            setBinding(checkboxListBinding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            // Binding fields map to holder roles: amountText to amount, titleText to merchant,
            // statusText to reserved, subtitleText to day of month, detailText to day of week,
            // badge to chevron, checkBox to selection.
            EufemiaTextView eufemiaTextView = getBinding().amountText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvAmount");
            setAmountView(eufemiaTextView);
            EufemiaTextView eufemiaTextView2 = getBinding().titleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvMerchantOrUserText");
            setMerchantView(eufemiaTextView2);
            EufemiaTextView eufemiaTextView3 = getBinding().statusText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView3, "tvReserved");
            setReservedView(eufemiaTextView3);
            EufemiaTextView eufemiaTextView4 = getBinding().subtitleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView4, "tvDayOfMonth");
            setDayOfMonthView(eufemiaTextView4);
            EufemiaTextView eufemiaTextView5 = getBinding().detailText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView5, "tvDayOfWeek");
            setDayOfWeekView(eufemiaTextView5);
            ImageView imageView = getBinding().badge;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivChevron");
            setChevronView(imageView);
            AppCompatCheckBox appCompatCheckBox = getBinding().checkBox;
            Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "cbSelection");
            setSelectionView(appCompatCheckBox);
        }

        /**
         * The throw always happens on null, so the null return after it is never reached.
         */
        public final CheckboxListBinding getBinding() {
            CheckboxListBinding checkboxListBinding = this.binding;
            if (checkboxListBinding != null) {
                return checkboxListBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("includeTransactionBinding");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final ImageView getChevronView() {
            ImageView imageView = this.chevronView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivChevron");
            return null;
        }

        public final CheckBox getSelectionView() {
            CheckBox checkBox = this.selectionView;
            if (checkBox != null) {
                return checkBox;
            }
            Intrinsics.throwUninitializedPropertyAccessException("selectionView");
            return null;
        }

        public final TextView getAmountView() {
            TextView textView = this.amountView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvAmount");
            return null;
        }

        public final TextView getDayOfMonthView() {
            TextView textView = this.dayOfMonthView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDayOfMonth");
            return null;
        }

        public final TextView getDayOfWeekView() {
            TextView textView = this.dayOfWeekView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDayOfWeek");
            return null;
        }

        public final TextView getMerchantView() {
            TextView textView = this.merchantView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvMerchantOrUserText");
            return null;
        }

        public final TextView getReservedView() {
            TextView textView = this.reservedView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvReserved");
            return null;
        }

        /**
         * Each setter rejects null, so a field stays non-null once bindView has set it.
         */
        public final void setBinding(CheckboxListBinding checkboxListBinding) {
            Intrinsics.checkNotNullParameter(checkboxListBinding, "<set-?>");
            this.binding = checkboxListBinding;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setChevronView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.chevronView = imageView;
        }

        public final void setSelectionView(CheckBox checkBox) {
            Intrinsics.checkNotNullParameter(checkBox, "<set-?>");
            this.selectionView = checkBox;
        }

        public final void setAmountView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.amountView = textView;
        }

        public final void setDayOfMonthView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.dayOfMonthView = textView;
        }

        public final void setDayOfWeekView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.dayOfWeekView = textView;
        }

        public final void setMerchantView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.merchantView = textView;
        }

        public final void setReservedView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.reservedView = textView;
        }
    }
}
