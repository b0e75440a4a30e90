package accounts;

import no.mivarex.minbank.models.aws.AccountsSettingsRequest;
import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

import app.flow.i_2;

import strings.StringLookup;

public interface AccountRepository {

    i_2 getAccountCloseMessage(String accountIdentifier);

    i_2 getAccounts(boolean forceRefresh);

    i_2 getAccountDetails(String accountNumber);

    void clearCache();

    i_2 updateAccountsSettings(AccountsSettingsRequest accountsSettingsRequest);

    i_2 setAccountAlias(SetAccountAliasRequest setAccountAliasRequest);

    public static abstract class AccountRepositoryDefaults {
        /**
         * Default-argument helper: bit 0 of mask means forceRefresh was omitted and becomes false.
         * For example, mask 1 calls getAccounts(false), and a non-null handler is rejected.
         */
        public static i_2 getAccounts(AccountRepository repository, boolean forceRefresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringLookup.lookup(7838));
            }
            return repository.getAccounts((mask & 1) != 0 ? false : forceRefresh);
        }
    }
}
