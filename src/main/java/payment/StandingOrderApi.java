package payment;

import android.content.Context;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;
import no.mivarex.minbank.models.aws.StandingOrderEditRequest;
import no.mivarex.minbank.models.aws.TransferRequestV4;

/**
 * Suspend-style calls: each returns Object and takes a Continuation as its last parameter.
 */
public interface StandingOrderApi {

    Object getStandingOrders(String accountId, Continuation continuation);

    Object createStandingOrder(CreatePaymentStandingOrderRequest request, Continuation continuation);

    /**
     * Takes the same arguments as editStandingOrder.
     */
    Object updateStandingOrder(String standingOrderId, StandingOrderEditRequest request, Continuation continuation);

    Object deleteStandingOrder(String standingOrderId, Continuation continuation);

    Object editStandingOrder(String standingOrderId, StandingOrderEditRequest request, Continuation continuation);

    Object postTransferStandingOrder(CreateRecurringTransferRequest request, Continuation continuation);

    Object postTransfer(TransferRequestV4 request, Continuation continuation);

    Object postDomesticPaymentInitiate(DomesticPaymentInitiateRequest request, Continuation continuation);

    /**
     * expectedMerchant comes before transactionId here but after it in getPaymentReceipt. Both are
     * Strings, so swapped arguments still compile.
     */
    Object confirmDomesticPayment(Context context, String expectedMerchant, String transactionId, DomesticPaymentConfirmRequest request, Continuation continuation);

    Object initiateExternalPayment(String externalTransactionId, ExternalPaymentInitiateRequest request, Continuation continuation);

    /**
     * transactionId comes first here, the reverse of confirmDomesticPayment.
     */
    Object getPaymentReceipt(Context context, String transactionId, String expectedMerchant, Continuation continuation);

    Object getExternalPaymentStatus(String transactionId, String status, Continuation continuation);

    Object sendQuasaLioPaymentInfo(QuasaLioFeedbackRequest request, Continuation continuation);
}
