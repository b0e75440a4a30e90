/*
 * Binds one invoice to a list card. bind(...) casts the holder and calls bindCard. When an invoice
 * is set, bindCard runs bindInvoice, which fills in the amount, the due-date day and month, the
 * title, the approval state, the account, the recipient, the accessibility text and a transition
 * name. InvoiceCardHolder looks up the card's views once in bindView and hands them out through
 * getters that throw if they are read earlier, so bindView must run before any binding. The
 * invoice and the two Function2 listeners are plain fields that callers set before binding. The
 * click handlers read the listener fields at the moment of the click, not when they are wired up.
 */
package app.listitems;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.math.BigDecimal;
import java.util.Locale;

import invoice.mapping.InvoiceMappings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.models.EInvoiceType;
import no.mivarex.minbank.models.InvoiceApprovalState;
import no.mivarex.minbank.models.dto.InvoiceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

import resources.Drawables;
import res.Layouts;
import resources.Strings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AccessibilityUtilsKt;
import app.ui.CustomActionAccessibilityDelegate;

import app.ui.binding.AccountCardBinding;

import strings.StringLookup;

import kotlin.text.CharsKt;

/**
 * Left abstract so that a subclass supplies the holder through createNewHolder, as
 * InvoiceCardModel does.
 */
public abstract class InvoiceCardBaseModel extends EpoxyModelWithHolder {

    /**
     * The invoice shown by the card. When it is null, bindCard and applyAccessibility return
     * without touching the views, so the views keep what an earlier bind left.
     */
    private InvoiceDto invoice;
    /**
     * Invoked with the invoice and the card's root view when the approve button is tapped. While
     * it is null, approve taps do nothing.
     */
    private Function2 approveListener;
    /**
     * Invoked with the invoice and the tapped view when the card itself is tapped. While it is
     * null, card taps do nothing.
     */
    private Function2 cardClickListener;

    /**
     * Replaces any listeners left on a recycled holder, so each tap refers to the invoice of the
     * latest bind. The lambdas capture invoiceDto rather than the field, so calling setInvoice
     * later without rebinding does not change what they pass.
     */
    private final void bindClickListeners(final InvoiceCardHolder invoiceCardHolder, final InvoiceDto invoiceDto) {

        // The approve listener receives the card's root view, not the button that was tapped.
        invoiceCardHolder.getApproveButton().setOnClickListener(
                view -> onApproveClick(InvoiceCardBaseModel.this, invoiceDto, invoiceCardHolder, view)
        );

        invoiceCardHolder.getItemView().setOnClickListener(
                view -> onCardClick(InvoiceCardBaseModel.this, invoiceDto, view)
        );
    }

    /**
     * Static target of the approve lambda. The captured values are null-checked before the
     * listener field is read.
     */
    private static final void onApproveClick(final InvoiceCardBaseModel this$0, final InvoiceDto invoiceDto, final InvoiceCardHolder invoiceCardHolder, final View view) {
        Intrinsics.checkNotNullParameter(this$0, StringLookup.lookup(5000));
        Intrinsics.checkNotNullParameter(invoiceDto, "$invoice");
        Intrinsics.checkNotNullParameter(invoiceCardHolder, "$holder");

        // The field is read at click time, so a listener set after binding is still the one
        // called.
        Function2 approveListener = this$0.approveListener;
        if (approveListener != null) {
            approveListener.invoke(invoiceDto, invoiceCardHolder.getItemView());
        }

    }

    private static final void onCardClick(final InvoiceCardBaseModel this$0, final InvoiceDto invoice, final View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(invoice, "$invoice");
        Function2 cardClickListener = this$0.cardClickListener;
        if (cardClickListener != null) {
            // Unlike the approve path, the tapped view itself is passed on, after a null check.
            Intrinsics.checkNotNull(view);
            cardClickListener.invoke(invoice, view);
        }
    }

    /**
     * Click listeners are wired first, then the text views, then accessibility. applyAccessibility
     * reads this.invoice rather than the parameter; bindCard passes that same field, so the two
     * always match.
     */
    private final void bindInvoice(final InvoiceDto invoice, final InvoiceCardHolder holder) {
        bindClickListeners(holder, invoice);
        bindAmount(invoice.getAmount().getValue(), holder);
        bindDateAndName(invoice, holder);
        bindApprovalState(invoice, holder);

        TextView accountView = holder.getAccountView();
        PaymentAccountDto debitAccount = invoice.getChosenDebitAccount();
        String accountName;
        // Falls back to a localized "account missing" string when no debit account is chosen or
        // when it has no display name or fallback.
        if(debitAccount == null || (accountName = debitAccount.getDisplayNameOrFallback()) == null) {
            accountName = holder.getItemView().getContext().getString(Strings.invoice_account_missing);
        }

        accountView.setText(accountName);
        holder.getRecipientView().setText(invoice.getIssuerName());
        applyAccessibility(holder.getItemView());
        // Gives each invoice its own transition name for shared-element transitions. For example,
        // e-invoice id 42 gives "expand42".
        holder.getCardLayout().setTransitionName("expand" + invoice.getEInvoiceId());
    }

    /**
     * Sets a spoken description and a click-action label. It is skipped when no invoice is set,
     * which leaves any earlier description and delegate on the view.
     */
    private final void applyAccessibility(final View itemView) {
        InvoiceDto invoice = this.invoice;
        if(invoice != null) {
            EInvoiceType invoiceType = invoice.getEInvoiceType();
            String typeDescription;
            // Only DIGIPOST gets its own type label; every other type shares the generic one. A
            // null type throws at this switch.
            switch (invoiceType) {
                case DIGIPOST -> typeDescription = itemView.getResources().getString(Strings.invoice_type_digipost);
                default -> typeDescription = itemView.getResources().getString(Strings.invoice_type_other);
            }
            Intrinsics.checkNotNull(typeDescription);

            Resources resources = itemView.getResources();
            int contentDescriptionRes = Strings.invoice_card_content_description;
            // The five arguments fill the content-description placeholders in order: type, amount,
            // issuer, account and due date.
            Object[] args = new Object[5];
            args[0] = typeDescription;
            args[1] = MoneyFormatting.formatMoneyDefaults(invoice.getAmount(), null, false, 6, null);
            args[2] = invoice.getIssuerName();
            String accountName;
            PaymentAccountDto debitAccount = invoice.getChosenDebitAccount();
            // Here a missing account becomes an empty string, and getDisplayName is used rather
            // than the fallback variant used for the visible text. The spoken text can therefore
            // omit an account name that the card shows.
            if(debitAccount == null || (accountName = debitAccount.getDisplayName()) == null) {
                accountName = "";
            }

            args[3] = accountName;
            // The due date is written out as two-digit day, full month name and four-digit year,
            // joined by dashes.
            args[4] = AccessibilityUtilsKt.formatDate(invoice.getDueDate(), "dd-MMMM-yyyy");

            String description = resources.getString(contentDescriptionRes, args);
            itemView.setContentDescription(description);

            // Passes CustomActionAccessibilityDelegate a one-entry map from ACTION_CLICK to a
            // label built from the type description. That delegate is set on the view in place of
            // any earlier one.
            ViewCompat.setAccessibilityDelegate(itemView, new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, itemView.getResources().getString(Strings.invoice_card_action_label, typeDescription)))));
        }
    }

    private final void bindAmount(BigDecimal amount, InvoiceCardHolder holder) {
        // Always formats the amount as NOK in the device's default locale; only the amount's value
        // is passed in.
        holder.getAmountView().setText(CurrencyFormatter.INSTANCE.formatBigDecimal(amount, "NOK", Locale.getDefault(), true));
    }

    /**
     * Fills the title line and splits the due date into a day view and a month view.
     */
    private final void bindDateAndName(final InvoiceDto invoice, final InvoiceCardHolder holder) {
        TextView dateAndNameView = holder.getDateAndNameView();
        Context context = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        dateAndNameView.setText(InvoiceMappings.buildInvoiceTitle(invoice, context));
        holder.getInvoiceDateDayView().setText(DateUtils.INSTANCE.formatDayOfMonth(invoice.getDueDate()));
        TextView monthView = holder.getInvoiceDateMonthView();
        DateUtils dateUtils = DateUtils.INSTANCE;
        String month = dateUtils.formatShortMonthName(invoice.getDueDate());
        String monthText;
        // capitalize the first letter of the month name
        if (month.length() > 0 ? true : false) {
            StringBuilder builder = new StringBuilder();
            char first = month.charAt(0);
            String firstText;
            if (Character.isLowerCase(first)) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

                firstText = CharsKt.titlecase(first, locale);
            } else {
                firstText = String.valueOf(first);
            }

            StringBuilder withFirst = builder.append(firstText);
            String rest = month.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            monthText = withFirst.append(rest).toString();
        } else {
            monthText = month;
        }

        monthView.setText(monthText);
    }

    /**
     * Sets button text, spinner, status icon and clickability for each state. A null state
     * throws at the switch.
     */
    private final void bindApprovalState(final InvoiceDto invoice, final InvoiceCardHolder holder) {

        InvoiceApprovalState approvalState = invoice.getApproveStatus();
        // The pending states disable taps and show the spinner. APPROVED and DELETED show the done
        // icon and disable taps. FAILED shows the failed icon and enables taps again. In every
        // branch, the card and the button get the same clickability.
        switch (approvalState) {
            case NOT_APPROVED -> {
                TextView approveButton = holder.getApproveButton();
                View itemView = holder.getItemView();
                // The button label depends on isActionRequired: the action-required text when it
                // is true, otherwise the approve text.
                int buttonTextRes = invoice.isActionRequired() ? Strings.invoice_button_action_required : Strings.invoice_button_approve;

                approveButton.setText(itemView.getContext().getString(buttonTextRes));
                holder.getApprovingSpinner().hide();
                holder.getApprovalStatusIcon().setVisibility(View.GONE);
                holder.getItemView().setClickable(true);
                holder.getApproveButton().setClickable(true);
            }
            // Sets only clickability; the text, spinner and icon keep whatever an earlier bind of
            // this holder left.
            case NOT_DELETED -> {
                holder.getItemView().setClickable(true);
                holder.getApproveButton().setClickable(true);
            }
            case PENDING_APPROVAL, PENDING_DELETE -> {
                holder.getApproveButton().setText("");
                // The spinner is made visible as well as shown, so it appears even if an earlier
                // bind set it to another visibility.
                holder.getApprovingSpinner().setVisibility(View.VISIBLE);
                holder.getApprovingSpinner().show();
                holder.getApprovalStatusIcon().setVisibility(View.GONE);
                holder.getItemView().setClickable(false);
                holder.getApproveButton().setClickable(false);
            }
            case APPROVED, DELETED -> {
                holder.getApproveButton().setText("");
                holder.getApprovingSpinner().hide();
                holder.getApprovalStatusIcon().setImageResource(Drawables.ic_approval_done);
                holder.getApprovalStatusIcon().setVisibility(View.VISIBLE);
                holder.getItemView().setClickable(false);
                holder.getApproveButton().setClickable(false);
            }
            case FAILED -> {
                holder.getApproveButton().setText("");
                holder.getApprovingSpinner().hide();
                holder.getApprovalStatusIcon().setImageResource(Drawables.ic_approval_failed);
                holder.getApprovalStatusIcon().setVisibility(View.VISIBLE);
                holder.getItemView().setClickable(true);
                holder.getApproveButton().setClickable(true);
            }
            // Any other state leaves the views unchanged.
            default -> {
            }
        }
    }

    /**
     * Shared target of both bind overloads. With no invoice set, it returns without touching the
     * views.
     */
    public void bindCard(final InvoiceCardHolder invoiceCardHolder) {
        Intrinsics.checkNotNullParameter(invoiceCardHolder, "holder");
        InvoiceDto invoice = this.invoice;
        if(invoice != null) {
            bindInvoice(invoice, invoiceCardHolder);
        }

    }

    public final InvoiceDto getInvoice() {
        return this.invoice;
    }

    public final Function2 getApproveListener() {
        return this.approveListener;
    }

    public final Function2 getCardClickListener() {
        return this.cardClickListener;
    }

    public final void setInvoice(InvoiceDto value) {
        this.invoice = value;
    }

    /**
     * This Object overload and the EpoxyHolder overload both reach bindCard, so both paths bind
     * the same way. A holder of any other type throws ClassCastException at the cast.
     */
    @Override
    public void bind(Object obj) {
        InvoiceCardHolder it = (InvoiceCardHolder) obj;
        this.bindCard(it);
    }

    public final void setApproveListener(Function2 value) {
        this.approveListener = value;
    }

    public final void setCardClickListener(Function2 value) {
        this.cardClickListener = value;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated for this model. bindView expects it to contain the views that
        // AccountCardBinding looks up.
        return Layouts.item_invoice_card;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        InvoiceCardHolder it = (InvoiceCardHolder) holder;
        this.bindCard(it);
    }

    /**
     * Holds the card's views. Fields start null and are filled in bindView(view). Each getter throws
     * through Intrinsics when read before that.
     */
    public final class InvoiceCardHolder extends EpoxyHolder {
        public View itemView;
        public TextView amountView;
        public TextView accountView;
        public TextView recipientView;
        public TextView dateAndNameView;
        public TextView approveButton;
        public ContentLoadingProgressBar approvingSpinner;
        public ImageView approvalStatusIcon;
        public TextView invoiceDateDayView;
        public TextView invoiceDateMonthView;
        public ConstraintLayout cardLayout;

        @Override
        protected void bindView(final View view) {

            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(10439));
            // Binding fields map to holder slots with different names: amountText to amount,
            // balanceText to account, titleText to recipient, subtitleText to the title line,
            // actionButton to the approve button, dateText to the day, statusText to the month,
            // and contentLayout to the card layout.
            AccountCardBinding binding = AccountCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

            // The binding's root becomes itemView, which receives the card click listener, the
            // accessibility text and the delegate.
            this.setItemView((View) root);
            EufemiaTextView amount = binding.amountText;
            Intrinsics.checkNotNullExpressionValue(amount, "tvInvoiceAmount");

            this.setAmountView((TextView) amount);

            EufemiaTextView account = binding.balanceText;
            Intrinsics.checkNotNullExpressionValue(account, "tvInvoiceAccount");

            this.setAccountView((TextView) account);

            EufemiaTextView recipient = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(recipient, "tvInvoiceRecipient");

            this.setRecipientView((TextView) recipient);

            EufemiaTextView typeAndName = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(typeAndName, "tvInvoiceTypeAndName");

            this.setDateAndNameView((TextView) typeAndName);

            // The button is stored as a TextView; only setText, clickability and the click
            // listener are used on it.
            EufemiaButton approve = binding.actionButton;
            Intrinsics.checkNotNullExpressionValue(approve, "tvInvoiceApprove");

            this.setApproveButton((TextView) approve);

            ContentLoadingProgressBar spinner = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(spinner, "pbApprovingSpinner");

            this.setApprovingSpinner(spinner);

            ImageView stateIcon = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(stateIcon, "ivApprovalStateIcon");

            this.setApprovalStatusIcon(stateIcon);

            EufemiaTextView dateDay = binding.dateText;
            Intrinsics.checkNotNullExpressionValue(dateDay, "tvInvoiceDateDay");

            this.setInvoiceDateDayView((TextView) dateDay);

            EufemiaTextView dateMonth = binding.statusText;
            Intrinsics.checkNotNullExpressionValue(dateMonth, "tvInvoiceDateMonth");

            this.setInvoiceDateMonthView((TextView) dateMonth);

            ConstraintLayout card = binding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(card, "clInvoiceCard");

            this.setCardLayout(card);
        }

        public final TextView getAccountView() {
            // Every getter in this holder follows this pattern: a null field throws an
            // UninitializedPropertyAccessException naming the property, so the return is reached
            // only when a view is set.
            TextView view = this.accountView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("account");
                view = null;
            }

            return view;
        }

        public final TextView getAmountView() {
            TextView view = this.amountView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("amount");
                view = null;
            }

            return view;
        }

        public final ImageView getApprovalStatusIcon() {
            ImageView view = this.approvalStatusIcon;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("approvalStatusIcon");
                view = null;
            }

            return view;
        }

        public final TextView getApproveButton() {
            TextView view = this.approveButton;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("approveButton");
                view = null;
            }

            return view;
        }

        public final ContentLoadingProgressBar getApprovingSpinner() {
            ContentLoadingProgressBar view = this.approvingSpinner;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("approvingSpinner");
                view = null;
            }

            return view;
        }

        public final ConstraintLayout getCardLayout() {
            ConstraintLayout view = this.cardLayout;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clInvoiceCard");
                view = null;
            }

            return view;
        }

        public final TextView getDateAndNameView() {
            TextView view = this.dateAndNameView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dateAndName");
                view = null;
            }

            return view;
        }

        public final TextView getInvoiceDateDayView() {
            TextView view = this.invoiceDateDayView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("invoiceDateDay");
                view = null;
            }

            return view;
        }

        public final TextView getInvoiceDateMonthView() {
            TextView view = this.invoiceDateMonthView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("invoiceDateMonth");
                view = null;
            }

            return view;
        }

        public final View getItemView() {
            View view = this.itemView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                view = null;
            }

            return view;
        }

        public final TextView getRecipientView() {
            TextView view = this.recipientView;
            if(view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recipient");
                view = null;
            }

            return view;
        }

        public final void setAccountView(TextView value) {
            // Every setter rejects null by throwing, so once bindView has run, no slot can go back
            // to null through the setters.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.accountView = value;
        }

        public final void setAmountView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.amountView = value;
        }

        public final void setApprovalStatusIcon(ImageView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.approvalStatusIcon = value;
        }

        public final void setApproveButton(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.approveButton = value;
        }

        public final void setApprovingSpinner(ContentLoadingProgressBar value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.approvingSpinner = value;
        }

        public final void setCardLayout(ConstraintLayout value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.cardLayout = value;
        }

        public final void setDateAndNameView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.dateAndNameView = value;
        }

        public final void setInvoiceDateDayView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.invoiceDateDayView = value;
        }

        public final void setInvoiceDateMonthView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.invoiceDateMonthView = value;
        }

        public final void setItemView(View value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.itemView = value;
        }

        public final void setRecipientView(TextView value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.recipientView = value;
        }
    }
}
