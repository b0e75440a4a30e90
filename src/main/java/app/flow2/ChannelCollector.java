/*
 * Each emitted value is handed to the Job's awaitWith together with the caller's continuation.
 */
package app.flow2;

import kotlin.Unit;

import jobs.Job;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/*
 * Collector that forwards every value to the channel.
 */
public final class ChannelCollector implements FlowCollector {

    private final Job channel;

    public ChannelCollector(Job ch) {
        this.channel = ch;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object e=channel.awaitWith(value, continuation);
        // The suspension marker is passed through so the caller suspends; any other return from
        // awaitWith is replaced by Unit.
        return e == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? e : Unit.INSTANCE;
    }

}
