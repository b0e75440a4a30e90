package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import ve.q_2;

import we.p_2;

/**
 * Shared descriptor for PaymentApi.getStandingOrders. W unpacks its arguments and forwards them.
 */
final class GetStandingOrdersRef extends p_2 implements q_2 {
    public static final GetStandingOrdersRef INSTANCE = new GetStandingOrdersRef();

    GetStandingOrdersRef() {
        // 3 matches the values W takes: API, the string argument, continuation. The descriptor
        // must match the signature.
        super(3, PaymentApi.class, StringLookup.lookup(7285), "getStandingOrders(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W(Object obj, Object obj2, Object obj3) {
        return callGetStandingOrders((PaymentApi) obj, (String) obj2, (Continuation) obj3);
    }

    public final Object callGetStandingOrders(PaymentApi paymentApi, String str, Continuation continuation) {
        return paymentApi.getStandingOrders(str, continuation);
    }
}
