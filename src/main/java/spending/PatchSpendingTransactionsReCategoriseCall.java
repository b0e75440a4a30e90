package spending;

import app.accounts2.AccountsApi;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to AccountsApi.patchSpendingTransactionsReCategorise, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 3 covers the receiver, the arguments and the continuation.
 */
final class PatchSpendingTransactionsReCategoriseCall extends FunctionReferenceImpl implements Function3 {
    public static final PatchSpendingTransactionsReCategoriseCall INSTANCE = new PatchSpendingTransactionsReCategoriseCall();

    PatchSpendingTransactionsReCategoriseCall() {
        super(3, AccountsApi.class, "patchSpendingTransactionsReCategorise", "patchSpendingTransactionsReCategorise(Lno/mivarex/minbank/models/aws/SpendingReCategorisationRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, SpendingReCategorisationRequest request, Continuation continuation) {
        return accountsApi.patchSpendingTransactionsReCategorise(request, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object request, Object continuation) {
        return invoke((AccountsApi) accountsApi, (SpendingReCategorisationRequest) request, (Continuation) continuation);
    }
}
