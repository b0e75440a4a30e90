/*
 * Runs one postApprovePaymentStandingOrder request for a payment id as a two-state coroutine body,
 * created by PaymentRepository.getPaymentReceipt with a null completion. invoke copies it through
 * create onto a real continuation and starts invokeSuspend. State 0 builds a new ApiClientFactory
 * from the captured context and token plus the repository's config, OkHttp builder and logging
 * interceptor, then calls the service; state 1 receives the outcome after a suspension.
 */
package payment;

import android.content.Context;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.accounts2.ApiClientFactory;

import strings.StringLookup;

final class ApprovePaymentStandingOrderContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    final Context $context;
    final String $paymentId;
    final String $token;
    /**
     * Resume point: 0 before the request, 1 after it; invokeSuspend rejects any other value.
     */
    int label;
    final PaymentRepository repository;

    ApprovePaymentStandingOrderContinuation(Context context, String token, PaymentRepository paymentRepository, String paymentId, Continuation continuation) {
        super(1, continuation);
        this.$context = context;
        this.$token = token;
        this.repository = paymentRepository;
        this.$paymentId = paymentId;
    }

    public final Continuation create(Continuation continuation) {
        return new ApprovePaymentStandingOrderContinuation(this.$context, this.$token, this.repository, this.$paymentId, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    public final Object invoke(Continuation continuation) {
        // Each invoke works on a fresh copy from create, so this instance's label stays 0 and it
        // can start further copies.
        return ((ApprovePaymentStandingOrderContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 starts the call, state 1 resumes with its result
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // On a fresh start obj is Unit, so this passes; it rethrows only when a failure Result
            // is handed in.
            ResultKt.throwOnFailure(obj);
            // The label is set to 1 before the call, so re-entering invokeSuspend with the result returns it
            // and does not send the request again.
            this.label = 1;
            obj = new ApiClientFactory(this.$context, this.$token, PaymentRepository.getMobileBankConfig(this.repository), PaymentRepository.getOkHttpClientBuilder(this.repository), PaymentRepository.getHttpLoggingInterceptor(this.repository)).getService().postApprovePaymentStandingOrder(this.$paymentId, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringLookup.lookup(7307));
        }
        return obj;
    }
}
