/*
 * Select clause that runs when an item arrives on the source channel during BatchProducer's batch
 * loop. It appends the item to the shared queue. It returns true while the queue is still below
 * the limit, so the loop keeps selecting, and false once it is full, which ends the batch. create
 * makes a new instance for each received item, carrying the same queue and limit.
 */
package app.clientlog;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

// Source clause: adds the received item and tells whether the batch still has room.
final class BatchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    /**
     * The received item, set by create before invokeSuspend reads it.
     */
    Object item;
    final ConcurrentLinkedQueue queue;
    final int limit;
    BatchCollector(ConcurrentLinkedQueue queue, int limit, Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.limit = limit;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.invoke(o, (Continuation) o2);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final BatchCollector continuation2 = new BatchCollector(this.queue, this.limit, continuation);
        continuation2.item = o;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(o);
            final Object item = this.item;
            this.queue.add(item);
            // The size is read after the add. With limit 10, the tenth item makes the size 10, 10
            // < 10 is false, and the batch closes.
            return Boxing.boxBoolean(this.queue.size() < this.limit);
        }
        throw new IllegalStateException(StringLookup.lookup(4653));
    }

    public final Object invoke(final Object o, final Continuation continuation) {
        return ((BatchCollector) this.create(o, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
