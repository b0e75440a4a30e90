package app.brirozo;

import no.mivarex.minbank.models.dto.brirozo.InternationalNewRecipientDto;

import app.flow.i_2;

/**
 * Create and update take the same InternationalNewRecipientDto; update, get and delete address a
 * recipient by recipientId.
 */
public interface RecipientRepository {
   i_2 deleteRecipient(String recipientId);

   i_2 getRecipients();

   i_2 createRecipient(InternationalNewRecipientDto recipientDto);

   i_2 updateRecipient(String recipientId, InternationalNewRecipientDto recipientDto);

   i_2 getRecipient(String recipientId);
}
