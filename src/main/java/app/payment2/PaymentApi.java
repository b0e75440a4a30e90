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
    Flow cancelPayment(final String providerId, final String paymentId);
    
    Flow confirmDomesticPayment(final Context context, final String authHeaderBearer, final String authorizationId, final DomesticPaymentConfirmRequest domesticPaymentConfirmRequest);
    
    Flow createRecurringTransfer(final CreateRecurringTransferRequest request);
    
    Flow createStandingOrder(final CreatePaymentStandingOrderRequest request);
    
    Flow downloadReceipt(final Context context, final String authHeaderBearer, final String authorizationId);
    
    /**
     * editStandingOrder and changeStandingOrder take the same arguments, so callers must choose by
     * name. Passing the wrong one still compiles.
     */
    Flow editStandingOrder(final String agreementId, final StandingOrderEditRequest request);
    
    Flow changeStandingOrder(final String agreementId, final StandingOrderEditRequest request);
    
    Flow fetchPaymentStatus(final String agreementId);
    
    Flow fetchPayments(final String customerId, final boolean forceRefresh);
    
    Flow initiateDomesticPayment(final DomesticPaymentInitiateRequest domesticPaymentInitiateRequest);
    
    Flow initiateExternalPayment(final String providerId, final ExternalPaymentInitiateRequest externalPaymentInitiateRequest);
    
    Flow sendInvoiceFeedback(final QuasaLioFeedbackRequest quasaLioFeedbackRequestData);
    
    Flow submitTransfer(final TransferRequestV4 transferRequest);

    /**
     * The status of an external payment's approval at its provider: the getExternalPaymentStatus
     * request, which cancelPayment sends (PaymentApiImpl). PaymentFlowViewModel asks for it.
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
