/*
 * Declares three instant-payment calls in the Kotlin suspend shape. Each takes a trailing
 * Continuation and returns Object, which holds either the result or the coroutine-suspended
 * marker.
 */
package payment;

import kotlin.coroutines.Continuation;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;

public interface InstantPaymentFeeApi {
    Object getInstantPaymentAvailability(boolean flag, Continuation continuation);

    Object getInstantPaymentFee(DomesticInstantPaymentFeeRequest domesticInstantPaymentFeeRequest, Continuation continuation);

    Object getInstantPaymentFeeStatus(String id, Continuation continuation);
}
