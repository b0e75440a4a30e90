/*
 * Wraps PaymentApi.getPendingPaymentsFromIds as a Kotlin function reference object. The untyped
 * Function5 invoke casts and unboxes its arguments, then forwards them to the typed invoke, which
 * calls PaymentApi with both id strings and the flag.
 */
package payment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import app.accounts2.PaymentApi;
import strings.StringLookup;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class GetPendingPaymentsFromIdsRef extends FunctionReferenceImpl implements Function5 {
    public static final GetPendingPaymentsFromIdsRef INSTANCE = new GetPendingPaymentsFromIdsRef();

    GetPendingPaymentsFromIdsRef() {
        // Arity 5 is the receiver, two strings, a boolean and the continuation. The Z in the
        // descriptor is the primitive boolean, not a boxed Boolean.
        super(5, PaymentApi.class, StringLookup.get(14938),
                "getPendingPaymentsFromIds(Ljava/lang/String;Ljava/lang/String;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object ids, Object otherIds, Object flag, Object completion) {
        // The flag arrives boxed, and booleanValue unboxes it, so a null flag throws
        // NullPointerException here.
        return invoke((PaymentApi) api, (String) ids, (String) otherIds, ((Boolean) flag).booleanValue(), (Continuation) completion);
    }

    public final Object invoke(PaymentApi paymentApi, String ids, String otherIds, boolean flag, Continuation continuation) {
        return paymentApi.getPendingPaymentsFromIds(ids, otherIds, flag, continuation);
    }
}
