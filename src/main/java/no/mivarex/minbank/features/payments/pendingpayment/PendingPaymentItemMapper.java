/*
 * Maps entries of the pending list into Epoxy item models for the pending payments screen; entries
 * are domestic or international payments and e-invoices. toEpoxyModel dispatches on the entry's
 * type to toPendingPaymentItem or toPendingInvoiceItem. These pull titles, secondary lines, status
 * lines and descriptive sentences as localized strings from the one ResourceProvider the mapper
 * holds. Click handling is not decided here: each model gets listeners that look up the item,
 * primary or secondary callback on PendingPaymentItemListParameters only when tapped. The active
 * FilterChip changes a row's secondary line, and topSeparatorFor decides from the previous entry
 * whether a separator goes above an entry.
 */
package no.mivarex.minbank.features.payments.pendingpayment;

import android.view.View;

import payments.PaymentListItem;
import payments.PaymentListItem.PendingInvoice;
import payments.PaymentListItem.PendingPayment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.PaymentCategory;
import no.mivarex.minbank.models.TransactionDomesticStatusDetails;
import no.mivarex.minbank.models.TransactionInternationalStatusDetails;
import no.mivarex.minbank.models.dto.DomesticPayment;
import no.mivarex.minbank.models.dto.EpoxyMoneyMapperKt;
import no.mivarex.minbank.models.dto.InternationalPayment;
import no.mivarex.minbank.models.dto.InvoiceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import no.mivarex.minbank.models.dto.PendingPaymentsDtoMapperKt;

import app.card.epoxy.EpoxyMoney;
import app.card.epoxy.PendingInvoiceItem;
import app.card.epoxy.PendingPaymentItem;
import app.card.epoxy.Separator;
import app.constants2.SlotConstants;
import app.resources.ResourceProvider;
import app.ui.AccessibilityUtilsKt;
import app.ui2.AccountFormatter;

import invoice.mapping.InvoiceMappings;

import strings.StringLookup;

/**
 * Holds no state besides the resource provider, so one instance can map any number of rows and be
 * reused across list updates.
 */
public final class PendingPaymentItemMapper {
    private final ResourceProvider resourceProvider;

    public PendingPaymentItemMapper(ResourceProvider resourceProvider) {
        // Fails at construction on a null provider, since every text produced below is read
        // through it.
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.lookup(13593));
        this.resourceProvider = resourceProvider;
    }

    /**
     * Gets a localized invoice type label.
     */
    public final String getInvoiceTypeLabel(InvoiceDto invoiceDto) {
        Intrinsics.checkNotNullParameter(invoiceDto, "invoiceDto");
        // Only the action-required flag chooses the label; every other invoice gets the default
        // label.
        return invoiceDto.isActionRequired() ? resourceProvider.getString2(SlotConstants.invoice_label_action_required) : resourceProvider.getString2(SlotConstants.invoice_label_default);
    }

    /** Written from its caller (the pending invoices' list): the approve button's label, as this list's invoice rows label it. */
    public final String getApproveState(InvoiceDto invoiceDto) {
        return getInvoiceTypeLabel(invoiceDto);
    }

    /** Written from its caller (the pending invoices' list): the invoice card read out, as this list's invoice rows describe it. */
    public final String getCardState(InvoiceDto invoiceDto) {
        return getInvoiceDescription(invoiceDto);
    }

    /**
     * Transfers and loans show the payee name, and all other categories show the beneficiary name.
     */
    public final String getPaymentTitle(PendingPaymentDto pendingPayment) {
        Intrinsics.checkNotNullParameter(pendingPayment, "pendingPayment");
        String receiverName;
        if (pendingPayment.getCategory() == PaymentCategory.TRANSFER || pendingPayment.getCategory() == PaymentCategory.LOAN) {
            receiverName = pendingPayment.getPayeeName();
        } else {
            receiverName = pendingPayment.getBeneficiaryName();
        }
        // Only null triggers the fallback, so an empty name yields an empty title. Otherwise the
        // title becomes the account prefix string followed by the masked credit account number.
        if (receiverName == null) {
            receiverName = resourceProvider.getString2(SlotConstants.payment_to_account_prefix) + AccountNumberMasker.INSTANCE.formatAccountNumber(pendingPayment.getCreditAccountNumber());
        }
        return receiverName;
    }

    /**
     * Builds one sentence from five values in this order: the e-invoice type word, the amount, the
     * issuer name, the chosen debit account's name and the due date formatted by
     * AccessibilityUtilsKt.
     */
    public final String getInvoiceDescription(InvoiceDto invoice) {
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        String eInvoiceTypeValue;
        // Any type other than DIGIPOST gets the default type word. toPendingInvoiceItem makes the
        // same choice, so the two switches must stay in step.
        switch (invoice.getEInvoiceType()) {
            case DIGIPOST:
                eInvoiceTypeValue = resourceProvider.getString2(SlotConstants.einvoice_type_digipost);
                break;
            default:
                eInvoiceTypeValue = resourceProvider.getString2(SlotConstants.einvoice_type_default);
        }
        PaymentAccountDto chosenDebitAccount = invoice.getChosenDebitAccount();
        String accountName;
        // A missing debit account or a null display name becomes an empty string, so the format
        // always receives a non-null account argument.
        if (chosenDebitAccount == null || (accountName = chosenDebitAccount.getDisplayNameOrFallback()) == null) {
            accountName = "";
        }
        // The 6 is Kotlin's default-argument mask (2 + 4): the second and third parameters of
        // format take their defaults, so the null and false passed here are ignored.
        return resourceProvider.getFormattedString(SlotConstants.invoice_description_format, eInvoiceTypeValue, MoneyFormatting.format$default(invoice.getAmount(), null, false, 6, null), invoice.getIssuerName(), accountName, AccessibilityUtilsKt.formatDate(invoice.getDueDate()));
    }

    /**
     * Directly below a pending payment, no separator is returned, whatever this entry is.
     * Otherwise, including when previous is null for the first entry, a separator is built.
     */
    public final CarouselDefaults topSeparatorFor(PaymentListItem previous, PaymentListItem pendingTransaction) {
        Intrinsics.checkNotNullParameter(pendingTransaction, "pendingTransaction");
        if (previous instanceof PendingPayment) {
            return null;
        }
        // The id is the entry's stable id plus "_top", which keeps separator ids unique per entry.
        // The flag is true when this entry or the previous one is an invoice. The mask 4 makes the
        // third parameter take its default, so the 0 is ignored.
        return new Separator(pendingTransaction.getStableId() + "_top", pendingTransaction instanceof PendingInvoice || (previous instanceof PendingInvoice), 0, 4, null);
    }

    /**
     * Dispatches on the entry's runtime type. Any PaymentListItem subtype other than
     * PendingPayment and PendingInvoice throws NoWhenBranchMatchedException.
     */
    public final CarouselDefaults toEpoxyModel(PaymentListItem pendingTransaction, PendingPaymentsViewModel.PendingPaymentItemListParameters parameters, PendingPaymentsViewModel.FilterChip currentFilter) {
        Intrinsics.checkNotNullParameter(pendingTransaction, "pendingTransaction");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(currentFilter, "currentFilter");
        if (pendingTransaction instanceof PendingPayment) {
            return toPendingPaymentItem((PendingPayment) pendingTransaction, parameters, currentFilter);
        }
        if (pendingTransaction instanceof PendingInvoice) {
            return toPendingInvoiceItem((PendingInvoice) pendingTransaction, parameters, currentFilter);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Gathers each field of a payment row from the entry's DTO. categoryTitleRes is a resource id,
     * passed unresolved. The status text may be null when the status needs no extra line.
     */
    private final PendingPaymentItem toPendingPaymentItem(final PendingPayment pendingPayment, final PendingPaymentsViewModel.PendingPaymentItemListParameters parameters, PendingPaymentsViewModel.FilterChip filterChip) {
        PendingPaymentDto dto = pendingPayment.getDto();
        String externalId = dto.getExternalId();
        EpoxyMoney amount = EpoxyMoneyMapperKt.toEpoxyMoney(dto.getAmount());
        int categoryTitleRes = PendingPaymentsDtoMapperKt.getCategoryTitleRes(dto.getCategory());
        String title = getPaymentTitle(dto);
        String secondaryText = getPaymentSecondaryText(dto, filterChip);
        String statusText = getStatusText(dto);
        // Captures parameters and the entry. The item callback is read from parameters only when
        // the row is tapped.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PendingPaymentItemMapper.onPendingPaymentClick(parameters, pendingPayment, view);
            }
        };
        String description = buildPaymentDescription(dto);
        // A null description (no description resource for this status, or an unknown DTO type) is
        // sent to the row as an empty string.
        if (description == null) {
            description = "";
        }
        // The loading state comes from the list entry, not the DTO, so per-row progress is kept
        // apart from payment data.
        return new PendingPaymentItem(externalId, amount, categoryTitleRes, onClickListener, description, resourceProvider.getString2(SlotConstants.pending_payment_item_label), title, secondaryText, statusText, pendingPayment.getLoadingState());
    }

    /**
     * Checks the captured values under their Kotlin capture names, then hands the payment entry
     * and view to the item callback. With no callback set, the tap is ignored, and checkNotNull
     * throws if the view is null.
     */
    private static final void onPendingPaymentClick(PendingPaymentsViewModel.PendingPaymentItemListParameters pendingPaymentItemListParameters, PendingPayment pendingPayment, View view) {
        Intrinsics.checkNotNullParameter(pendingPaymentItemListParameters, "$parameters");
        Intrinsics.checkNotNullParameter(pendingPayment, "$this_toPendingPaymentItem");
        Function2 itemClickListener = pendingPaymentItemListParameters.getItemClickListener();
        if (itemClickListener != null) {
            Intrinsics.checkNotNull(view);
            itemClickListener.invoke(pendingPayment, view);
        }
    }

    /**
     * Fills a status-specific sentence with the amount, the recipient, the source account and the
     * date, in that order. The recipient falls back from the resolved display name to a formatted
     * account description. The source account falls back from the debit account's display name to
     * another formatted account description.
     */
    private final String buildPaymentDescription(PendingPaymentDto pendingPaymentDto) {
        Integer num;
        String amount = MoneyFormatting.format$default(pendingPaymentDto.getAmount(), null, false, 6, null);
        String recipientName = PendingPaymentsDtoMapperKt.resolveDisplayName(pendingPaymentDto);
        if (recipientName == null) {
            recipientName = AccountFormatter.INSTANCE.formatAccountDescription(resourceProvider, pendingPaymentDto.getCreditAccountNumber());
        }
        PaymentAccountDto debitAccount = pendingPaymentDto.getDebitAccount();
        String fromAccount = null;
        if (debitAccount != null) {
            fromAccount = debitAccount.getDisplayNameOrFallback();
        }
        if (fromAccount == null) {
            fromAccount = AccountFormatter.INSTANCE.formatAccountDescription(resourceProvider, pendingPaymentDto.getNote());
        }
        String date = AccessibilityUtilsKt.formatDate(pendingPaymentDto.getDate());
        // Domestic and international payments carry different status enums, so each has its own
        // resource lookup. Any other DTO type gets no description and makes this method return
        // null.
        if (pendingPaymentDto instanceof DomesticPayment) {
            num = getDomesticStatusResId((DomesticPayment) pendingPaymentDto);
        } else if (pendingPaymentDto instanceof InternationalPayment) {
            num = getInternationalStatusResId((InternationalPayment) pendingPaymentDto);
        } else {
            num = null;
        }
        if (num == null) {
            return null;
        }
        return resourceProvider.getFormattedString(num.intValue(), amount, recipientName, fromAccount, date);
    }

    /**
     * Picks the short status line for the row. It is null for DTO types other than domestic and
     * international, and when the status needs no extra text.
     */
    private final String getStatusText(PendingPaymentDto pendingPaymentDto) {
        if (pendingPaymentDto instanceof DomesticPayment) {
            return getDomesticStatusText((DomesticPayment) pendingPaymentDto);
        }
        if (pendingPaymentDto instanceof InternationalPayment) {
            return getInternationalStatusText((InternationalPayment) pendingPaymentDto);
        }
        return null;
    }

    /**
     * A status detail, when present, takes priority over the coarse status. For example, a
     * REJECTED payment with detail LACK_OF_FUNDS gets the lack-of-funds sentence, not the generic
     * rejected one. Without a detail, only PENDING, EXECUTED, REJECTED and NOT_AUTHORIZED have a
     * sentence.
     */
    private final Integer getDomesticStatusResId(DomesticPayment domesticPayment) {
        TransactionDomesticStatusDetails transactionStatusDetail = domesticPayment.getTransactionStatusDetail();
        int i;
        if (transactionStatusDetail == null) {
            switch (domesticPayment.getStatus()) {
                case PENDING:
                    i = SlotConstants.payment_description_pending;
                    break;
                case EXECUTED:
                    i = SlotConstants.payment_description_executed;
                    break;
                case REJECTED:
                    i = SlotConstants.payment_description_rejected;
                    break;
                case NOT_AUTHORIZED:
                    i = SlotConstants.payment_description_not_authorized;
                    break;
                default:
                    i = 0;
                    break;
            }
        } else {
            i = getDomesticDetailsResId(transactionStatusDetail);
        }
        // 0 means there is no description for this status
        if (i == 0) {
            return null;
        }
        return Integer.valueOf(i);
    }

    /**
     * Uses the same precedence as the domestic lookup: details first, then status. Here the status
     * list adds ACCEPTED_FOR_EXECUTION, and a 0 result makes buildPaymentDescription return null.
     */
    private final Integer getInternationalStatusResId(InternationalPayment internationalPayment) {
        int i;
        TransactionInternationalStatusDetails statusDetails = internationalPayment.getStatusDetails();
        if (statusDetails != null) {
            i = getInternationalDetailsResId(statusDetails);
        } else {
            switch (internationalPayment.getStatus()) {
                case ACCEPTED_FOR_EXECUTION:
                    i = SlotConstants.payment_description_accepted_for_execution;
                    break;
                case PENDING:
                    i = SlotConstants.payment_description_pending;
                    break;
                case EXECUTED:
                    i = SlotConstants.payment_description_executed;
                    break;
                case REJECTED:
                    i = SlotConstants.payment_description_rejected;
                    break;
                case NOT_AUTHORIZED:
                    i = SlotConstants.payment_description_not_authorized;
                    break;
                default:
                    i = 0;
                    break;
            }
        }
        if (i == 0) {
            return null;
        }
        return Integer.valueOf(i);
    }

    /**
     * Maps every listed detail to a sentence resource. A value not listed throws
     * NoWhenBranchMatchedException rather than yielding 0, so a new enum constant needs a case
     * here. Cancelled and active have domestic-specific resources, while several others share
     * resources with the international mapping.
     */
    private final int getDomesticDetailsResId(TransactionDomesticStatusDetails transactionDomesticStatusDetails) {
        switch (transactionDomesticStatusDetails) {
            case CANCELLED:
                return SlotConstants.payment_description_domestic_cancelled;
            case STOPPED_BY_USER:
                return SlotConstants.payment_description_stopped_by_user;
            case NOT_AUTHORIZED:
                return SlotConstants.payment_description_detail_not_authorized;
            case OTHER:
                return SlotConstants.payment_description_other;
            case LACK_OF_FUNDS:
                return SlotConstants.payment_description_lack_of_funds;
            case MAX_LIMIT_EXCEEDED:
                return SlotConstants.payment_description_max_limit_exceeded;
            case TX_LIMIT_EXCEEDED:
                return SlotConstants.payment_description_tx_limit_exceeded;
            case ACTIVE:
                return SlotConstants.payment_description_domestic_active;
            case SCA_NEEDED:
                return SlotConstants.payment_description_sca_needed;
            case NO_DISPOSAL:
                return SlotConstants.payment_description_no_disposal;
            case NO_AGREEMENT:
                return SlotConstants.payment_description_no_agreement;
            case AGREEMENT_SUSPENDED:
                return SlotConstants.payment_description_agreement_suspended;
            case BSU_AGE_EXCEEDED:
                return SlotConstants.payment_description_bsu_age_exceeded;
            case BSU_TOT_EXCEEDED:
                return SlotConstants.payment_description_bsu_tot_exceeded;
            case BSU_YEAR_EXCEEDED:
                return SlotConstants.payment_description_bsu_year_exceeded;
            case TECHNICAL_FAILURE_STOPPED:
                return SlotConstants.payment_description_technical_failure_stopped;
            case NO_FUNDS_STOPPED:
                return SlotConstants.payment_description_no_funds_stopped;
            case CID_INVALID:
                return SlotConstants.payment_description_cid_invalid;
            case READONLY:
                return SlotConstants.payment_description_readonly;
            case CRE_ACCOUNT_INVALID:
                return SlotConstants.payment_description_cre_account_invalid;
            case DEB_ACCOUNT_INVALID:
                return SlotConstants.payment_description_deb_account_invalid;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Covers eight international details. As in the domestic mapping, an unlisted value throws
     * instead of returning 0. Stopped-by-user, lack-of-funds, other and SCA-needed reuse the
     * domestic resources.
     */
    private final int getInternationalDetailsResId(TransactionInternationalStatusDetails transactionInternationalStatusDetails) {
        switch (transactionInternationalStatusDetails) {
            case CANCELLED:
                return SlotConstants.payment_description_international_cancelled;
            case STOPPED_BY_USER:
                return SlotConstants.payment_description_stopped_by_user;
            case LACK_OF_FUNDS:
                return SlotConstants.payment_description_lack_of_funds;
            case OTHER:
                return SlotConstants.payment_description_other;
            case ACTIVE:
                return SlotConstants.payment_description_international_active;
            case TO_BE_APPROVED:
                return SlotConstants.payment_description_to_be_approved;
            case IN_PROGRESS:
                return SlotConstants.payment_description_in_progress;
            case SCA_NEEDED:
                return SlotConstants.payment_description_sca_needed;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Chooses the row's second line from the filter. BY_ACCOUNT shows the payment date, formatted
     * by DateUtils. BY_DATE shows the message together with the masked account number, or only a
     * prefix plus the masked number.
     */
    private final String getPaymentSecondaryText(PendingPaymentDto pendingPaymentDto, PendingPaymentsViewModel.FilterChip filterChip) {
        switch (filterChip) {
            case BY_ACCOUNT:
                return DateUtils.INSTANCE.formatDate(pendingPaymentDto.getDate());
            case BY_DATE:
                String message = pendingPaymentDto.getMessage();
                // A blank message such as "  " counts as no message, so it never produces an empty
                // message part in the formatted line.
                if (message == null || StringsKt.isBlank(message)) {
                    message = null;
                }
                if (message != null) {
                    String string = resourceProvider.getFormattedString(SlotConstants.payment_message_with_account, message, AccountNumberMasker.INSTANCE.formatAccountNumber(pendingPaymentDto.getNote()));
                    // A null formatted string also falls through to the account-only text below.
                    if (string != null) {
                        return string;
                    }
                }
                return resourceProvider.getString2(SlotConstants.payment_account_prefix) + AccountNumberMasker.INSTANCE.formatAccountNumber(pendingPaymentDto.getNote());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only PENDING, REJECTED and NOT_AUTHORIZED produce text. PENDING and REJECTED depend on the
     * status detail and yield null without one, while NOT_AUTHORIZED always uses the fixed
     * not-authorized string. The default label placed before REJECTED does not change matching,
     * since Java switch tests every case label first.
     */
    private final String getDomesticStatusText(DomesticPayment domesticPayment) {
        String domesticRejectedText;
        switch (domesticPayment.getStatus()) {
            case PENDING:
                TransactionDomesticStatusDetails transactionStatusDetail = domesticPayment.getTransactionStatusDetail();
                domesticRejectedText = getDomesticPendingText(transactionStatusDetail);
                break;
            default:
                domesticRejectedText = null;
                break;
            case REJECTED:
                TransactionDomesticStatusDetails rejectedStatusDetail = domesticPayment.getTransactionStatusDetail();
                domesticRejectedText = getDomesticRejectedText(rejectedStatusDetail);
                break;
            case NOT_AUTHORIZED:
                domesticRejectedText = resourceProvider.getString2(SlotConstants.payment_status_not_authorized);
                break;
        }
        return domesticRejectedText;
    }

    /**
     * Only nine details have a pending wording; any other detail, or none, leaves the row without
     * a status line. OTHER shares its string with the rejected mapping.
     */
    private final String getDomesticPendingText(TransactionDomesticStatusDetails transactionDomesticStatusDetails) {
        if (transactionDomesticStatusDetails == null) {
            return null;
        }
        switch (transactionDomesticStatusDetails) {
            case AGREEMENT_SUSPENDED:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_agreement_suspended);
            case OTHER:
                return resourceProvider.getString2(SlotConstants.payment_status_other);
            case TX_LIMIT_EXCEEDED:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_tx_limit_exceeded);
            case STOPPED_BY_USER:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_stopped_by_user);
            case NO_FUNDS_STOPPED:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_no_funds_stopped);
            case LACK_OF_FUNDS:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_lack_of_funds);
            case MAX_LIMIT_EXCEEDED:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_max_limit_exceeded);
            case NO_AGREEMENT:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_no_agreement);
            case CID_INVALID:
                return resourceProvider.getString2(SlotConstants.payment_status_pending_cid_invalid);
            default:
                return null;
        }
    }

    /**
     * Ten details have a rejected wording. The NOT_AUTHORIZED detail reuses the string the
     * NOT_AUTHORIZED status gets. Unlike getDomesticDetailsResId, an unlisted detail returns null
     * here instead of throwing.
     */
    private final String getDomesticRejectedText(TransactionDomesticStatusDetails transactionDomesticStatusDetails) {
        if (transactionDomesticStatusDetails == null) {
            return null;
        }
        switch (transactionDomesticStatusDetails) {
            case NO_DISPOSAL:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_no_disposal);
            case OTHER:
                return resourceProvider.getString2(SlotConstants.payment_status_other);
            case CRE_ACCOUNT_INVALID:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_cre_account_invalid);
            case CANCELLED:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_cancelled);
            case BSU_AGE_EXCEEDED:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_bsu_age_exceeded);
            case BSU_TOT_EXCEEDED:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_bsu_tot_exceeded);
            case BSU_YEAR_EXCEEDED:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_bsu_year_exceeded);
            case TECHNICAL_FAILURE_STOPPED:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_technical_failure_stopped);
            case NOT_AUTHORIZED:
                return resourceProvider.getString2(SlotConstants.payment_status_not_authorized);
            case DEB_ACCOUNT_INVALID:
                return resourceProvider.getString2(SlotConstants.payment_status_rejected_deb_account_invalid);
            default:
                return null;
        }
    }

    /**
     * International rows ignore status details for the status line; only the NOT_AUTHORIZED and
     * REJECTED statuses produce text.
     */
    private final String getInternationalStatusText(InternationalPayment internationalPayment) {
        switch (internationalPayment.getStatus()) {
            case NOT_AUTHORIZED:
                return resourceProvider.getString2(SlotConstants.payment_status_not_authorized);
            case REJECTED:
                return resourceProvider.getString2(SlotConstants.payment_status_international_rejected);
            default:
                return null;
        }
    }

    /**
     * Builds an invoice row from the DTO. The approval and deletion loading states are both
     * derived from the one approve status. The account or date text depends on the filter, and the
     * document-type and overdue labels are optional. Three listeners are attached: the row tap
     * goes to the item callback, the primary button to InvoiceItemClickListener and the info
     * button to PendingInfoClickListener.
     */
    private final PendingInvoiceItem toPendingInvoiceItem(final PendingInvoice pendingInvoice, final PendingPaymentsViewModel.PendingPaymentItemListParameters parameters, PendingPaymentsViewModel.FilterChip filterChip) {
        String type;
        InvoiceDto invoiceDto = pendingInvoice.getDto();
        switch (invoiceDto.getEInvoiceType()) {
            case DIGIPOST:
                type = resourceProvider.getString2(SlotConstants.einvoice_type_digipost);
                break;
            default:
                type = resourceProvider.getString2(SlotConstants.einvoice_type_default);
        }
        String invoiceId = invoiceDto.getEInvoiceId();
        String customerName = invoiceDto.getCustomerName();
        String payeeName = invoiceDto.getIssuerName();
        EpoxyMoney amount = EpoxyMoneyMapperKt.toEpoxyMoney(invoiceDto.getAmount());
        int descriptionRes = InvoiceMappings.getEInvoiceTypeDescription(invoiceDto.getEInvoiceType());
        // Approve and delete both read getApproveStatus. InvoiceMappings turns that one value into
        // separate spinner states for the two actions.
        LoadingState approveState = InvoiceMappings.approvalToLoadingState(invoiceDto.getApproveStatus());
        LoadingState deletionState = InvoiceMappings.deletionToLoadingState(invoiceDto.getApproveStatus());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PendingPaymentItemMapper.onPendingInvoiceClick(parameters, pendingInvoice, view);
            }
        };
        String accountText = getInvoiceAccountText(invoiceDto, filterChip);
        Number documentTypeRes = null;
        // Document-type text is null when the invoice has no document type or InvoiceMappings has
        // no resource for it. Otherwise the resource id is resolved to a string.
        String documentTypeText = (invoiceDto.getDocumentType() == null || (documentTypeRes = InvoiceMappings.getDocumentTypeResId(invoiceDto.getDocumentType())) == null) ? null : resourceProvider.getString2(documentTypeRes.intValue());
        Number overdueRes = null;
        // Overdue text follows the same rule and is also keyed on the document type, not on the
        // due date.
        String overdueText = (invoiceDto.getDocumentType() == null || (overdueRes = InvoiceMappings.getOverdueResId(invoiceDto.getDocumentType())) == null) ? null : resourceProvider.getString2(overdueRes.intValue());
        String typeLabel = getInvoiceTypeLabel(invoiceDto);
        // Both button listeners capture the same parameters and invoice, and each looks up its own
        // callback only when tapped.
        InvoiceItemClickListener primaryButtonClickListener = new InvoiceItemClickListener(parameters, pendingInvoice);
        String primaryButtonText = resourceProvider.getString2(SlotConstants.invoice_primary_button_text);
        PendingInfoClickListener infoButtonOnClickListener = new PendingInfoClickListener(parameters, pendingInvoice);
        // The row's description is the same five-part sentence built by getInvoiceDescription, so
        // both stay identical.
        String contentDescription = getInvoiceDescription(invoiceDto);
        // The type word from the switch above is wrapped in its own format string for the row's
        // type line.
        String formattedString = resourceProvider.getFormattedString(SlotConstants.invoice_type_format, type);
        LoadingState loadingState = pendingInvoice.getLoadingState();
        return new PendingInvoiceItem(invoiceId, customerName, payeeName, amount, descriptionRes, approveState, deletionState, onClickListener, accountText, documentTypeText, overdueText, typeLabel, primaryButtonClickListener, primaryButtonText, infoButtonOnClickListener, contentDescription, formattedString, loadingState);
    }

    /**
     * Same steps as onPendingPaymentClick, but passes the invoice entry, so the one item callback
     * receives either kind of entry.
     */
    private static final void onPendingInvoiceClick(PendingPaymentsViewModel.PendingPaymentItemListParameters pendingPaymentItemListParameters, PendingInvoice pendingInvoice, View view) {
        Intrinsics.checkNotNullParameter(pendingPaymentItemListParameters, "$parameters");
        Intrinsics.checkNotNullParameter(pendingInvoice, "$this_toPendingInvoiceItem");
        Function2 itemClickListener = pendingPaymentItemListParameters.getItemClickListener();
        if (itemClickListener != null) {
            Intrinsics.checkNotNull(view);
            itemClickListener.invoke(pendingInvoice, view);
        }
    }

    /**
     * Once the due date is past, the debit account is shown whatever the filter. Before that,
     * BY_ACCOUNT shows the due date and BY_DATE shows the account. For example, an invoice due
     * yesterday shows "Name (masked number)" under BY_ACCOUNT, while one due tomorrow shows the
     * formatted due date.
     */
    private final String getInvoiceAccountText(InvoiceDto invoiceDto, PendingPaymentsViewModel.FilterChip filterChip) {
        String formatAccount;
        if (DateUtils.INSTANCE.isPast(invoiceDto.getDueDate())) {
            PaymentAccountDto chosenDebitAccount = invoiceDto.getChosenDebitAccount();
            // No chosen account, or an account without a display name, gives an empty string
            // rather than null.
            return (chosenDebitAccount == null || (formatAccount = formatAccount(chosenDebitAccount)) == null) ? "" : formatAccount;
        }
        switch (filterChip) {
            case BY_ACCOUNT:
                return DateUtils.INSTANCE.formatDate(invoiceDto.getDueDate());
            case BY_DATE:
                PaymentAccountDto chosenDebitAccount = invoiceDto.getChosenDebitAccount();
                return (chosenDebitAccount == null || (formatAccount = formatAccount(chosenDebitAccount)) == null) ? "" : formatAccount;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns "display name (masked account number)". When the display name is null it returns
     * null, and callers then show an empty string rather than the number alone.
     */
    private final String formatAccount(PaymentAccountDto paymentAccountDto) {
        String displayNameOrFallback = paymentAccountDto.getDisplayNameOrFallback();
        if (displayNameOrFallback == null) {
            return null;
        }
        return displayNameOrFallback + " (" + AccountNumberMasker.INSTANCE.formatAccountNumber(paymentAccountDto.getAccountNumber()) + ")";
    }
}
