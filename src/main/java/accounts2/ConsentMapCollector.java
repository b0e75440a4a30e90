/*
 * Collector that receives each Resource from the internal balance flow and passes it, with the
 * downstream collector, to ExternalAccountsSync.handleInternalResult, which updates the shared
 * internal state and emits it downstream. Its emit is a resumable state machine whose progress
 * lives in a per-call ContinuationState.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

import status.Resource;

public final class ConsentMapCollector implements FlowCollector {
    final ExternalAccountsSync sync;
    final FlowCollector collector;

    public ConsentMapCollector(FlowCollector collector, ExternalAccountsSync sync) {
        this.sync = sync;
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Holds one emit call's pending result and resume label; invokeSuspend records the result,
        // sets the label's sign bit and re-enters emit with a null value.
        final class ContinuationState extends ContinuationImpl {
            Object result;
            int label;

            public ContinuationState(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit tells emit that this continuation resumes its own call, not an
                // outer caller's ContinuationState of the same type.
                this.label |= Integer.MIN_VALUE;
                return ConsentMapCollector.this.emit(null, this);
            }
        }
        // Reuse the continuation when this call is being resumed
        ContinuationState continuationState;
        if (continuation instanceof ContinuationState) {
            continuationState = (ContinuationState) continuation;
            int label = continuationState.label;
            if ((label & Integer.MIN_VALUE) != 0) {
                // Clears the sign bit to recover the real label; for example 0x80000001 minus
                // Integer.MIN_VALUE wraps to 1.
                continuationState.label = label - Integer.MIN_VALUE;
            } else {
                continuationState = new ContinuationState(continuation);
            }
        } else {
            continuationState = new ContinuationState(continuation);
        }
        Object result = continuationState.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = continuationState.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringLookup.lookup(10040));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector downstream = this.collector;
            // Only the label 0 branch reads value; on a resume it is null.
            Resource resource = (Resource) value;
            ExternalAccountsSync owner = this.sync;
            // Label 1 is stored before the call so a suspension resumes into the branch that only
            // checks for failure.
            continuationState.label = 1;
            if (ExternalAccountsSync.handleInternalResult(owner, downstream, resource, (Continuation) continuationState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
