/*
 * Adapts AccountsApi.getSpendingTransactionMeta to the untyped Function9 interface. The generic
 * invoke casts its nine arguments and hands them to the typed invoke, which forwards them to the
 * API method. SpendingAccountApiImpl.getSpendingTransactionMeta passes INSTANCE to getResponse2
 * alongside its coroutine body.
 */
package spending;

import app.accounts2.AccountsApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to AccountsApi.getSpendingTransactionMeta, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 9 covers the receiver, the arguments and the continuation.
 */
final class GetSpendingTransactionMetaCall extends FunctionReferenceImpl implements Function9 {
    public static final GetSpendingTransactionMetaCall INSTANCE = new GetSpendingTransactionMetaCall();

    GetSpendingTransactionMetaCall() {
        // The descriptor gives the suspend method's JVM form: seven Strings and a trailing
        // Continuation, returning Object.
        super(9, AccountsApi.class, "getSpendingTransactionMeta", "getSpendingTransactionMeta(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, String mainCategoryCode, String metaCategoryCode, String merchantName, String fromDate, String toDate, String transactionType, String subCategoryCode, Continuation continuation) {
        // Arguments are passed by position, and all seven are Strings, so a swapped pair would
        // still compile.
        return accountsApi.getSpendingTransactionMeta(mainCategoryCode, metaCategoryCode, merchantName, fromDate, toDate, transactionType, subCategoryCode, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object mainCategoryCode, Object metaCategoryCode, Object merchantName, Object fromDate, Object toDate, Object transactionType, Object subCategoryCode, Object continuation) {
        // The Continuation must come last. An argument of the wrong type throws a
        // ClassCastException at its cast.
        return invoke((AccountsApi) accountsApi, (String) mainCategoryCode, (String) metaCategoryCode, (String) merchantName, (String) fromDate, (String) toDate, (String) transactionType, (String) subCategoryCode, (Continuation) continuation);
    }
}
