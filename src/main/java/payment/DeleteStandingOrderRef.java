package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared descriptor for PaymentApi.deleteStandingOrder. invoke unpacks its arguments and forwards them.
 */
final class DeleteStandingOrderRef extends FunctionReferenceImpl implements Function3 {
    public static final DeleteStandingOrderRef INSTANCE = new DeleteStandingOrderRef();

    DeleteStandingOrderRef() {
        // 3 matches the values invoke takes: API, id, continuation. The descriptor string must match
        // the method's real signature.
        super(3, PaymentApi.class, StringLookup.lookup(7238), "deleteStandingOrder(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return callDeleteStandingOrder((PaymentApi) obj, (String) obj2, (Continuation) obj3);
    }

    public final Object callDeleteStandingOrder(PaymentApi paymentApi, String agreementId, Continuation continuation) {
        return paymentApi.deleteStandingOrder(agreementId, continuation);
    }
}
