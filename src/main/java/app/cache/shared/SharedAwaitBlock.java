/*
 * Coroutine body that runs one suspending block and returns whatever that block returns.
 * SharedDeferredHolder starts it lazily through async, so several callers can await a single run
 * of the block.
 */
package app.cache.shared;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

final class SharedAwaitBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the block is called, 1 after the block suspended and resumed.
     */
    int label;
    final Function1 block;

    SharedAwaitBlock(Function1 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope)scope, (Continuation)continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is not kept; each created instance carries only the same block.
        return new SharedAwaitBlock(block, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Function1 function = block;
                label = 1;
                // The block gets this coroutine as its continuation, so if it suspends, its result
                // later arrives through invokeSuspend at label 1.
                result = function.invoke(this);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException(StringLookup.get(9380));
        }
    }

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((SharedAwaitBlock)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
