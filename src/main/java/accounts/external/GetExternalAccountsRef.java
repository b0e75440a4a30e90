/*
 * Singleton function reference to AccountsApi.getExternalAccounts, used by fetchAccounts when the
 * external accounts flag is on. Its argument handling mirrors GetAccountsRef and differs only in
 * the endpoint it names.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetExternalAccountsRef extends FunctionReferenceImpl implements Function5 {
    public static final GetExternalAccountsRef INSTANCE = new GetExternalAccountsRef();

    /**
     * Arity 5 covers the receiver plus forceRefresh, providerId, providerType and the
     * Continuation, which the descriptor writes as Z, two String types and Continuation.
     */
    GetExternalAccountsRef() {
        super(5, AccountsApi.class, StringLookup.get(2021),
                "getExternalAccounts(ZLjava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object forceRefresh, Object providerId, Object providerType, Object continuation) {
        // Unboxing throws if forceRefresh is null or not a Boolean.
        return invoke((AccountsApi) api, ((Boolean) forceRefresh).booleanValue(), (String) providerId, (String) providerType, (Continuation) continuation);
    }

    /**
     * Typed entry point; callers that hold an AccountsApi can use it without boxing forceRefresh.
     */
    public final Object invoke(AccountsApi api, boolean forceRefresh, String providerId, String providerType, Continuation continuation) {
        return api.getExternalAccounts(forceRefresh, providerId, providerType, continuation);
    }
}
