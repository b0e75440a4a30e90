/*
 * Stateless singleton function reference to ExternalPaymentApi.postExternalPayment; its owner
 * class is ExternalPaymentApi, so the receiver invoke expects is that API, not PaymentApi.
 * PaymentRepository.initiateExternalPayment passes INSTANCE to RemoteResponseMapper together with
 * an ExternalPaymentContinuation, and invoke forwards its cast arguments unchanged.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;

import app.accounts2.ExternalPaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ExternalPaymentRef extends FunctionReferenceImpl implements Function4 {
    public static final ExternalPaymentRef INSTANCE = new ExternalPaymentRef();

    ExternalPaymentRef() {
        // 4 matches the values invoke takes: API, string, request, continuation. The descriptor string
        // must match the method's parameter and return types.
        super(4, ExternalPaymentApi.class, StringLookup.lookup(7295), "postExternalPayment(Ljava/lang/String;Lno/mivarex/minbank/models/aws/ExternalPaymentInitiateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts in the order receiver, provider id, request, continuation; a wrongly typed
        // argument throws ClassCastException here.
        return callExternalPayment((ExternalPaymentApi) obj, (String) obj2, (ExternalPaymentInitiateRequest) obj3, (Continuation) obj4);
    }

    public final Object callExternalPayment(ExternalPaymentApi externalPaymentApi, String providerId, ExternalPaymentInitiateRequest externalPaymentInitiateRequest, Continuation continuation) {
        return externalPaymentApi.postExternalPayment(providerId, externalPaymentInitiateRequest, continuation);
    }
}
