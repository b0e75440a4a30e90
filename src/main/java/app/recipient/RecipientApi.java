/*
 * Recipient operations in continuation-passing form. Each method takes the caller's Continuation
 * last and returns either its result or the coroutine suspension marker.
 */
package app.recipient;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.RecipientRequest;

public interface RecipientApi {
    Object deleteRecipient(String recipientId, Continuation continuation);

    Object getRecipients(Continuation continuation);

    Object patchRecipient(String recipientId, RecipientRequest recipientRequest, Continuation continuation);

    Object postRecipient(RecipientRequest recipientRequest, Continuation continuation);
}
