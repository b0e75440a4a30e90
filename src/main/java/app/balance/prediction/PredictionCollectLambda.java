/*
 * Body of the flow built by RalriNexUseCase.predict. When that flow is collected, it wraps the
 * downstream collector in a BalanceStateCollector and collects the accounts flow into it, so each
 * account resource produces prediction output. create copies the accounts flow, use case and
 * parameters into a new instance and stores the collector in result, which invokeSuspend reads on
 * its first run. The flow completes when the accounts flow completes.
 */
package app.balance.prediction;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PredictionCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    final Flow flow;
    int label;
    /**
     * Holds the downstream FlowCollector given to create, not a computed result; it is read only
     * while label is 0.
     */
    private Object result;

    final BalanceParameters parameters;

    final RalriNexUseCase useCase;

    public PredictionCollectLambda(Flow flow, Continuation continuation, RalriNexUseCase ralriNexUseCase, BalanceParameters balanceParameters) {
        super(2, continuation);

        this.flow = flow;
        this.useCase = ralriNexUseCase;
        this.parameters = balanceParameters;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PredictionCollectLambda lambda = new PredictionCollectLambda(this.flow, continuation, this.useCase, this.parameters);
        lambda.result = obj;
        return lambda;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {

        return invokeCollect((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringLookup.get(13818));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            FlowCollector collector = (FlowCollector) this.result;
            Flow source = this.flow;
            BalanceStateCollector stateCollector = new BalanceStateCollector(collector, this.useCase, this.parameters);

            // Set before collecting, so a resume after suspension only checks for failure instead
            // of starting a second collection.
            this.label = 1;

            if (source.collect(stateCollector, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invokeCollect(FlowCollector collector, Continuation continuation) {

        return ((PredictionCollectLambda) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
