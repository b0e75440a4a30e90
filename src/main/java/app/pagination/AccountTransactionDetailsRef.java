/*
 * Wraps RetailApi.getAccountTransactionDetails as a seven-argument Kotlin function object, so it
 * can be handed to RemoteResponseMapper.getResponse together with the request block. invoke casts
 * the untyped arguments and passes them through call to the API.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by getAccountTransactionDetails.
 */
final class AccountTransactionDetailsRef extends FunctionReferenceImpl implements Function7 {
    /**
     * Built during static initialisation, so the StringLookup call in the constructor runs once,
     * when the class is first loaded.
     */
    public static final AccountTransactionDetailsRef INSTANCE = new AccountTransactionDetailsRef();

    AccountTransactionDetailsRef() {
        // Arity 7 counts the RetailApi receiver, five Strings and the Continuation, matching the
        // signature string.
        super(7, RetailApi.class, StringLookup.get(1638), "getAccountTransactionDetails(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object accountId, Object transactionId, Object transactionKind, Object transactionType, Object rootDomain, Object continuation) {
        // A null argument passes these casts unchanged, but an argument of the wrong type throws
        // ClassCastException.
        return call((RetailApi) api, (String) accountId, (String) transactionId, (String) transactionKind, (String) transactionType, (String) rootDomain, (Continuation) continuation);
    }

    public final Object call(RetailApi api, String accountId, String transactionId, String transactionKind, String transactionType, String rootDomain, Continuation continuation) {
        return api.getAccountTransactionDetails(accountId, transactionId, transactionKind, transactionType, rootDomain, continuation);
    }
}
