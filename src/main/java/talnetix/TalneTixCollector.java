/*
 * Sits between the provider fetch flow and the downstream collector. For each Resource with
 * SUCCESS status, it keeps only providers not yet opted in, filters and sorts them by the captured
 * query, and re-emits the result as a new success. Resources with any other status pass through
 * unchanged. emit is a hand-built suspend state machine that keeps its progress in
 * EmitContinuation, so it can resume after the downstream emit suspends.
 */
package talnetix;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import status.Resource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import no.mivarex.common.data.repository.core.Status;

import kotlinx.coroutines.flow.FlowCollector;

import strings.StringLookup;

public final class TalneTixCollector implements FlowCollector {
    final FlowCollector $downstream;
    final TalneTixUseCase this$0;
    /**
     * Name filter applied to every success; null or blank keeps all providers.
     */
    final String $query;

    public TalneTixCollector(FlowCollector flowCollector, TalneTixUseCase talneTixUseCase, String query) {
        this.$downstream = flowCollector;
        this.this$0 = talneTixUseCase;
        this.$query = query;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Suspension state that re-enters emit once the downstream collector resumes
        final class EmitContinuation extends ContinuationImpl {
            Object result;
            int label;

            EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return TalneTixCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        // A continuation of this type with the high bit of label set is a resumption of this call,
        // so the bit is cleared and the frame reused. Anything else starts a new frame wrapping
        // the caller's continuation.
        reuse: {
            if (continuation instanceof EmitContinuation) {
                emitContinuation = (EmitContinuation) continuation;
                int previousLabel = emitContinuation.label;
                if ((previousLabel & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = previousLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object result = emitContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = emitContinuation.label;
        // Label 0 is the first entry and does the work, label 1 is the resume after the downstream
        // emit, and any other label is an illegal state.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringLookup.lookup(6611));
            }
            // A failure from the downstream emit is rethrown here.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector flowCollector = this.$downstream;
            Resource resource = (Resource) obj;
            if (resource.getStatus() == Status.SUCCESS) {
                List notOptedIn = this.this$0.filterNotOptedIn((List) resource.getData());
                // A success with null data becomes a success with an empty list: filterNotOptedIn
                // passes null through, and filterByName maps null to an empty list.
                resource = Resource.Companion.success(this.this$0.filterByName(notOptedIn, this.$query));
            }
            // The label is set before the call, so a suspended downstream emit resumes at label 1
            // instead of processing the resource again.
            emitContinuation.label = 1;
            if (flowCollector.emit(resource, emitContinuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
