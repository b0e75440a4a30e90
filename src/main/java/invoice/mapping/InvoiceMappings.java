/*
 * Static mappings from invoice-related enums to Android string resource ids, screen loading states
 * and payment categories, plus one method that builds a full invoice title through a Context. Each
 * method null-checks its arguments with Intrinsics, which throws NullPointerException on null,
 * then switches over the enum. The two methods returning Integer give null for values they do not
 * map, while the others throw NoWhenBranchMatchedException for any value they do not list. The
 * methods share no state and can be called in any order.
 */
package invoice.mapping;

import android.content.Context;

import androidx.annotation.StringRes;

import kotlin.NoWhenBranchMatchedException;

import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.models.EInvoiceType;
import no.mivarex.minbank.models.InvoiceApprovalState;
import no.mivarex.minbank.models.PaymentCategory;
import no.mivarex.minbank.models.aws.DocumentType;
import no.mivarex.minbank.models.dto.InvoiceDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;

import common.CommonResIds;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class InvoiceMappings {
    /**
     * Only payment requests, enforcement warnings and collection notices get a label; INVOICE,
     * DUNNING, REMINDER and any other type return null, so callers must handle a missing label.
     */
    @StringRes
    @Nullable
    public static final Integer getDocumentTypeResId(@NotNull DocumentType documentType) {
        Intrinsics.checkNotNullParameter(documentType, StringLookup.get(1515));

        switch (documentType) {
            case PAYMENT_REQUEST:
                return SlotConstants.documentTypePaymentRequest;

            case ENFORCEMENT_WARNING:
                return SlotConstants.documentTypeEnforcementWarning;

            case COLLECTION_NOTICE:
                return SlotConstants.documentTypeCollectionNotice;

            default:
                return null;
        }
    }

    /**
     * The title is the document type's text, followed by a spaced dash and the customer name when
     * one exists: a DUNNING invoice with name N gives the dunning title, then " – N". A null name
     * leaves the bare title, but an empty name still adds the dash.
     */
    @NotNull
    public static final String buildInvoiceTitle(@NotNull InvoiceDto invoiceDto, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(invoiceDto, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        StringBuilder result = new StringBuilder();

        // A missing document type is titled as a plain invoice.
        @Nullable DocumentType documentType = invoiceDto.getDocumentType();
        if (documentType == null) documentType = DocumentType.INVOICE;

        switch (documentType) {
            case INVOICE:
                result.append(context.getString(SlotConstants.titleInvoice));
                break;

            case COLLECTION_NOTICE:
                result.append(context.getString(SlotConstants.titleCollectionNotice));
                break;

            case DUNNING:
                result.append(context.getString(SlotConstants.titleDunning));
                break;

            case ENFORCEMENT_WARNING:
                result.append(context.getString(SlotConstants.titleEnforcementWarning));
                break;

            case PAYMENT_REQUEST:
                result.append(context.getString(SlotConstants.titlePaymentRequest));
                break;

            case REMINDER:
                result.append(context.getString(SlotConstants.titleReminder));
                break;

            // Reached only for a document type not listed above, which fails rather than returning
            // an untitled string.
            default:
                throw new NoWhenBranchMatchedException();
        }

        String name = invoiceDto.getCustomerName();
        if (name != null) result.append(" – " + name);

        String string = result.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    /**
     * Only REMINDER and DUNNING carry an overdue label; every other document type gives null.
     */
    @StringRes
    @Nullable
    public static final Integer getOverdueResId(@NotNull DocumentType  documentType) {
        Intrinsics.checkNotNullParameter(documentType, "<this>");

        switch (documentType) {
            case REMINDER:
                return SlotConstants.overdueReminder;

            case DUNNING:
                return SlotConstants.overdueDunning;

            default:
                return null;
        }
    }

    /**
     * Only PENDING_APPROVAL counts as loading here, so a pending delete reads as idle in the
     * approval view.
     */
    @NotNull
    public static final LoadingState approvalToLoadingState(@NotNull InvoiceApprovalState invoiceApprovalState) {
        Intrinsics.checkNotNullParameter(invoiceApprovalState, "<this>");

        switch (invoiceApprovalState) {
            case PENDING_APPROVAL:
                return LoadingState.LOADING;

            case FAILED:
                return LoadingState.FAILED;

            case DELETED:
            case APPROVED:
                return LoadingState.GONE;

            case NOT_APPROVED:
            case PENDING_DELETE:
            case NOT_DELETED:
                return LoadingState.IDLE;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Matches approvalToLoadingState except that the two pending states swap: PENDING_DELETE maps
     * to IDLE there but LOADING here, and PENDING_APPROVAL the reverse. FAILED, DELETED and
     * APPROVED map the same in both.
     */
    @NotNull
    public static final LoadingState deletionToLoadingState(@NotNull InvoiceApprovalState invoiceApprovalState) {
        Intrinsics.checkNotNullParameter(invoiceApprovalState, "<this>");

        switch (invoiceApprovalState) {
            case PENDING_DELETE:
                return LoadingState.LOADING;

            case FAILED:
                return LoadingState.FAILED;

            case DELETED:
            case APPROVED:
                return LoadingState.GONE;

            case NOT_APPROVED:
            case NOT_DELETED:
            case PENDING_APPROVAL:
                return LoadingState.IDLE;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * EINVOICE and OTHER share one label; only DIGIPOST gets its own.
     */
    @StringRes
    public static final int getEInvoiceTypeResId(@NotNull EInvoiceType eInvoiceType) {
        Intrinsics.checkNotNullParameter(eInvoiceType, "<this>");

        switch (eInvoiceType) {
            case EINVOICE:
            case OTHER:
                return SlotConstants.eInvoiceTypeEInvoice;

            case DIGIPOST:
                return SlotConstants.eInvoiceTypeDigipost;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the description resource id from two separate resource holders, again grouping OTHER
     * with EINVOICE.
     */
    public static final int getEInvoiceTypeDescription(@NotNull EInvoiceType eInvoiceType) {
        Intrinsics.checkNotNullParameter(eInvoiceType, "<this>");

        switch (eInvoiceType) {
            case DIGIPOST:
                return AttributeIdsF.digipost;

            case OTHER:
            case EINVOICE:
                return CommonResIds.eInvoice;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the label methods, OTHER stays distinct here, and EINVOICE maps to EFAKTURA.
     */
    @NotNull
    public static final PaymentCategory toPaymentCategory(@NotNull EInvoiceType eInvoiceType) {
        Intrinsics.checkNotNullParameter(eInvoiceType, "<this>");

        switch (eInvoiceType) {
            case DIGIPOST:
                return PaymentCategory.DIGIPOST;

            case OTHER:
                return PaymentCategory.OTHER;

            case EINVOICE:
                return PaymentCategory.EFAKTURA;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
