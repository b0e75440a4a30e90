/*
 * Wraps PaymentApi.editPendingPayment as a Kotlin function reference object. The untyped Function4
 * invoke casts its four arguments and forwards them to the typed invoke. PendingPaymentClient's
 * shared edit path passes INSTANCE for its edit, editPending and update calls alike.
 */
package payment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.PaymentEditRequest;
import strings.StringLookup;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditPendingPaymentRef extends FunctionReferenceImpl implements Function4 {
    public static final EditPendingPaymentRef INSTANCE = new EditPendingPaymentRef();

    EditPendingPaymentRef() {
        // Arity 4 is the receiver, the payment id, the edit request and the continuation, in that
        // order, matching the descriptor.
        super(4, PaymentApi.class, StringLookup.get(14969),
                "editPendingPayment(Ljava/lang/String;Lno/mivarex/minbank/models/aws/PaymentEditRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object paymentId, Object request, Object completion) {
        // An argument of the wrong type fails here with ClassCastException before PaymentApi is
        // reached.
        return invoke((PaymentApi) api, (String) paymentId, (PaymentEditRequest) request, (Continuation) completion);
    }

    public final Object invoke(PaymentApi paymentApi, String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation) {
        return paymentApi.editPendingPayment(paymentId, paymentEditRequest, continuation);
    }
}
