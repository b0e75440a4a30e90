/*
 * Queries the status of an external payment as a two-state coroutine body created by
 * PaymentRepository.getExternalPaymentStatus. State 0 fetches ExternalPaymentApi from the
 * repository's service locator and calls getExternalPaymentStatus with the captured provider id
 * and payment id, passing itself as the continuation. State 1 runs on resumption and rethrows a
 * failed outcome or returns the status value.
 */
package payment;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.accounts2.ExternalPaymentApi;

import strings.StringLookup;

final class ExternalPaymentStatusContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * The two string ids go to the API in this order, provider id first and payment id second, the
     * same order the constructor takes them in.
     */
    final String $providerId;
    final String $paymentId;
    int label;
    final PaymentRepository repository;

    ExternalPaymentStatusContinuation(PaymentRepository paymentRepository, String providerId, String paymentId, Continuation continuation) {
        super(1, continuation);
        this.repository = paymentRepository;
        this.$providerId = providerId;
        this.$paymentId = paymentId;
    }

    public final Continuation create(Continuation continuation) {
        return new ExternalPaymentStatusContinuation(this.repository, this.$providerId, this.$paymentId, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    public final Object invoke(Continuation continuation) {
        return ((ExternalPaymentStatusContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 starts the call, state 1 resumes with its result
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            ExternalPaymentApi externalPaymentApi = (ExternalPaymentApi) PaymentRepository.getServiceLocator(this.repository).getApi(ExternalPaymentApi.class);
            // The label is set to 1 before the call, so re-entering invokeSuspend with the result returns it
            // and does not query again.
            this.label = 1;
            obj = externalPaymentApi.getExternalPaymentStatus(this.$providerId, this.$paymentId, this);
            // A suspended call returns the marker untouched; otherwise the status is already
            // available and is returned without visiting state 1.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringLookup.lookup(7281));
        }
        return obj;
    }
}
