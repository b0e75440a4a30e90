package payment;

import kotlin.coroutines.Continuation;

import app.accounts2.ExternalPaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared descriptor for ExternalPaymentApi.getExternalPaymentStatus. invoke unpacks and forwards the
 * two strings in order.
 */
final class ExternalPaymentStatusRef extends FunctionReferenceImpl implements Function4 {
    public static final ExternalPaymentStatusRef INSTANCE = new ExternalPaymentStatusRef();

    ExternalPaymentStatusRef() {
        // 4 matches the values invoke takes: API, two strings, continuation. The descriptor must
        // follow the method's signature.
        super(4, ExternalPaymentApi.class, StringLookup.lookup(7250), "getExternalPaymentStatus(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return callExternalPaymentStatus((ExternalPaymentApi) obj, (String) obj2, (String) obj3, (Continuation) obj4);
    }

    public final Object callExternalPaymentStatus(ExternalPaymentApi externalPaymentApi, String providerId, String paymentId, Continuation continuation) {
        return externalPaymentApi.getExternalPaymentStatus(providerId, paymentId, continuation);
    }
}
