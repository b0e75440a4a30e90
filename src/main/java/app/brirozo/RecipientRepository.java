/*
 * Recipient operations exposed as Flows, taking DTOs and ids. RecipientRepositoryImpl implements
 * them over RecipientApi.
 */
package app.brirozo;

import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto;

import kotlinx.coroutines.flow.Flow;

import status.Resource;

public interface RecipientRepository {
   Flow<Resource<?>> deleteRecipient(String recipientId);

   Flow getRecipients();

   Flow<Resource<?>> createRecipient(InternationalNewRecipientDto recipientDto);

   Flow<Resource<?>> updateRecipient(String recipientId, InternationalNewRecipientDto recipientDto);

   Flow<Resource<?>> getRecipient(String recipientId);
}
