/*
 * Wraps PaymentApi.getPendingPayments as a Kotlin function reference object taking a boolean flag.
 * The untyped Function3 invoke unboxes the flag and forwards it. PendingPaymentClient passes
 * INSTANCE when it lists pending payments.
 */
package payment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.accounts2.PaymentApi;
import strings.StringLookup;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class GetPendingPaymentsRef extends FunctionReferenceImpl implements Function3 {
    public static final GetPendingPaymentsRef INSTANCE = new GetPendingPaymentsRef();

    GetPendingPaymentsRef() {
        super(3, PaymentApi.class, StringLookup.get(14949), "getPendingPayments(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object flag, Object completion) {
        // Unboxing a null flag throws NullPointerException before PaymentApi is called.
        return invoke((PaymentApi) api, ((Boolean) flag).booleanValue(), (Continuation) completion);
    }

    public final Object invoke(PaymentApi paymentApi, boolean flag, Continuation continuation) {
        return paymentApi.getPendingPayments(flag, continuation);
    }
}
