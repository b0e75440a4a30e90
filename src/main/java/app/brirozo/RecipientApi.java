/*
 * Remote endpoints for international recipients, written in suspend style. Each method takes a
 * Continuation last and returns either the response or the coroutine-suspended marker.
 */
package app.brirozo;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest;

public interface RecipientApi {
   Object getRecipients(Continuation continuation);

   Object createRecipient(InternationalRecipientRequest request, Continuation continuation);

   Object updateRecipient(String recipientId, InternationalRecipientRequest request, Continuation continuation);

   Object deleteRecipient(String recipientId, Continuation continuation);

   Object getRecipient(String recipientId, Continuation continuation);
}
