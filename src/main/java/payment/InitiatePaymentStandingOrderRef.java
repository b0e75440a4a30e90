/*
 * Stateless singleton function reference to PaymentApi.postInitiatePaymentStandingOrder, which
 * PaymentRepository.createStandingOrder passes to RemoteResponseMapper together with an
 * InitiatePaymentStandingOrderContinuation. invoke casts its receiver,
 * CreatePaymentStandingOrderRequest and continuation from plain objects and returns the API's
 * result unchanged.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class InitiatePaymentStandingOrderRef extends FunctionReferenceImpl implements Function3 {
    public static final InitiatePaymentStandingOrderRef INSTANCE = new InitiatePaymentStandingOrderRef();

    InitiatePaymentStandingOrderRef() {
        // 3 matches the values invoke takes: API, create request, continuation. The descriptor string
        // must match the method's parameter and return types exactly.
        super(3, PaymentApi.class, StringLookup.lookup(7308), "postInitiatePaymentStandingOrder(Lno/mivarex/minbank/models/aws/CreatePaymentStandingOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the call, so an argument of the wrong type throws
        // ClassCastException and no request is made.
        return callInitiatePaymentStandingOrder((PaymentApi) obj, (CreatePaymentStandingOrderRequest) obj2, (Continuation) obj3);
    }

    public final Object callInitiatePaymentStandingOrder(PaymentApi paymentApi, CreatePaymentStandingOrderRequest createPaymentStandingOrderRequest, Continuation continuation) {
        return paymentApi.postInitiatePaymentStandingOrder(createPaymentStandingOrderRequest, continuation);
    }
}
