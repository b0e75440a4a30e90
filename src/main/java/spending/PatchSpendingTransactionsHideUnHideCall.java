package spending;

import app.accounts2.AccountsApi;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to AccountsApi.patchSpendingTransactionsHideUnHide, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 3 covers the receiver, the arguments and the continuation.
 */
final class PatchSpendingTransactionsHideUnHideCall extends FunctionReferenceImpl implements Function3 {
    public static final PatchSpendingTransactionsHideUnHideCall INSTANCE = new PatchSpendingTransactionsHideUnHideCall();

    PatchSpendingTransactionsHideUnHideCall() {
        super(3, AccountsApi.class, "patchSpendingTransactionsHideUnHide", "patchSpendingTransactionsHideUnHide(Lno/mivarex/minbank/models/aws/SpendingHideUnHideTransactionRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, SpendingHideUnHideTransactionRequest request, Continuation continuation) {
        return accountsApi.patchSpendingTransactionsHideUnHide(request, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object request, Object continuation) {
        return invoke((AccountsApi) accountsApi, (SpendingHideUnHideTransactionRequest) request, (Continuation) continuation);
    }
}
