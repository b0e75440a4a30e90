/*
 * Singleton function reference to AccountsApi.getAccounts, paired with AccountsFetcher in
 * getResponse2. Arity 5 covers the receiver, the boolean flag, two String arguments and the
 * continuation, matching the descriptor passed to the superclass.
 */
package accounts;

import kotlin.coroutines.Continuation;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class AccountsFunction extends FunctionReferenceImpl implements Function5 {
    public static final AccountsFunction INSTANCE = new AccountsFunction();

    AccountsFunction() {
        super(5, AccountsApi.class, StringLookup.lookup(6669), "getAccounts(ZLjava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object flag, Object firstArg, Object secondArg, Object continuation) {
        // The flag is cast to Boolean and unboxed on the call, so a null flag throws
        // NullPointerException.
        return callGetAccounts((AccountsApi) api, (Boolean) flag, (String) firstArg, (String) secondArg, (Continuation) continuation);
    }

    public final Object callGetAccounts(AccountsApi accountsApi, boolean forceRefresh, String providerId, String providerType, Continuation continuation) {
        return accountsApi.getAccounts(forceRefresh, providerId, providerType, continuation);
    }
}
