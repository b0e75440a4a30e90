/*
 * Implements AccountRemoteService by pairing each endpoint's function reference with a suspend
 * lambda that captures this repository and the call arguments, and passing both to
 * RemoteResponseMapper.getResponse2. The lambdas reach the private API provider and feature-flag
 * store through the two static access methods. fetchAccounts is the one method that goes through
 * the SharedDeferredHolder; it wraps AccountsListFetcher, which chooses the endpoint by flag.
 */
package accounts;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AccountsSettingsRequest;
import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

import api.ApiProvider;
import app.cache.shared.SharedDeferredHolder;
import app.remote.response.RemoteResponseMapper;
import app.store.ItemStateStore;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public final class AccountsRepositoryImpl implements AccountRemoteService {
    /**
     * Source of the AccountsApi instance that each fetcher looks up when it runs.
     */
    private final ApiProvider apiServices;
    /**
     * Used only by fetchAccounts; the other methods call getResponse2 directly.
     */
    private final SharedDeferredHolder callRunner;
    /**
     * Read by AccountsListFetcher to choose between the internal and general account endpoints.
     */
    private final ItemStateStore featureFlags;

    public AccountsRepositoryImpl(ItemStateStore itemStateStore, ApiProvider apiProvider) {
        // Both arguments are checked before any field is set, so a null argument throws and no
        // partly built repository exists.
        Intrinsics.checkNotNullParameter(itemStateStore, StringLookup.lookup(12719));
        Intrinsics.checkNotNullParameter(apiProvider, "apiServiceManager");
        this.featureFlags = itemStateStore;
        this.apiServices = apiProvider;
        // Each repository creates its own holder, so two repository instances do not share it.
        this.callRunner = new SharedDeferredHolder();
    }

    /**
     * Static accessors give the fetcher classes in this package read access to private fields;
     * they return the field as stored.
     */
    public static final ApiProvider access$getApiServices$p(AccountsRepositoryImpl accountsRepositoryImpl) {
        return accountsRepositoryImpl.apiServices;
    }

    public static final ItemStateStore access$getFeatureFlags$p(AccountsRepositoryImpl accountsRepositoryImpl) {
        return accountsRepositoryImpl.featureFlags;
    }

    @Override
    public Object fetchAccounts(boolean forceRefresh, Continuation continuation) {
        // Builds a new AccountsListFetcher with a null continuation on every call and gives it to
        // the holder together with the caller's continuation.
        return this.callRunner.awaitSharedValue(new AccountsListFetcher(this, forceRefresh, null), continuation);
    }

    @Override
    public Object fetchAccountDetails(String accountId, Continuation continuation) {
        // Same pattern for each remaining method: a singleton function reference plus a fresh
        // fetcher that captures the argument.
        return RemoteResponseMapper.instance.getResponse2(AccountDetailsFunction.INSTANCE, new AccountDetailsFetcher(this, accountId, null), continuation);
    }

    @Override
    public Object getInternalAccountCloseMessage(String accountId, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(CloseMessageFunction.INSTANCE, new CloseMessageFetcher(this, accountId, null), continuation);
    }

    @Override
    public Object setAccountAlias(SetAccountAliasRequest setAccountAliasRequest, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(SetAccountAliasFunction.INSTANCE, new SetAccountAliasFetcher(this, setAccountAliasRequest, null), continuation);
    }

    @Override
    public Object updateAccountsSettings(AccountsSettingsRequest accountsSettingsRequest, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(UpdateAccountsSettingsFunction.INSTANCE, new UpdateAccountsSettingsFetcher(this, accountsSettingsRequest, null), continuation);
    }
}
