/*
 * Forwards each resource from the prediction flow to a downstream flow collector, as the per-item
 * action that RalriNexUseCase hands to onEach. Each call goes through invoke, which creates a
 * fresh instance holding the item in value and then runs that instance's invokeSuspend once. The
 * label field records whether the emit has already been started, so a resumed run only checks the
 * result.
 */
package app.balance.prediction;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

final class BalanceCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of invokeSuspend: 0 before the emit and 1 once it has been started. Any other
     * value makes invokeSuspend throw.
     */
    int label;
    Object value;
    final FlowCollector collector;

    BalanceCollectLambda(FlowCollector collector, Continuation continuation) {

        super(2, continuation);
        this.collector = collector;
    }

    @Override
    public Object invoke(Object resource, Object continuation) {

        return invokeCollect((Resource) resource, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value1, Continuation continuation) {

        BalanceCollectLambda lambda = new BalanceCollectLambda(this.collector, continuation);
        lambda.value = value1;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringLookup.get(13814));
            } else {
                ResultKt.throwOnFailure($result);
            }
        } else {
            ResultKt.throwOnFailure($result);
            Resource value = (Resource) this.value;
            FlowCollector collector = this.collector;
            // Set before emitting so that, if emit suspends, the resumed run goes to the failure
            // check instead of emitting the same resource a second time.
            this.label = 1;
            if (collector.emit(value, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invokeCollect(Resource resource, Continuation continuation) {

        return ((BalanceCollectLambda) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
