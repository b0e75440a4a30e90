/*
 * Declares the account operations, each returning a Flow, and adds a static helper that fills in
 * the default for the refresh flag of getAccounts.
 */
package accounts;

import no.mivarex.minbank.models.aws.AccountsSettingsRequest;
import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface AccountRepository {

    Flow getAccountCloseMessage(String accountIdentifier);

    Flow getAccounts(boolean forceRefresh);

    Flow getAccountDetails(String accountNumber);

    void clearCache();

    Flow updateAccountsSettings(AccountsSettingsRequest accountsSettingsRequest);

    Flow setAccountAlias(SetAccountAliasRequest setAccountAliasRequest);

    public static abstract class AccountRepositoryDefaults {
        /**
         * Bit 1 of mask means forceRefresh was omitted, and it then becomes false. For example,
         * mask 1 with true still calls getAccounts(false), while mask 0 passes true through. A
         * non-null handler is rejected with UnsupportedOperationException.
         */
        public static Flow getAccounts(AccountRepository repository, boolean forceRefresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringLookup.lookup(7838));
            }
            return repository.getAccounts((mask & 1) != 0 ? false : forceRefresh);
        }
    }
}
