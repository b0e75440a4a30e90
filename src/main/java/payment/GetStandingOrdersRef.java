package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared descriptor for PaymentApi.getStandingOrders. invoke unpacks its arguments and forwards them.
 */
final class GetStandingOrdersRef extends FunctionReferenceImpl implements Function3 {
    public static final GetStandingOrdersRef INSTANCE = new GetStandingOrdersRef();

    GetStandingOrdersRef() {
        // 3 matches the values invoke takes: API, the string argument, continuation. The descriptor
        // must match the signature.
        super(3, PaymentApi.class, StringLookup.lookup(7285), "getStandingOrders(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return callGetStandingOrders((PaymentApi) obj, (String) obj2, (Continuation) obj3);
    }

    public final Object callGetStandingOrders(PaymentApi paymentApi, String debitAccountNumber, Continuation continuation) {
        return paymentApi.getStandingOrders(debitAccountNumber, continuation);
    }
}
