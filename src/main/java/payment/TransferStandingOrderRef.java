/*
 * Stateless singleton function reference to PaymentApi.postTransferStandingOrder, which
 * PaymentRepository.postTransferStandingOrder passes to RemoteResponseMapper together with a
 * TransferStandingOrderContinuation. invoke takes its receiver, request and continuation as plain
 * objects, casts them, and returns what the API returns.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class TransferStandingOrderRef extends FunctionReferenceImpl implements Function3 {
    public static final TransferStandingOrderRef INSTANCE = new TransferStandingOrderRef();

    TransferStandingOrderRef() {
        // 3 matches the values invoke takes: API, recurring transfer request, continuation. The
        // descriptor string must match the method's parameter and return types.
        super(3, PaymentApi.class, StringLookup.lookup(6178), "postTransferStandingOrder(Lno/mivarex/minbank/models/aws/CreateRecurringTransferRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the call, so a wrongly typed argument throws ClassCastException and
        // no request is sent.
        return callTransferStandingOrder((PaymentApi) obj, (CreateRecurringTransferRequest) obj2, (Continuation) obj3);
    }

    public final Object callTransferStandingOrder(PaymentApi paymentApi, CreateRecurringTransferRequest createRecurringTransferRequest, Continuation continuation) {
        return paymentApi.postTransferStandingOrder(createRecurringTransferRequest, continuation);
    }
}
