/*
 * Holds the singleton function reference that PaymentRepository.sendQuasaLioPaymentInfo passes to
 * RemoteResponseMapper alongside a QuasaLioContinuation.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;

import app.accounts2.QuasaLioApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Descriptor for QuasaLioApi.sendQuasaLioPaymentInfo. It targets QuasaLioApi, not
 * PaymentApi.
 */
final class QuasaLioRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Created once when the class loads and shared by every call; it holds no per-call state.
     */
    public static final QuasaLioRef INSTANCE = new QuasaLioRef();

    QuasaLioRef() {
        // 3 matches the values invoke takes: API, feedback request, continuation. The descriptor must
        // match the signature.
        super(3, QuasaLioApi.class, StringLookup.lookup(6262), "sendQuasaLioPaymentInfo(Lno/mivarex/minbank/models/aws/QuasaLioFeedbackRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts receiver, feedback request and continuation in that order; a wrongly typed
        // argument throws ClassCastException before the API is called.
        return callQuasaLio((QuasaLioApi) obj, (QuasaLioFeedbackRequest) obj2, (Continuation) obj3);
    }

    public final Object callQuasaLio(QuasaLioApi quasaLioApi, QuasaLioFeedbackRequest quasaLioFeedbackRequest, Continuation continuation) {
        return quasaLioApi.sendQuasaLioPaymentInfo(quasaLioFeedbackRequest, continuation);
    }
}
