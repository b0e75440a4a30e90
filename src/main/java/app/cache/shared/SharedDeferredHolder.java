/*
 * Lets concurrent callers share one run of a suspending block. awaitSharedValue awaits the
 * deferred already published in deferredRef, if there is one. Otherwise it opens a coroutineScope,
 * starts the block lazily with async and tries to publish that deferred with compare-and-set. Each
 * started deferred carries a ClearOnCancelHandler that empties the slot once the work finishes.
 */
package app.cache.shared;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.YieldKt;

import strings.StringLookup;

/**
 * Holds an in-flight shared [Deferred] and allows callers to await the same
 * underlying work instead of launching duplicate requests. The shared
 * reference is cleared once the deferred completes.
 */
public final class SharedDeferredHolder {
    /**
     * Null while no shared work is pending. Only a compare-and-set from null fills it, and only
     * the completion handler of the deferred it holds clears it.
     */
    private final AtomicReference deferredRef = new AtomicReference(null);

    public final Object awaitSharedValue(Function1 block, Continuation continuation) {
        // Fast path: awaiting the published deferred joins its work and rethrows its failure, if
        // any, to this caller.
        Deferred deferred = (Deferred)deferredRef.get();
        if (deferred != null) {
            return deferred.await(continuation);
        }
        // Starts the work lazily and publishes it; if another deferred was published
        // first, the new one is cancelled and the shared one is awaited instead.
        final class JoinOrStartBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * 0 = not started, 1 = awaiting another caller's deferred, 2 = yielded before retrying
             * publication, 3 = awaiting its own deferred.
             */
            int label;
            /**
             * Holds the coroutine scope at label 0 and the unpublished deferred across the yield
             * at label 2; it is set to null before each await.
             */
            private Object savedValue;

            JoinOrStartBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope)scope, (Continuation)completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                JoinOrStartBlock created = new JoinOrStartBlock(completion);
                created.savedValue = value;
                return created;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                Deferred started;
                if (label != 0) {
                    if (label == 1) {
                        ResultKt.throwOnFailure(result);
                        return result;
                    }
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(StringLookup.get(6605));
                        }
                        ResultKt.throwOnFailure(result);
                        return result;
                    }
                    started = (Deferred)this.savedValue;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Because the start is lazy, the block runs only once the deferred is awaited,
                    // so a copy that loses the publishing race can be cancelled before it does any
                    // work.
                    started = BuildersKt.async((CoroutineScope)this.savedValue, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new SharedAwaitBlock(block, null));
                    // The handler is registered before publication. For a losing copy, its
                    // compare-and-set finds another deferred in the slot and changes nothing.
                    started.invokeOnCompletion(new ClearOnCancelHandler(SharedDeferredHolder.this, started));
                }
                while (true) {
                    // Publication succeeded: awaiting starts the lazy work, and this caller waits
                    // for its result inside the coroutineScope.
                    if (SharedDeferredHolder.getDeferredRef(SharedDeferredHolder.this).compareAndSet(null, started)) {
                        this.savedValue = null;
                        this.label = 3;
                        result = started.await(this);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    }
                    Deferred current = (Deferred)SharedDeferredHolder.getDeferredRef(SharedDeferredHolder.this).get();
                    if (current != null) {
                        // The unpublished copy never started, so cancelling it means the block
                        // does not run a second time.
                        started.cancel(null);
                        this.savedValue = null;
                        this.label = 1;
                        result = current.await(this);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    }
                    // The slot was emptied between the failed compare-and-set and this read. Keep
                    // the deferred, yield, then retry publication; resuming at label 2 restores it
                    // from savedValue.
                    this.savedValue = started;
                    this.label = 2;
                    if (YieldKt.yield(this) == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Object invoke(CoroutineScope scope, Continuation completion) {
                return ((JoinOrStartBlock)create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return CoroutineScopeKt.coroutineScope(new JoinOrStartBlock(null), continuation);
    }

    /**
     * Static accessor through which the nested coroutine body and ClearOnCancelHandler reach the
     * private slot.
     */
    public static final AtomicReference getDeferredRef(SharedDeferredHolder holder) {
        return holder.deferredRef;
    }
}
