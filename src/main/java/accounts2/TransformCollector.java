/*
 * Collector that applies a three-argument suspend transform to each value, passing the downstream
 * collector, the value and its own continuation, so the transform decides what, if anything, goes
 * downstream. TransformFlow wraps its collector in one; the emit state machine lives in a per-call
 * ContinuationState.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

public final class TransformCollector implements FlowCollector {
    final FlowCollector collector;
    /**
     * Called as transform(downstream, value, continuation); ConsentResultHandler is one such
     * function.
     */
    final Function3 transform;

    public TransformCollector(Function3 transform, FlowCollector collector) {
        this.transform = transform;
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Carries one emit's label and result; its invokeSuspend sets the label's sign bit and
        // re-enters emit with a null value.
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
                return TransformCollector.this.emit(null, this);
            }
        }
        // Reuse the continuation when this call is being resumed
        ContinuationState continuationState;
        if (continuation instanceof ContinuationState) {
            continuationState = (ContinuationState) continuation;
            int label = continuationState.label;
            // A set sign bit marks a resume of this emit; for example 0x80000001 minus
            // Integer.MIN_VALUE gives label 1.
            if ((label & Integer.MIN_VALUE) != 0) {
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
                throw new IllegalStateException(StringLookup.lookup(12147));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Function3 transformFn = this.transform;
            FlowCollector downstream = this.collector;
            // Label 1 is stored before invoking the transform so a suspended transform resumes
            // into the failure check.
            continuationState.label = 1;
            if (transformFn.invoke(downstream, value, (Continuation) continuationState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
