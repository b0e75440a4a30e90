package payment;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;

import app.accounts2.QuasaLioApi;

import strings.StringLookup;

/**
 * Suspending body for sendQuasaLioPaymentInfo. It fetches QuasaLioApi from the service
 * locator and sends the captured feedback request.
 */
final class QuasaLioContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    final QuasaLioFeedbackRequest $request;
    int label;
    final PaymentRepository repository;

    QuasaLioContinuation(PaymentRepository paymentRepository, QuasaLioFeedbackRequest quasaLioFeedbackRequest, Continuation continuation) {
        super(1, continuation);
        this.repository = paymentRepository;
        this.$request = quasaLioFeedbackRequest;
    }

    /**
     * Returns a new copy bound to the given completion, starting at label 0.
     */
    public final Continuation create(Continuation continuation) {
        return new QuasaLioContinuation(this.repository, this.$request, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    /**
     * Always runs a fresh copy, so this instance's label is not advanced.
     */
    public final Object invoke(Continuation continuation) {
        return ((QuasaLioContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 starts the call, state 1 resumes with its result
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            QuasaLioApi quasaLioApi = (QuasaLioApi) PaymentRepository.getServiceLocator(this.repository).getApi(QuasaLioApi.class);
            // The label is set to 1 before the call, so re-entering invokeSuspend with the result returns it
            // and does not send the feedback twice.
            this.label = 1;
            obj = quasaLioApi.sendQuasaLioPaymentInfo(this.$request, this);
            // The marker from IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned unchanged.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Any label other than 0 or 1 is an invalid state.
            throw new IllegalStateException(StringLookup.lookup(6233));
        }
        return obj;
    }
}
