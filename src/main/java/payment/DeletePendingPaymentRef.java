/*
 * Wraps PaymentApi.deletePendingPayment as a Kotlin function reference object, so the call can be
 * passed around as a value. The untyped Function3 invoke casts its arguments and forwards them to
 * the typed invoke, which makes the call. PendingPaymentClient passes INSTANCE together with its
 * matching delete lambda.
 */
package payment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import app.accounts2.PaymentApi;
import strings.StringLookup;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DeletePendingPaymentRef extends FunctionReferenceImpl implements Function3 {
    public static final DeletePendingPaymentRef INSTANCE = new DeletePendingPaymentRef();

    DeletePendingPaymentRef() {
        // Arity 3 counts the PaymentApi receiver, the payment id and the continuation. The
        // descriptor string has to match the PaymentApi method's JVM signature exactly.
        super(3, PaymentApi.class, StringLookup.get(14932),
                "deletePendingPayment(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object paymentId, Object completion) {
        return invoke((PaymentApi) api, (String) paymentId, (Continuation) completion);
    }

    public final Object invoke(PaymentApi paymentApi, String paymentId, Continuation continuation) {
        return paymentApi.deletePendingPayment(paymentId, continuation);
    }
}
