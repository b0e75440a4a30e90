/*
 * Singleton function reference to AccountsApi.getAccountDetails, passed to
 * RemoteResponseMapper.getResponse2 alongside AccountDetailsFetcher. Arity 3 counts the API
 * receiver, the account id and the continuation, matching the JVM descriptor given to the
 * superclass.
 */
package accounts;

import kotlin.coroutines.Continuation;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class AccountDetailsFunction extends FunctionReferenceImpl implements Function3 {
    public static final AccountDetailsFunction INSTANCE = new AccountDetailsFunction();

    AccountDetailsFunction() {
        super(3, AccountsApi.class, StringLookup.lookup(2960), "getAccountDetails(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object argument, Object continuation) {
        // Arguments arrive untyped in the order receiver, id, continuation; an argument of the
        // wrong type throws ClassCastException here.
        return callGetAccountDetails((AccountsApi) api, (String) argument, (Continuation) continuation);
    }

    public final Object callGetAccountDetails(AccountsApi accountsApi, String accountId, Continuation continuation) {
        return accountsApi.getAccountDetails(accountId, continuation);
    }
}
