package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import ve.q_2;

import we.p_2;

/**
 * Descriptor for PaymentApi.postInitiatePaymentStandingOrder, passed to getResponse2 by
 * createStandingOrder.
 */
final class InitiatePaymentStandingOrderRef extends p_2 implements q_2 {
    public static final InitiatePaymentStandingOrderRef INSTANCE = new InitiatePaymentStandingOrderRef();

    InitiatePaymentStandingOrderRef() {
        // 3 matches the values W takes: API, create request, continuation. The descriptor string
        // must match the method's parameter and return types exactly.
        super(3, PaymentApi.class, StringLookup.lookup(7308), "postInitiatePaymentStandingOrder(Lno/mivarex/minbank/models/aws/CreatePaymentStandingOrderRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W(Object obj, Object obj2, Object obj3) {
        return callInitiatePaymentStandingOrder((PaymentApi) obj, (CreatePaymentStandingOrderRequest) obj2, (Continuation) obj3);
    }

    public final Object callInitiatePaymentStandingOrder(PaymentApi paymentApi, CreatePaymentStandingOrderRequest createPaymentStandingOrderRequest, Continuation continuation) {
        return paymentApi.postInitiatePaymentStandingOrder(createPaymentStandingOrderRequest, continuation);
    }
}
