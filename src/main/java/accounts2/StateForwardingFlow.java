/*
 * Suspend body of the outermost flow returned by observeAccounts: it collects the merged,
 * deduplicated source and hands each value to a StateCollector wrapping that collection's
 * collector.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

public final class StateForwardingFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    final Flow source;
    /**
     * Set only on the copy create makes for each collection; the constructed template keeps it
     * null.
     */
    private Object collector;
    int label;

    public StateForwardingFlow(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.source = flow;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return invoke((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each collection resumes its own copy, so collectors of the same flow do not share label
        // or collector.
        StateForwardingFlow copy = new StateForwardingFlow(source, continuation);
        copy.collector = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are states; others raise an exception.
                throw new IllegalStateException(StringLookup.lookup(14259));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = (FlowCollector) this.collector;
            Flow source = this.source;
            StateCollector stateCollector = new StateCollector(collector);
            // Set first so a suspended collect resumes into the finishing branch.
            this.label = 1;
            if (source.collect(stateCollector, (Continuation) this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector collector, Continuation continuation) {
        return ((StateForwardingFlow) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
