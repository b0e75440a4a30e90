/*
 * Sends the reactivate request for one pending payment as a one-step suspending call. It builds a
 * PaymentEditRequest from the UI state, picks its status from the payment-limit flag, and sends it
 * with the repository's editPayment. reactivatePendingPayment makes a template with a null
 * continuation, and each invocation builds a new copy through create that carries the same state,
 * repository and id.
 */
package app.payment2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.ActiveStatus;
import no.mivarex.minbank.models.aws.PaymentEditRequest;
import no.mivarex.minbank.models.dto.PaymentDtoMapperKt;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import payment.PendingPaymentApi;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class ReactivatePaymentCoroutine extends SuspendLambda implements Function1<Object, Object> {
    final String paymentId;
    final PaymentFlowUIState state;
    /**
     * Is 0 before the API call and 1 once the call has gone out; invokeSuspend rejects any other
     * value.
     */
    int label;
    final PendingPaymentRepositoryImpl repository;
    
    ReactivatePaymentCoroutine(final PaymentFlowUIState state, final PendingPaymentRepositoryImpl repository, final String paymentId, final Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.repository = repository;
        this.paymentId = paymentId;
    }
    
    @Override
    public Object invoke(final Object o) {
        return invoke((Continuation) o);
    }
    
    @Override
    public final Continuation create(final Continuation continuation) {
        return new ReactivatePaymentCoroutine(state, repository, paymentId, continuation);
    }
    
    public final Object invoke(final Continuation continuation) {
        return ((ReactivatePaymentCoroutine) this.create(continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        final int currentLabel = this.label;
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                // Only labels 0 and 1 are ever set, so this branch marks an impossible resume.
                throw new IllegalStateException(StringLookup.lookup(8737));
            }
            // On resume, a failed call is rethrown here, and a successful reply falls through to
            // be returned.
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            final ActiveStatus reactivate = ActiveStatus.REACTIVATE;
            // For example, metadata with ignorePaymentLimit set sends IGNORE_LIMIT, and otherwise
            // the status is REACTIVATE.
            final ActiveStatus status = state.getMetadata().getIgnorePaymentLimit() ? ActiveStatus.IGNORE_LIMIT : reactivate;
            final PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(repository);
            final String id = paymentId;
            final PaymentEditRequest paymentEditRequest = PaymentDtoMapperKt.toPaymentEditRequest(state, status);
            // Set before the call so that resuming returns the reply instead of sending the
            // request again.
            this.label = 1;
            result = api.editPayment(id, paymentEditRequest, this);
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
