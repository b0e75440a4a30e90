/*
 * Sends a domestic payment approval, postPaymentApprove with a payment id and a
 * DomesticPaymentConfirmRequest, as a two-state coroutine body started from
 * PaymentRepository.confirmDomesticPayment. Unlike the service-locator bodies, state 0 builds a
 * new ApiClientFactory for each run from the captured context and token and the repository's
 * config, OkHttp builder and logging interceptor. State 1 only checks and returns the outcome
 * delivered on resumption.
 */
package payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;

import app.accounts2.ApiClientFactory;

import strings.StringLookup;

final class DomesticApproveContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    final Context $context;
    final String $paymentId;
    final DomesticPaymentConfirmRequest $request;
    final String $token;
    /**
     * Resume point of this instance: 0 before the approval is sent, 1 after; invokeSuspend throws
     * IllegalStateException for any other value.
     */
    int label;
    final PaymentRepository repository;

    DomesticApproveContinuation(Context context, String token, PaymentRepository paymentRepository, String paymentId, DomesticPaymentConfirmRequest domesticPaymentConfirmRequest, Continuation continuation) {
        super(1, continuation);
        this.$context = context;
        this.$token = token;
        this.repository = paymentRepository;
        this.$paymentId = paymentId;
        this.$request = domesticPaymentConfirmRequest;
    }

    public final Continuation create(Continuation continuation) {
        // Passes every captured value, including the same request object rather than a copy of it,
        // into a new instance bound to the given continuation; that instance's label starts at 0.
        return new DomesticApproveContinuation(this.$context, this.$token, this.repository, this.$paymentId, this.$request, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    public final Object invoke(Continuation continuation) {
        return ((DomesticApproveContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 starts the call, state 1 resumes with its result
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The label is set to 1 before the call, so a later re-entry into invokeSuspend with the result
            // takes the resume branch and does not send the approval twice.
            this.label = 1;
            obj = new ApiClientFactory(this.$context, this.$token, PaymentRepository.getMobileBankConfig(this.repository), PaymentRepository.getOkHttpClientBuilder(this.repository), PaymentRepository.getHttpLoggingInterceptor(this.repository)).getService().postPaymentApprove(this.$paymentId, this.$request, this);
            // The marker from IntrinsicsKt.getCOROUTINE_SUSPENDED() is handed back unchanged; any other value is the result
            // itself.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            // Here obj is the outcome of postPaymentApprove; a failure Result is rethrown so the
            // caller sees the exception, and any other value falls through and is returned.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringLookup.lookup(7297));
        }
        return obj;
    }
}
