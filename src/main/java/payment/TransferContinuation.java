/*
 * Posts a TransferRequestV4 as a two-state coroutine body created by
 * PaymentRepository.postTransfer. State 0 fetches PaymentApi from the repository's service locator
 * and calls postTransfer with the captured request and itself as the continuation; state 1 runs on
 * resumption, rethrowing a failed outcome or returning the value.
 */
package payment;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.TransferRequestV4;

import app.accounts2.PaymentApi;

import strings.StringLookup;

final class TransferContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    final TransferRequestV4 $request;
    /**
     * 0 until the transfer is posted, then 1; it is never reset, and each start through invoke
     * uses a fresh copy whose label begins at 0.
     */
    int label;
    final PaymentRepository repository;

    TransferContinuation(PaymentRepository paymentRepository, TransferRequestV4 transferRequestV4, Continuation continuation) {
        super(1, continuation);
        this.repository = paymentRepository;
        this.$request = transferRequestV4;
    }

    public final Continuation create(Continuation continuation) {
        return new TransferContinuation(this.repository, this.$request, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    public final Object invoke(Continuation continuation) {
        return ((TransferContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // State 0 starts the call, state 1 resumes with its result
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PaymentApi paymentApi = (PaymentApi) PaymentRepository.getServiceLocator(this.repository).getApi(PaymentApi.class);
            // The label is set to 1 before the call, so re-entering invokeSuspend with the result returns it
            // and does not post the transfer twice.
            this.label = 1;
            obj = paymentApi.postTransfer(this.$request, this);
            // A suspended call hands the marker back unchanged; an immediate result is returned
            // without entering state 1.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            // Thrown for a label other than 0 or 1.
            throw new IllegalStateException(StringLookup.lookup(6177));
        }
        return obj;
    }
}
