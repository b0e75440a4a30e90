/*
 * Declares the pending-payment operations in Kotlin suspend shape, each with a trailing
 * Continuation and an Object return. PendingPaymentClient implements it by forwarding each call to
 * the PaymentApi method of the same or similar name.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.PaymentEditRequest;

public interface PendingPaymentApi {
    /**
     * In PendingPaymentClient, editPayment, editPendingPayment and updatePendingPayment all send
     * the same PaymentApi.editPendingPayment call.
     */
    Object editPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation);

    Object editPendingPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation);

    Object deletePendingPayment(String paymentId, Continuation continuation);

    Object updatePendingPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation);

    Object getPendingPaymentsFromIds(String ids, String otherIds, boolean flag, Continuation continuation);

    Object getPendingPayments(boolean flag, Continuation continuation);

    Object getPendingPayment(String paymentId, Continuation continuation);
}
