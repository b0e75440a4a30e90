/*
 * Wraps RetailApi.getAccountTransactionList as a seven-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke unboxes the untyped arguments, and call forwards them
 * to the API in the order they arrive.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getAccountTransactionList.
 */
final class AccountTransactionListRef extends FunctionReferenceImpl implements Function7 {
    public static final AccountTransactionListRef INSTANCE = new AccountTransactionListRef();

    AccountTransactionListRef() {
        // Arity 7 is the receiver, three Strings, the nullable Integer page size, the primitive
        // int page key and the Continuation.
        super(7, RetailApi.class, StringLookup.get(1618), "getAccountTransactionList(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object accountId, Object fromDate, Object toDate, Object pageSize, Object pageKey, Object continuation) {
        // pageKey arrives boxed and is read through Number.intValue, so a null pageKey throws
        // NullPointerException; a null pageSize passes through untouched.
        return call((RetailApi) api, (String) accountId, (String) fromDate, (String) toDate, (Integer) pageSize, ((Number) pageKey).intValue(), (Continuation) continuation);
    }

    public final Object call(RetailApi api, String accountId, String fromDate, String toDate, Integer pageSize, int pageKey, Continuation continuation) {
        return api.getAccountTransactionList(accountId, fromDate, toDate, pageSize, pageKey, continuation);
    }
}
