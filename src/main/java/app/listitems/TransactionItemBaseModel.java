/*
 * Binds one transaction row in an Epoxy list: the model holds the transaction and display flags
 * set through its setters, and bind copies them into views that the nested holder looks up once
 * from the inflated layout. bind fills in the amount, title, dates and accessibility text, then
 * branches: a reserved row gets a patterned frame and highlight colors, and any other row gets a
 * tinted rounded background whose colors depend on whether the amount is incoming. The optional
 * message and attachment section is bound last, and only when its flag is on. A click on the row
 * passes the transaction's AccountTransactionDto to whichever click function is set at the moment
 * of the click.
 */
package app.listitems;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.math.BigDecimal;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.TintedShaderDrawable;
import no.mivarex.minbank.models.aws.AttachmentType;
import no.mivarex.minbank.models.aws.TransactionEnrichmentType;
import no.mivarex.minbank.models.dto.AccountTransactionDto;
import no.mivarex.minbank.models.dto.AttachmentInfoDto;
import no.mivarex.minbank.models.dto.TransactionItem;

import app.ui.AccessibilityUtilsKt;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.binding.CheckboxListBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.LinearImageTextsBinding;

import app.constants2.AttributeIdsF;
import app.flow.screens.LayoutIds;
import app.constants2.StringIds;

import app.util.StringUtils;

import kotlin.text.StringsKt;

import resourceids.DrawableIds;

import theme2.ThemeUtils;

import attrs.ThemeAttrs;

import kotlin.jvm.functions.Function1;

public abstract class TransactionItemBaseModel extends EpoxyModelWithHolder<TransactionItemBaseModel.TransactionItemHolder> {

    /**
     * Row data; when null, bind does nothing, so a recycled view keeps whatever it showed for its
     * previous row.
     */
    private TransactionItem transaction;

    /**
     * Gates bindMessageAndAttachments; when false, bind does not touch the message and attachment
     * views at all.
     */
    private boolean messageAndAttachmentsEnabled;

    /**
     * When false, an attachment of type RECEIPT keeps its row hidden even though the details
     * section is made visible.
     */
    private boolean receiptEnabled;

    /**
     * Label for the click action that accessibility services announce; bind installs a delegate
     * only when this is non-null.
     */
    private String accessibilityActionHint;

    /**
     * Receives the AccountTransactionDto on a row click; for reserved rows it also decides whether
     * the chevron is shown.
     */
    private Function1 onTransactionClick;

    /**
     * Chooses between the reserved look from bindReserved and the incoming or outgoing look from
     * bindReceiptBackground; bind never applies both.
     */
    private boolean reservedTransaction;

    /**
     * Picks a format string by the enum constant's declaration position and inserts title into it
     * with String.format. Ordinals 0, 1 and 2 map to the foreign refund, refund and cashback
     * strings, and any other ordinal returns title unchanged. getString is invoked with the string
     * id, so when it is a ContextStringFunction the text is resolved through the row's Context.
     */
    private String formatEnrichmentText(TransactionEnrichmentType type, Function1 getString, String title) {

        switch(type.ordinal()){
            case 2: title = String.format((String) getString.invoke(StringIds.x_from_cashback), title); break;
            case 1: title = String.format((String) getString.invoke(StringIds.x_from_refund), title); break;
            case 0: title = String.format((String) getString.invoke(StringIds.x_from_foreign_refund), title); break;
        }

        return title;
    }

    /**
     * Incoming means strictly above zero: 150.00 is incoming, while 0.00 and -20.00 both count as
     * outgoing for every caller.
     */
    private boolean isIncoming(AccountTransactionDto model) {
        return model.getDisplayAmount().getValue().compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Used only for reserved rows: the four text views take the theme text color and the whole row
     * view is filled with the highlight color. Both colors are read from theme attributes of the
     * item view's Context, so they follow the current theme.
     */
    private void applyHighlightColors(TransactionItemHolder holder) {
        ThemeUtils theme = ThemeUtils.INSTANCE;

        int highlightColor = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.highlightColor);
        int contrastingTextColor = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.textColor);

        holder.getTvMerchantOrUserText().setTextColor(contrastingTextColor);
        holder.getTvAmount().setTextColor(contrastingTextColor);
        holder.getTvDayOfWeek().setTextColor(contrastingTextColor);
        holder.getTvDayOfMonth().setTextColor(contrastingTextColor);

        holder.getItemView().setBackgroundColor(highlightColor);
    }

    /**
     * Shows the details section and the attachment row with its label whenever attachment info
     * exists. bindMessageAndAttachments has already hidden both, so they stay hidden when there is
     * no attachment.
     */
    private void bindAttachment(TransactionItemHolder holder, AccountTransactionDto model) {
        AttachmentInfoDto attachmentInfo = model.getAttachmentInfo();
        if (attachmentInfo == null) { return; }

        holder.getIncludeTransactionListDetailsBinding().getRoot().setVisibility(View.VISIBLE);
        holder.getEInvoiceAttachmentTextView().setText(holder.getItemView().getContext().getString(StringIds.invoice_attachment));
        holder.getEInvoiceAttachmentView().setVisibility(View.VISIBLE);

        // Only the row is hidden again; the details root set visible above stays visible.
        if (attachmentInfo.getAttachmentType() == AttachmentType.RECEIPT && !receiptEnabled) {
            holder.getEInvoiceAttachmentView().setVisibility(View.GONE);
        }
    }

    /**
     * The listener reads transaction and onTransactionClick when the click happens, not when the
     * row is bound, so it uses whatever they hold at that moment and does nothing if either is
     * null. Setting it on every bind replaces the listener a recycled view had for its previous
     * row.
     */
    private void bindClickListener(TransactionItemHolder holder) {
        holder.getItemView().setOnClickListener(v -> {
            if (this.transaction != null && onTransactionClick != null) {
                onTransactionClick.invoke(transaction.getAccountTransactionDto());
            }
        });
    }

    /**
     * Both views are reset to GONE first because holders are reused across rows. bindAttachment
     * and bindMessage only ever switch the details root to VISIBLE, so it ends up shown if an
     * attachment or a non-blank message exists.
     */
    private void bindMessageAndAttachments(TransactionItemHolder holder, TransactionItem item) {
        holder.getIncludeTransactionListDetailsBinding().getRoot().setVisibility(View.GONE);
        holder.getEInvoiceAttachmentView().setVisibility(View.GONE);

        AccountTransactionDto model = item.getAccountTransactionDto();

        bindAttachment(holder, item.getAccountTransactionDto());
        bindMessage(holder, model);

        // Incoming rows use the accent color and all other rows the text color. The value is a
        // resolved color rather than a resource id, and it tints the message, the attachment label
        // and the details icon alike.
        int colorId = isIncoming(item.getAccountTransactionDto()) ?
                ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.accentColor) :
                ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.textColor);

        holder.getMessageTextView().setTextColor(colorId);
        holder.getIncludeTransactionListDetailsBinding().label.setTextColor(colorId);
        holder.getIncludeTransactionListDetailsBinding().icon.getDrawable().setTint(colorId);
    }

    private void bindMessage(TransactionItemHolder holder, AccountTransactionDto model) {
        String message = model.getMessage();

        holder.getMessageTextView().setVisibility(RevealAnimations.INSTANCE.toVisibility(message));

        // A null message, or one that StringsKt.isBlank matches, leaves the details root untouched and the
        // text not updated.
        if (!(message == null || StringsKt.isBlank(message))) {
            holder.getIncludeTransactionListDetailsBinding().getRoot().setVisibility(View.VISIBLE);

            // Example: the message Rent is shown as "Rent" with quote marks; a longer message is
            // first shortened by truncateWithEllipsis with a limit of 24.
            String truncatedText = StringUtils.truncateWithEllipsis(message, 24);
            String textFormatted = "\"" + truncatedText + "\"";
            holder.getMessageTextView().setText(textFormatted);
        }
    }

    /**
     * Reserved rows get the status text, a repeating patterned frame background and highlight
     * colors, and the chevron is shown or hidden according to onTransactionClick. Non-reserved
     * rows only hide the status text and clear the frame background here; their chevron and text
     * colors are set by bindReceiptBackground, which bind calls afterwards for those rows.
     */
    private void bindReserved(TransactionItemHolder holder) {
        if(reservedTransaction) {
            holder.getIvChevron().setVisibility(RevealAnimations.INSTANCE.toVisibility(onTransactionClick));
            holder.getIncludeTransactionBinding().statusText.setVisibility(View.VISIBLE);
            Drawable drawable =
                    ContextCompat.getDrawable(holder.getItemView().getContext(), AttributeIdsF.receiptBackground);
            // Stays null when the drawable lookup returns null, so the frame background is cleared
            // instead of failing.
            TintedShaderDrawable tintedShaderDrawable = null;
            if (drawable != null) {
                tintedShaderDrawable = new TintedShaderDrawable(drawable, Shader.TileMode.REPEAT);
            }
            holder.getIncludeTransactionBinding().frame.setBackground(tintedShaderDrawable);            applyHighlightColors(holder);
        } else {
            holder.getIncludeTransactionBinding().statusText.setVisibility(View.GONE);
            holder.getIncludeTransactionBinding().frame.setBackground(null);
        }
    }

    /**
     * Both branches fetch the rounded background, tint it and set it on the row. They differ only
     * in the tint (incoming background color or highlight color) and in the chevron color (accent
     * or neutral); the text is accent-colored either way.
     */
    private void bindReceiptBackground(TransactionItem item, TransactionItemHolder holder) {
        int backgroundColorId, iconColorId, labelColorId;
        ThemeUtils theme = ThemeUtils.INSTANCE;

        if (isIncoming(item.getAccountTransactionDto())) {
            //Incoming
            backgroundColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.incomingBackgroundColor);

            Drawable roundedBackground = ContextCompat.getDrawable(holder.getItemView().getContext(), DrawableIds.rounded_background);
            if (roundedBackground != null) {
                roundedBackground.setTint(backgroundColorId);
            }

            holder.getItemView().setBackground(roundedBackground);

            iconColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.accentColor);
            labelColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.accentColor);

            applyTextColors(holder, iconColorId, labelColorId);
        } else {
            //Outgoing
            backgroundColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.highlightColor);

            Drawable roundedBackground = ContextCompat.getDrawable(holder.getItemView().getContext(), DrawableIds.rounded_background);
            if (roundedBackground != null) {
                roundedBackground.setTint(backgroundColorId);
            }

            holder.getItemView().setBackground(roundedBackground);

            iconColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.accentColor);
            labelColorId = theme.getDefaultColor2(holder.getItemView().getContext(), ThemeAttrs.neutralColor);

            applyTextColors(holder, iconColorId, labelColorId);
        }
    }

    /**
     * As the names stand, iconColorId colors the four text views and labelColorId becomes the
     * chevron's color filter.
     */
    private void applyTextColors(TransactionItemHolder holder, int iconColorId, int labelColorId) {
        holder.getTvMerchantOrUserText().setTextColor(iconColorId);
        holder.getTvAmount().setTextColor(iconColorId);
        holder.getTvDayOfWeek().setTextColor(iconColorId);
        holder.getTvDayOfMonth().setTextColor(iconColorId);
        holder.getIvChevron().setColorFilter(labelColorId);
    }
    /**
     * Order matters here. bindReserved runs before the shared text fields, and
     * bindReceiptBackground runs only for non-reserved rows, so each row gets exactly one of the
     * two looks. The message section goes last. A null transaction skips everything.
     */
    @Override
    public void bind(TransactionItemHolder holder) {
        TransactionItem model = transaction;
        if(model != null){
            CheckboxListBinding transactionBinding = holder.getIncludeTransactionBinding();

            // Icon and badge visibility are reset on every bind because the holder may have been
            // used by another row.
            transactionBinding.icon.setVisibility(View.VISIBLE);
            transactionBinding.badge.setVisibility(View.GONE);

            bindReserved(holder);

            if (accessibilityActionHint != null) {
                // The delegate maps the standard click action to the hint text, so accessibility
                // services announce the hint as that action's label.
                ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(
                        MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, accessibilityActionHint))
                ));
            }

            // The raw BigDecimal display amount goes through the shared currency formatter; the
            // sign of the same value drives isIncoming.
            holder.getTvAmount().setText(CurrencyFormatter.INSTANCE.formatBigDecimal(model.getAccountTransactionDto().getDisplayAmount().getValue()));

            String transactionTitle = model.getAccountTransactionDto().getDisplayText();
            // For an enriched transaction, the display text is wrapped in a sentence for its type;
            // a null result keeps the plain display text.
            if(model.getAccountTransactionDto().getEnrichmentType() != null) {
                Context context = holder.getItemView().getContext();
                String title = formatEnrichmentText(model.getAccountTransactionDto().getEnrichmentType(), new ContextStringFunction(context), transactionTitle);
                if (title != null) {
                    transactionTitle = title;
                }
            }
            holder.getTvMerchantOrUserText().setText(transactionTitle);

            // The day of month is shown as a plain number, so the 7th gives 7. The same date also
            // supplies the short weekday name and the spoken date for the date column.
            holder.getTvDayOfMonth().setText(String.valueOf(model.getAccountTransactionDto().getDisplayDate().getDayOfMonth()));
            holder.getTvDayOfWeek().setText(DateUtils.INSTANCE.formatShortDayName(model.getAccountTransactionDto().getDisplayDate()));
            holder.getLlDayAndDate().setContentDescription(AccessibilityUtilsKt.formatDate(model.getAccountTransactionDto().getDisplayDate()));

            if (!reservedTransaction) {
                bindReceiptBackground(model, holder);
            }

            bindClickListener(holder);

            if(messageAndAttachmentsEnabled) {
                bindMessageAndAttachments(holder, model);
            }
        }
    }

    public final String getAccessibilityActionHint() {
        return accessibilityActionHint;
    }

    public final Function1 getOnTransactionClick() {
        return onTransactionClick;
    }

    public final boolean isMessageAndAttachmentsEnabled() {
        return messageAndAttachmentsEnabled;
    }

    public final boolean isReceiptEnabled() {
        return receiptEnabled;
    }

    public final boolean isReservedTransaction() {
        return reservedTransaction;
    }

    public final TransactionItem getTransaction() {
        return transaction;
    }

    public final void setAccessibilityActionHint(String accessibilityActionHint) {
        this.accessibilityActionHint = accessibilityActionHint;
    }

    public final void setOnTransactionClick(Function1 onTransactionClick) {
        this.onTransactionClick = onTransactionClick;
    }

    public final void setMessageAndAttachmentsEnabled(boolean messageAndAttachmentsEnabled) {
        this.messageAndAttachmentsEnabled = messageAndAttachmentsEnabled;
    }

    public final void setReceiptEnabled(boolean receiptEnabled) {
        this.receiptEnabled = receiptEnabled;
    }

    public final void setReservedTransaction(boolean reservedTransaction) {
        this.reservedTransaction = reservedTransaction;
    }

    public final void setTransaction(TransactionItem transaction) {
        this.transaction = transaction;
    }

    /**
     * The layout inflated for this row; the holder's bindView expects it to contain the views that
     * FrameContainerBinding binds.
     */
    @Override
    protected int getDefaultLayout() {
        return LayoutIds.list_item_transaction_stage1;
    }

    /**
     * Caches the row's views so bind can reach them without lookups. bindView fills each field
     * once, and the model's binding methods read them through these getters.
     */
    public static final class TransactionItemHolder extends EpoxyHolder {
        public View itemView;
        public View getItemView() { return itemView; }
        public void setItemView(View value) { itemView = value; }

        public EufemiaTextView tvAmount;
        public EufemiaTextView getTvAmount() { return tvAmount; }
        public void setTvAmount(EufemiaTextView value) { tvAmount = value; }

        public EufemiaTextView tvMerchantOrUserText;
        public EufemiaTextView getTvMerchantOrUserText() { return tvMerchantOrUserText; }
        public void setTvMerchantOrUserText(EufemiaTextView value) { tvMerchantOrUserText = value; }

        public EufemiaTextView transactionMessageView;
        public void setTransactionMessageView(EufemiaTextView value) { transactionMessageView = value; }

        public EufemiaTextView tvDayOfMonth;
        public EufemiaTextView getTvDayOfMonth() { return tvDayOfMonth; }
        public void setTvDayOfMonth(EufemiaTextView value) { tvDayOfMonth = value; }

        public EufemiaTextView tvDayOfWeek;
        public EufemiaTextView getTvDayOfWeek() { return tvDayOfWeek; }
        public void setTvDayOfWeek(EufemiaTextView value) { tvDayOfWeek = value; }

        public LinearLayout llDayAndDate;
        public LinearLayout getLlDayAndDate() { return llDayAndDate; }
        public void setLlDayAndDate(LinearLayout value) { llDayAndDate = value; }

        public ImageView ivChevron;
        public ImageView getIvChevron() { return ivChevron; }
        public void setIvChevron(ImageView value) { ivChevron = value; }

        public EufemiaTextView messageTextView;
        public EufemiaTextView getMessageTextView() { return messageTextView; }
        public void setMessageTextView(EufemiaTextView value) { messageTextView = value; }

        public LinearLayout eInvoiceAttachmentView;
        public LinearLayout getEInvoiceAttachmentView() { return eInvoiceAttachmentView; }
        public void setEInvoiceAttachmentView(LinearLayout value) { eInvoiceAttachmentView = value; }

        public EufemiaTextView eInvoiceAttachmentTextView;
        public EufemiaTextView getEInvoiceAttachmentTextView() { return eInvoiceAttachmentTextView; }
        public void setEInvoiceAttachmentTextView(EufemiaTextView value) { eInvoiceAttachmentTextView = value; }

        public CheckboxListBinding includeTransactionBinding;
        public CheckboxListBinding getIncludeTransactionBinding() { return includeTransactionBinding; }
        public void setIncludeTransactionBinding(CheckboxListBinding value) { includeTransactionBinding = value; }

        public LinearImageTextsBinding includeTransactionListDetailsBinding;
        public LinearImageTextsBinding getIncludeTransactionListDetailsBinding() { return includeTransactionListDetailsBinding; }
        public void setIncludeTransactionListDetailsBinding(LinearImageTextsBinding value) { includeTransactionListDetailsBinding = value; }

        /**
         * Binds the inflated view with FrameContainerBinding and takes its inner
         * CheckboxListBinding. itemView is that inner root, not inView, so the backgrounds, click
         * listener and accessibility delegate set in bind apply to the inner layout. The inner
         * binding is stored first because every later lookup goes through its getter.
         */
        @Override
        protected void bindView(View inView) {
            FrameContainerBinding binding = FrameContainerBinding.bind(inView);

            CheckboxListBinding frameBinding = binding.inner;
            setIncludeTransactionBinding(frameBinding);

            LinearImageTextsBinding detailsBinding = getIncludeTransactionBinding().infoSection;
            setIncludeTransactionListDetailsBinding(detailsBinding);

            ConstraintLayout view = getIncludeTransactionBinding().getRoot();
            setItemView(view);

            // The amount is shown in the binding's titleText and the merchant or user text in its
            // amountText; the holder field names, not the binding names, say what each view
            // displays.
            EufemiaTextView txtAmountView = getIncludeTransactionBinding().titleText;
            setTvAmount(txtAmountView);

            EufemiaTextView txtMerchantOrUserText = getIncludeTransactionBinding().amountText;
            setTvMerchantOrUserText(txtMerchantOrUserText);

            EufemiaTextView txtTransactionMessageView = getIncludeTransactionBinding().statusText;
            setTransactionMessageView(txtTransactionMessageView);

            EufemiaTextView txtDayOfMonthView = getIncludeTransactionBinding().subtitleText;
            setTvDayOfMonth(txtDayOfMonthView);

            EufemiaTextView txtDayOfWeekView = getIncludeTransactionBinding().detailText;
            setTvDayOfWeek(txtDayOfWeekView);

            LinearLayout dayAndDateView = getIncludeTransactionBinding().leftColumn;
            setLlDayAndDate(dayAndDateView);

            ImageView chevronView = getIncludeTransactionBinding().icon;
            setIvChevron(chevronView);

            // The message text, attachment row and attachment label all come from the details
            // binding. eInvoiceAttachmentTextView is the same label view that
            // bindMessageAndAttachments tints through the binding.
            EufemiaTextView messageTextView = getIncludeTransactionListDetailsBinding().value;
            setMessageTextView(messageTextView);

            LinearLayout invoiceAttachmentView = getIncludeTransactionListDetailsBinding().row;
            setEInvoiceAttachmentView(invoiceAttachmentView);

            EufemiaTextView invoiceAttachmentTextView = getIncludeTransactionListDetailsBinding().label;
            setEInvoiceAttachmentTextView(invoiceAttachmentTextView);
        }
    }
}
