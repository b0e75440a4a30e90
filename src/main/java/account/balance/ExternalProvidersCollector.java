/*
 * Wraps a downstream flow collector so that each Resource passing through is forwarded after one
 * change: a SUCCESS resource is rebuilt around its provider list filtered by the statuses in the
 * params, and a resource with any other status passes on unchanged. ExternalProvidersFlow creates
 * one of these for each collection, handing it the use case that owns the filter and the params.
 * emit runs as a two-state continuation machine: label 0 does the filtering and calls the
 * downstream emit, and label 1 resumes after that call has suspended.
 */
package account.balance;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.common.data.repository.core.Status;

import status.Resource;

import strings.StringLookup;

public final class ExternalProvidersCollector implements FlowCollector {
    final FlowCollector collector;
    final GetExternalProvidersUseCase useCase;
    final GetExternalProvidersUseCaseParams params;

    public ExternalProvidersCollector(final FlowCollector collector, GetExternalProvidersUseCase getExternalProvidersUseCase, GetExternalProvidersUseCaseParams parameters) {
        this.collector = collector;
        this.useCase = getExternalProvidersUseCase;
        this.params = parameters;
    }

    // Suspendable emit: successful resources are re-emitted with only the providers whose status was requested.
    @Override
    public final Object emit(final Object obj, final Continuation continuation) {
        final class EmitContinuation extends ContinuationImpl {
            Object result;
            int label;

            public EmitContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as resuming; emit clears the bit
                // again before it reads the label.
                this.label |= Integer.MIN_VALUE;
                return ExternalProvidersCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitState;
        resume: {
            // The caller's continuation is reused only when it is this method's own state object
            // with the resume bit set; otherwise a fresh state wrapping the caller is made, so a
            // first call starts at label 0.
            if (continuation instanceof EmitContinuation) {
                emitState = (EmitContinuation) continuation;
                int n = emitState.label;
                if ((n & Integer.MIN_VALUE) != 0) {
                    emitState.label = n - Integer.MIN_VALUE;
                    break resume;
                }
            }
            emitState = new EmitContinuation(continuation);
        }
        Object result = emitState.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        int n2 = emitState.label;
        if (n2 != 0) {
            if (n2 != 1) {
                // Only labels 0 and 1 are reachable in this machine, and any other label is
                // rejected.
                throw new IllegalStateException(StringLookup.get(9302));
            }
            // Resumed after the downstream emit suspended, so this rethrows that call's failure if
            // there was one and otherwise finishes with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            final FlowCollector downstream = this.collector;
            Resource resource = (Resource) obj;

            if (resource.getStatus() == Status.SUCCESS) {
                // For example, with a statuses list holding one status S and data holding
                // providers with statuses S, T, S, the new success resource holds the two S
                // providers; null data becomes a success with an empty list.
                resource = Resource.Companion.success(GetExternalProvidersUseCase.access$filterExternalProviders(this.useCase, (List) resource.getData(), this.params.getStatuses()));
            }

            // The label is set before the call so that, if the downstream emit suspends, the
            // resume lands in the label 1 branch.
            emitState.label = 1;
            if (downstream.emit(resource, emitState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
