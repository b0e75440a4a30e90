package accounts.external;

import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;

import kotlinx.coroutines.flow.Flow;

import static strings.StringLookup.lookup;

/**
 * fetchAccounts takes the flag first and fetchExternalProviders takes it second. The default
 * helpers below follow each method's own order.
 */
public interface ExternalProviderService {
    Flow fetchAccounts(boolean z, String str);

    Flow startAuth(AccountExternalProviderAuthRequest accountExternalProviderAuthRequest);

    Flow fetchExternalProviders(String str, boolean z);
    Flow fetchConsent(boolean z);
    Flow postConsent(AccountExternalProviderConsentRequest accountExternalProviderConsentRequest);
    Flow initAuth(AccountExternalProviderInitAuthRequest accountExternalProviderInitAuthRequest);
    Flow logout(String str);

    // Callers pass a bit mask telling which arguments take their default value
    abstract class ExternalProviderDefaults {
        public static Flow fetchAccounts(ExternalProviderService externalProviderService, boolean z, String str, int i, Object obj) {
            // A non-null last argument is rejected with UnsupportedOperationException.
            if (obj != null) {
                throw new UnsupportedOperationException(lookup(11173));
            }
            // Bit 1 resets the flag to false and bit 2 resets the provider id to null. Example:
            // mask 3 calls fetchAccounts(false, null) whatever was passed; mask 0 keeps both.
            if ((i & 1) != 0) {
                z = false;
            }
            if ((i & 2) != 0) {
                str = null;
            }
            return externalProviderService.fetchAccounts(z, str);
        }

        public static Flow fetchExternalProviders(ExternalProviderService externalProviderService, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExternalProviders");
            }
            // Bits follow argument position, so here bit 1 defaults the provider id and bit 2 the
            // flag, the reverse of fetchAccounts.
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                z = false;
            }
            return externalProviderService.fetchExternalProviders(str, z);
        }
    }
}
