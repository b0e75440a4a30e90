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
        super(9, AccountsApi.class, "getSpendingTransactionMeta", "getSpendingTransactionMeta(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, String mainCategoryCode, String metaCategoryCode, String merchantName, String fromDate, String toDate, String transactionType, String subCategoryCode, Continuation continuation) {
        return accountsApi.getSpendingTransactionMeta(mainCategoryCode, metaCategoryCode, merchantName, fromDate, toDate, transactionType, subCategoryCode, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        return invoke((AccountsApi) p0, (String) p1, (String) p2, (String) p3, (String) p4, (String) p5, (String) p6, (String) p7, (Continuation) p8);
    }
}
