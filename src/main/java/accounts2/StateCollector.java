/*
 * Last collector stage of observeAccounts: forwards each AccountData from the merged flow to the
 * caller's collector unchanged, tracking a possible suspension of that emit in a per-call
 * ContinuationState.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

public final class StateCollector implements FlowCollector {
    final FlowCollector collector;

    public StateCollector(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Holds the resume label and result; invokeSuspend sets the label's sign bit before
        // re-entering emit with a null value.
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
                return StateCollector.this.emit(null, this);
            }
        }
        // Reuse the continuation when this call is being resumed
        ContinuationState collectorState;
        if (continuation instanceof ContinuationState) {
            collectorState = (ContinuationState) continuation;
            int currentLabel = collectorState.label;
            // The sign bit separates a resume of this emit from an outer caller's
            // ContinuationState; clearing it, for example from 0x80000001, leaves label 1.
            if ((currentLabel & Integer.MIN_VALUE) != 0) {
                collectorState.label = currentLabel - Integer.MIN_VALUE;
            } else {
                collectorState = new ContinuationState(continuation);
            }
        } else {
            collectorState = new ContinuationState(continuation);
        }
        Object result = collectorState.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = collectorState.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringLookup.lookup(1868));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector downstream = this.collector;
            // On the first pass the value must be an AccountData or null; a resume never reads it.
            AccountData accountData = (AccountData) value;
            // Label 1 is set before emitting so a resume skips straight to the failure check and
            // Unit.
            collectorState.label = 1;
            if (downstream.emit(accountData, (Continuation) collectorState) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
