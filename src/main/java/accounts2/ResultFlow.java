/*
 * Suspend body of the external branch's flow: it collects the consent source and routes each
 * result through a ResultCollector carrying the sync and the external parameters. create makes one
 * copy per collection, keeping source, sync and params and storing that collection's collector.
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

public final class ResultFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    final Flow source;
    final ExternalAccountsSync sync;
    final ExternalAccountsParams params;
    /**
     * 0 before collection starts, 1 once it has started and may have suspended.
     */
    int label;
    private Object collector;

    public ResultFlow(
            Flow source,
            Continuation continuation,
            ExternalAccountsSync sync,
            ExternalAccountsParams params
    ) {
        super(2, continuation);
        this.source = source;
        this.sync = sync;
        this.params = params;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return invoke((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultFlow copy = new ResultFlow(source, continuation, sync, params);
        copy.collector = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 are not states of this body and raise an exception.
                throw new IllegalStateException(StringLookup.lookup(14268));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collector = (FlowCollector) this.collector;
            Flow source = this.source;
            ResultCollector resultCollector = new ResultCollector(collector, sync, params);
            // Stored before collecting so a suspended collection resumes into the branch that only
            // rethrows a failure and returns Unit.
            this.label = 1;
            // Returns only when the consent source completes, since collect runs the whole source.
            if (source.collect(resultCollector, (Continuation) this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector collector, Continuation continuation) {
        return ((ResultFlow) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
