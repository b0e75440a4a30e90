/*
 * Declares the recipient operations, each returning a Flow, and a static helper that calls
 * getRecipients with forceRefresh filled in from a bit mask.
 */
package recipients;

import no.mivarex.minbank.models.aws.RecipientRequest;
import no.mivarex.minbank.models.dto.RecipientDto;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface RecipientRepository {

    /**
     * Passing true makes RecipientRepositoryImpl fetch from the API even when the cache already
     * holds recipients.
     */
    Flow getRecipients(boolean forceRefresh);

    Flow saveRecipient(RecipientDto recipientDto);

    Flow deleteRecipient(String accountNumber);

    Flow patchRecipient(String accountNumber, RecipientRequest recipientRequest);

    abstract class RecipientRepositoryDefaults {
        // Bit 0 of the mask means forceRefresh was left out and defaults to false.
        public static Flow getRecipients$default(RecipientRepository recipientRepository,
                                                 boolean forceRefresh, int mask, Object marker) {
            // Callers must pass a null marker; any other value is refused with
            // UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.get(10115));
            }
            if ((mask & 1) != 0) {
                forceRefresh = false;
            }
            return recipientRepository.getRecipients(forceRefresh);
        }
    }
}
