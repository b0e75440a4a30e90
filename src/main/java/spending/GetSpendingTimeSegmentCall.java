package spending;

import app.accounts2.AccountsApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to AccountsApi.getSpendingTimeSegment, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 3 covers the receiver, the arguments and the continuation.
 */
final class GetSpendingTimeSegmentCall extends FunctionReferenceImpl implements Function3 {
    public static final GetSpendingTimeSegmentCall INSTANCE = new GetSpendingTimeSegmentCall();

    GetSpendingTimeSegmentCall() {
        super(3, AccountsApi.class, "getSpendingTimeSegment", "getSpendingTimeSegment(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(AccountsApi accountsApi, String clientTimeZone, Continuation continuation) {
        return accountsApi.getSpendingTimeSegment(clientTimeZone, continuation);
    }

    @Override
    public final Object invoke(Object accountsApi, Object clientTimeZone, Object continuation) {
        return invoke((AccountsApi) accountsApi, (String) clientTimeZone, (Continuation) continuation);
    }
}
