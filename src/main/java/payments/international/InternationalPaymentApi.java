/*
 * Suspend-style contract for fetching declaration codes and initiating an international payment.
 * Each method takes the caller's Continuation and may return COROUTINE_SUSPENDED.
 */
package payments.international;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;

public interface InternationalPaymentApi {

    Object getDeclarationCodes(Continuation continuation);

    Object postPaymentInitiate(
            InternationalPaymentInitiateRequest internationalPaymentInitiateRequest,
            Continuation continuation
    );
}
