package app.brirozo;

import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto;

import kotlinx.coroutines.flow.Flow;

/**
 * Create and update take the same InternationalNewRecipientDto; update, get and delete address a
 * recipient by recipientId.
 */
public interface RecipientRepository {
   Flow deleteRecipient(String recipientId);

   Flow getRecipients();

   Flow createRecipient(InternationalNewRecipientDto recipientDto);

   Flow updateRecipient(String recipientId, InternationalNewRecipientDto recipientDto);

   Flow getRecipient(String recipientId);
}
