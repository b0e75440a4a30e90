/*
 * Suspend lambda that FlowBuilders.buildFlow creates for each collection. Given a CoroutineScope,
 * it runs the stored three-argument block with that scope and the collector it was built with.
 * invoke casts its arguments and calls invokeScoped, which makes a copy holding the scope through
 * create and starts it.
 */
package app.flow2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import strings.StringLookup;

final class CollectScopedBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The flow body, called as block(scope, collector, continuation).
     */
    final Function3 block;
    final FlowCollector collector;
    /**
     * Set only on copies made by create; the instance that buildFlow constructs leaves it null.
     */
    private Object scope;
    int label;


    CollectScopedBlock(Function3 block, FlowCollector collector, Continuation completion) {
        super(2, completion);
        this.block = block;
        this.collector = collector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CollectScopedBlock p = new CollectScopedBlock(this.block, this.collector, completion);
        p.scope = value;
        return (Continuation) p;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return this.invokeScoped((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Function3 block = this.block;
                FlowCollector captureCollector = this.collector;
                this.label = 1;
                if ((block.invoke(coroutineScope, captureCollector, this) ) == suspended) {
                    return suspended;
                }

                return  Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringLookup.a(8115));
        }
    }

    /**
     * Starts the bound copy with Unit as its initial result.
     */
    public final Object invokeScoped(CoroutineScope scope, Continuation continuation) {
    return ((CollectScopedBlock)this.create( scope, continuation)).invokeSuspend(Unit.INSTANCE);
}

}
