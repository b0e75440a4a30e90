/*
 * Singleton function reference to AccountsApi.getAccounts, passed to RemoteResponseMapper by
 * ExternalAccountRepository.fetchAccounts when the external accounts flag is off. The untyped
 * invoke casts its five arguments and delegates to the typed invoke, which calls the endpoint
 * directly.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetAccountsRef extends FunctionReferenceImpl implements Function5 {

    public static final GetAccountsRef INSTANCE = new GetAccountsRef();

    /**
     * Arity 5 is the AccountsApi receiver plus the four parameters in the descriptor: a boolean
     * (Z), two Strings and the Continuation.
     */
    GetAccountsRef() {
        super(5, AccountsApi.class, StringLookup.get(2008),
                "getAccounts(ZLjava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object forceRefresh, Object providerId, Object providerType, Object continuation) {
        // Unboxing throws if forceRefresh is null or not a Boolean.
        return invoke((AccountsApi) api, ((Boolean) forceRefresh).booleanValue(), (String) providerId, (String) providerType, (Continuation) continuation);
    }

    public final Object invoke(AccountsApi api, boolean forceRefresh, String providerId, String providerType, Continuation continuation) {
        return api.getAccounts(forceRefresh, providerId, providerType, continuation);
    }
}
