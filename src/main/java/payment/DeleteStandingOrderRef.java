package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import ve.q_2;

import we.p_2;

/**
 * Shared descriptor for PaymentApi.deleteStandingOrder. W unpacks its arguments and forwards them.
 */
final class DeleteStandingOrderRef extends p_2 implements q_2 {
    public static final DeleteStandingOrderRef INSTANCE = new DeleteStandingOrderRef();

    DeleteStandingOrderRef() {
        // 3 matches the values W takes: API, id, continuation. The descriptor string must match
        // the method's real signature.
        super(3, PaymentApi.class, StringLookup.lookup(7238), "deleteStandingOrder(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W(Object obj, Object obj2, Object obj3) {
        return callDeleteStandingOrder((PaymentApi) obj, (String) obj2, (Continuation) obj3);
    }

    public final Object callDeleteStandingOrder(PaymentApi paymentApi, String str, Continuation continuation) {
        return paymentApi.deleteStandingOrder(str, continuation);
    }
}
