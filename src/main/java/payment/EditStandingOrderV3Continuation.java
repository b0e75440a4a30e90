/*
 * Runs the V3 standing order edit, editStandingOrderV3, for an agreement id and a
 * StandingOrderEditRequest as a two-state coroutine body created by
 * PaymentRepository.updateStandingOrder. It takes the same inputs as the V2 body and differs only
 * in the endpoint it calls. State 0 fetches PaymentApi from the service locator and sends the
 * edit; state 1 checks the outcome delivered after a suspension.
 */
package payment;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.StandingOrderEditRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

final class EditStandingOrderV3Continuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    final String $agreementId;
    final StandingOrderEditRequest $request;
    /**
     * Resume point; set to 1 in state 0 just before the edit goes out, and never reset.
     */
    int label;
    final PaymentRepository repository;

    EditStandingOrderV3Continuation(PaymentRepository paymentRepository, String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
        super(1, continuation);
        this.repository = paymentRepository;
        this.$agreementId = agreementId;
        this.$request = standingOrderEditRequest;
    }

    public final Continuation create(Continuation continuation) {
        // A fresh instance starts with label 0, so a copy never inherits progress from this one;
        // the agreement id and request are shared by reference.
        return new EditStandingOrderV3Continuation(this.repository, this.$agreementId, this.$request, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Continuation) obj);
    }

    public final Object invoke(Continuation continuation) {
        return ((EditStandingOrderV3Continuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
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
            // and does not send the edit a second time.
            this.label = 1;
            obj = paymentApi.editStandingOrderV3(this.$agreementId, this.$request, this);
            // The marker from IntrinsicsKt.getCOROUTINE_SUSPENDED() passes straight back to the caller.
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            // A failure from editStandingOrderV3 is rethrown here; a successful value falls
            // through to the return.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringLookup.lookup(6258));
        }
        return obj;
    }
}
