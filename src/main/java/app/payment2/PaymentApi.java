package app.payment2;

import android.content.Context;

import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;
import no.mivarex.minbank.models.aws.StandingOrderEditRequest;
import no.mivarex.minbank.models.aws.TransferRequestV4;

import kotlinx.coroutines.flow.Flow;

/**
 * Every operation returns a Flow rather than a direct result. How each call runs and reports
 * errors depends on the implementation.
 */
public interface PaymentApi {
    Flow cancelPayment(final String p0, final String p1);
    
    Flow confirmDomesticPayment(final Context p0, final String p1, final String p2, final DomesticPaymentConfirmRequest p3);
    
    Flow createRecurringTransfer(final CreateRecurringTransferRequest p0);
    
    Flow createStandingOrder(final CreatePaymentStandingOrderRequest p0);
    
    Flow downloadReceipt(final Context p0, final String p1, final String p2);
    
    /**
     * editStandingOrder and changeStandingOrder take the same arguments, so callers must choose by
     * name. Passing the wrong one still compiles.
     */
    Flow editStandingOrder(final String p0, final StandingOrderEditRequest p1);
    
    Flow changeStandingOrder(final String p0, final StandingOrderEditRequest p1);
    
    Flow fetchPaymentStatus(final String p0);
    
    Flow fetchPayments(final String p0, final boolean p1);
    
    Flow initiateDomesticPayment(final DomesticPaymentInitiateRequest p0);
    
    Flow initiateExternalPayment(final String p0, final ExternalPaymentInitiateRequest p1);
    
    Flow sendInvoiceFeedback(final QuasaLioFeedbackRequest p0);
    
    Flow submitTransfer(final TransferRequestV4 p0);

    /**
     * The status of an external payment's approval at its provider: the getExternalPaymentStatus
     * request, which cancelPayment sends (PaymentRepository2). PaymentFlowViewModel asks for it.
     */
    default Flow getApprovalStatus(final String providerId, final String paymentId) {
        return cancelPayment(providerId, paymentId);
    }

    /**
     * Completes (approves) a recurring payment: the ApprovePaymentStandingOrder request, which
     * downloadReceipt sends through StandingOrderApi.getPaymentReceipt with RecurringApproveMapper.
     */
    default Flow completeRecurringPayment(final Context context, final String authHeaderBearer, final String authorizationId) {
        return downloadReceipt(context, authHeaderBearer, authorizationId);
    }

    /**
     * Deletes a standing order: the DeleteStandingOrder request, which fetchPaymentStatus sends and
     * which carries no body, so the change request is not sent.
     */
    default Flow deleteStandingOrder(final String agreementId, final StandingOrderEditRequest request) {
        return fetchPaymentStatus(agreementId);
    }
}
