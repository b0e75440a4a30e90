/*
 * Collector for the consent result flow: each Resource goes, with the downstream collector and the
 * external parameters, to ExternalAccountsSync.handleExternalConsent, which either re-emits the
 * state or, on an accepted consent, runs the whole providers fetch before this emit completes. So
 * the next consent value is not taken until that fetch ends. Its emit is a resumable state machine
 * kept in a per-call ContinuationState.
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

public final class ResultCollector implements FlowCollector {
    final FlowCollector collector;
    final ExternalAccountsSync sync;
    final ExternalAccountsParams params;

    public ResultCollector(FlowCollector collector, ExternalAccountsSync sync, ExternalAccountsParams params) {
        this.sync = sync;
        this.params = params;
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Keeps one emit's result and label between suspension and resume; its invokeSuspend sets
        // the label's sign bit and calls emit again with a null value.
        final class ContinuationState extends ContinuationImpl {
            Object result;
            int label;

            public ContinuationState(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return ResultCollector.this.emit(null, this);
            }
        }
        // Reuse the continuation when this call is being resumed
        ContinuationState continuationState;
        if (continuation instanceof ContinuationState) {
            continuationState = (ContinuationState) continuation;
            int label = continuationState.label;
            // A set sign bit marks a resume of this call; a ContinuationState without it belongs
            // to an outer call and is wrapped in a new one.
            if ((label & Integer.MIN_VALUE) != 0) {
                // For example a resumed label of Integer.MIN_VALUE plus 1 becomes 1 again after
                // the subtraction.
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
                throw new IllegalStateException(StringLookup.lookup(8582));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector downstream = this.collector;
            // Read only on the first pass; on a resume value is null.
            Resource resource = (Resource) value;
            ExternalAccountsSync owner = this.sync;
            ExternalAccountsParams accountsParams = this.params;
            continuationState.label = 1;
            if (ExternalAccountsSync.handleExternalConsent(owner, downstream, resource, accountsParams, (Continuation) continuationState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
