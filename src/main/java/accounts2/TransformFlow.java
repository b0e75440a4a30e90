/*
 * Suspend body of a flow that collects a source and runs a transform on each value through a
 * TransformCollector, so the transform, not this body, emits to the collector. createExternalFlow
 * uses it with a ConsentResultHandler over one provider's accounts flow.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

public final class TransformFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    final Flow source;
    /**
     * Shared by all copies, so the transform must keep per-value state apart itself, as
     * ConsentResultHandler does in invoke.
     */
    final Function3 transform;
    int label;
    private Object collector;

    public TransformFlow(
            Flow source,
            Function3 transform,
            Continuation continuation
    ) {
        super(2, continuation);
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return invoke((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TransformFlow copy =
                new TransformFlow(source, transform, continuation);
        // Each collection gets its own copy holding its collector; source and transform carry
        // over.
        copy.collector = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 raise an exception.
                throw new IllegalStateException(StringLookup.lookup(3236));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = (FlowCollector) this.collector;
            Flow source = this.source;
            TransformCollector transformCollector =
                    new TransformCollector(transform, collector);
            // Set before collecting so a suspended collect resumes into the finishing branch.
            this.label = 1;
            if (source.collect(transformCollector, (Continuation) this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector collector, Continuation continuation) {
        return ((TransformFlow) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
