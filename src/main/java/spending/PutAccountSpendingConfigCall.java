package spending;

import app.accounts2.AccountsApi;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to AccountsApi.putAccountSpendingConfig, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 3 covers the receiver, the arguments and the continuation.
 */
final class PutAccountSpendingConfigCall extends FunctionReferenceImpl implements Function3 {
    public static final PutAccountSpendingConfigCall INSTANCE = new PutAccountSpendingConfigCall();

    PutAccountSpendingConfigCall() {
        super(3, AccountsApi.class, "putAccountSpendingConfig", "putAccountSpendingConfig(Lno/mivarex/minbank/models/aws/SpendingConfigRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, SpendingConfigRequest request, Continuation continuation) {
        return accountsApi.putAccountSpendingConfig(request, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object request, Object continuation) {
        return invoke((AccountsApi) accountsApi, (SpendingConfigRequest) request, (Continuation) continuation);
    }
}
