/*
 * Select clause for the batch ticker. Whenever the ticker delivers a tick during BatchProducer's
 * select, it returns false, which ends the current batch so whatever has been collected is sent.
 * It keeps no state, and create ignores the tick value, so every tick behaves the same.
 */
package app.clientlog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

// Ticker clause: ends the current batch.
final class IdleTimeoutSignal extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    IdleTimeoutSignal(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        return this.invoke((Unit) o, (Continuation) o2);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new IdleTimeoutSignal(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        final int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(o);
            // False means stop selecting even when the queue is empty; in that case BatchProducer
            // skips the send.
            return Boxing.boxBoolean(false);
        }
        throw new IllegalStateException(StringLookup.lookup(4659));
    }

    public final Object invoke(final Unit unit, final Continuation continuation) {
        return ((IdleTimeoutSignal) this.create(unit, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
