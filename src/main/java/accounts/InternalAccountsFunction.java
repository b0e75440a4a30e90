/*
 * Singleton function reference to AccountsApi.getInternalAccounts, paired with
 * InternalAccountsFetcher inside AccountsListFetcher. Arity 3 covers the receiver, the boolean
 * flag and the continuation, matching the descriptor in the constructor.
 */
package accounts;

import kotlin.coroutines.Continuation;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class InternalAccountsFunction extends FunctionReferenceImpl implements Function3 {
    public static final InternalAccountsFunction INSTANCE = new InternalAccountsFunction();

    InternalAccountsFunction() {
        super(3, AccountsApi.class, StringLookup.lookup(6656), "getInternalAccounts(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object argument, Object continuation) {
        // The flag is cast to Boolean and unboxed, so a null flag throws NullPointerException.
        return callGetInternalAccounts((AccountsApi) api, (Boolean) argument, (Continuation) continuation);
    }

    public final Object callGetInternalAccounts(AccountsApi accountsApi, boolean forceRefresh, Continuation continuation) {
        return accountsApi.getInternalAccounts(forceRefresh, continuation);
    }
}
