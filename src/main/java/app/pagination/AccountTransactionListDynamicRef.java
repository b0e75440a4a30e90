/*
 * Wraps RetailApi.getAccountTransactionListDynamic as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the untyped arguments, and call forwards them to
 * the API.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getAccountTransactionListDynamic.
 */
final class AccountTransactionListDynamicRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Has no mutable state, so every getAccountTransactionListDynamic call reuses this single
     * instance.
     */
    public static final AccountTransactionListDynamicRef INSTANCE = new AccountTransactionListDynamicRef();

    AccountTransactionListDynamicRef() {
        // Arity 3 is the RetailApi receiver, the account id and the Continuation.
        super(3, RetailApi.class, StringLookup.get(1662), "getAccountTransactionListDynamic(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object accountId, Object continuation) {
        return call((RetailApi) api, (String) accountId, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String accountId, Continuation continuation) {
        return api.getAccountTransactionListDynamic(accountId, continuation);
    }
}
