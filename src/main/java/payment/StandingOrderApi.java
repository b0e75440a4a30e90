/*
 * Declares standing-order, transfer and payment calls in Kotlin suspend shape. Each method takes a
 * trailing Continuation and returns Object, which carries either the result or the
 * coroutine-suspended marker. Standing orders are created from a request, listed per account, and
 * updated, edited or deleted by id. Recurring transfers and one-off transfers each have their own
 * request type. Only the domestic confirm call and the receipt call take an Android Context and a
 * token.
 */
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

public interface StandingOrderApi {

    /**
     * Lists standing orders for one account, given by accountId.
     */
    Object getStandingOrders(String accountId, Continuation continuation);

    Object createStandingOrder(CreatePaymentStandingOrderRequest request, Continuation continuation);

    /**
     * update and edit take the same id and StandingOrderEditRequest pair; this interface gives no
     * difference between them.
     */
    Object updateStandingOrder(String standingOrderId, StandingOrderEditRequest request, Continuation continuation);

    Object deleteStandingOrder(String standingOrderId, Continuation continuation);

    Object editStandingOrder(String standingOrderId, StandingOrderEditRequest request, Continuation continuation);

    /**
     * Creates a recurring transfer from its own request type rather than through
     * createStandingOrder.
     */
    Object postTransferStandingOrder(CreateRecurringTransferRequest request, Continuation continuation);

    Object postTransfer(TransferRequestV4 request, Continuation continuation);

    /**
     * Starts a domestic payment from a request. Confirmation and receipt are separate calls that
     * take the payment id.
     */
    Object postDomesticPaymentInitiate(DomesticPaymentInitiateRequest request, Continuation continuation);

    /**
     * token is the bearer token for a client built for this one call, paymentId the payment to
     * approve. getPaymentReceipt takes them in the same order.
     */
    Object confirmDomesticPayment(Context context, String token, String paymentId, DomesticPaymentConfirmRequest request, Continuation continuation);

    /**
     * External payments are addressed by providerId, and the same providerId comes first again in
     * getExternalPaymentStatus.
     */
    Object initiateExternalPayment(String providerId, ExternalPaymentInitiateRequest request, Continuation continuation);

    Object getPaymentReceipt(Context context, String token, String paymentId, Continuation continuation);

    /**
     * providerId comes before paymentId, unlike the receipt call, where the token comes before the
     * payment id.
     */
    Object getExternalPaymentStatus(String providerId, String paymentId, Continuation continuation);

    /**
     * Sends feedback as a QuasaLioFeedbackRequest; the result comes back through the continuation
     * like every other call here.
     */
    Object sendQuasaLioPaymentInfo(QuasaLioFeedbackRequest request, Continuation continuation);
}
