/*
 * Suspend body for a flow builder that collects a source flow of resources and hands each one to a
 * ConsentMapCollector bound to the given ExternalAccountsSync, so internal balance results become
 * updates of the shared account state. Each collection gets its own copy from create, carrying the
 * shared source and sync plus that collection's collector.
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

public final class ConsentFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    final Flow source;
    final ExternalAccountsSync sync;
    /**
     * Resume point: 0 before the source is collected, 1 once collection has started and may have
     * suspended.
     */
    int label;
    private Object collector;

    public ConsentFlow(Flow source, Continuation continuation, ExternalAccountsSync sync) {
        super(2, continuation);
        this.source = source;
        this.sync = sync;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return invoke((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConsentFlow copy =
                new ConsentFlow(source, continuation, sync);
        // The collector is kept per copy, so two collections of the same flow each write to their
        // own downstream collector.
        copy.collector = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are states of this body; any other value raises an exception
                // with a looked-up message.
                throw new IllegalStateException(StringLookup.lookup(14251));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = (FlowCollector) this.collector;
            Flow source = this.source;
            ConsentMapCollector consentCollector =
                    new ConsentMapCollector(collector, this.sync);
            // Set before collecting so that, if collection suspends, the resume enters the label 1
            // branch, which only rethrows a failure and finishes.
            this.label = 1;
            if (source.collect(consentCollector, (Continuation) this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector collector, Continuation continuation) {
        return ((ConsentFlow) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
