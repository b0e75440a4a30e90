/*
 * Declares the flow-returning operations on external account providers that
 * ExternalProviderRepository implements. A nested holder of static helpers fills in default values
 * for fetchAccounts and fetchExternalProviders and then calls the real method. Each helper reads a
 * bit mask that says which arguments to replace, and rejects any non-null marker with
 * UnsupportedOperationException.
 */
package accounts.external;

import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;

import kotlinx.coroutines.flow.Flow;

import static strings.StringLookup.lookup;

public interface ExternalProviderService {
    Flow fetchAccounts(boolean forceRefresh, String providerId);

    Flow startAuth(AccountExternalProviderAuthRequest accountExternalProviderAuthRequest);

    Flow fetchExternalProviders(String status, boolean forceRefresh);
    Flow fetchConsent(boolean forceRefresh);
    Flow postConsent(AccountExternalProviderConsentRequest accountExternalProviderConsentRequest);
    Flow initAuth(AccountExternalProviderInitAuthRequest accountExternalProviderInitAuthRequest);
    Flow logout(String providerId);

    // Callers pass a bit mask telling which arguments take their default value
    abstract class ExternalProviderDefaults {
        public static Flow fetchAccounts(ExternalProviderService externalProviderService, boolean forceRefresh, String providerId, int mask, Object marker) {
            // Only a null marker is accepted; any other value throws before the mask is read.
            if (marker != null) {
                throw new UnsupportedOperationException(lookup(11173));
            }
            // For example, mask 3 calls fetchAccounts(false, null) whatever was passed in, while
            // mask 2 keeps the given flag and replaces only the provider id.
            if ((mask & 1) != 0) {
                forceRefresh = false;
            }
            if ((mask & 2) != 0) {
                providerId = null;
            }
            return externalProviderService.fetchAccounts(forceRefresh, providerId);
        }

        public static Flow fetchExternalProviders(ExternalProviderService externalProviderService, String status, boolean forceRefresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExternalProviders");
            }
            // Bits follow argument position, so here bit 1 defaults the status and bit 2 the
            // flag, the reverse of fetchAccounts.
            if ((mask & 1) != 0) {
                status = null;
            }
            if ((mask & 2) != 0) {
                forceRefresh = false;
            }
            return externalProviderService.fetchExternalProviders(status, forceRefresh);
        }
    }
}
