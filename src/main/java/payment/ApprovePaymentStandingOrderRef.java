/*
 * Singleton function reference to PaymentApi.postApprovePaymentStandingOrder, which
 * PaymentRepository.getPaymentReceipt passes to RemoteResponseMapper alongside an
 * ApprovePaymentStandingOrderContinuation; the continuation itself calls the service from
 * ApiClientFactory, not this reference.
 */
package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ApprovePaymentStandingOrderRef extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance, created when the class loads; it holds no per-call state.
     */
    public static final ApprovePaymentStandingOrderRef INSTANCE = new ApprovePaymentStandingOrderRef();

    ApprovePaymentStandingOrderRef() {
        // 3 matches the values invoke takes: API, payment id, continuation. The descriptor must match
        // the method's signature.
        super(3, PaymentApi.class, StringLookup.lookup(7318), "postApprovePaymentStandingOrder(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped, so one of the wrong type fails here with
        // ClassCastException before the API is reached.
        return callApprovePaymentStandingOrder((PaymentApi) obj, (String) obj2, (Continuation) obj3);
    }

    public final Object callApprovePaymentStandingOrder(PaymentApi paymentApi, String authorizationId, Continuation continuation) {
        return paymentApi.postApprovePaymentStandingOrder(authorizationId, continuation);
    }
}
