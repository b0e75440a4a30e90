/*
 * Flow collector that takes each batch list from the batch channel and passes it to
 * RemoteClientLogger.sendEvents. It returns the suspended marker when that call suspends, and Unit
 * once it has finished.
 */
package app.clientlog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.common.data.dto.multilogger.LogEntry;

final class BatchSink implements FlowCollector {
    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        return this.sink((List<LogEntry>) o, continuation);
    }

    public final Object sink(final List<LogEntry> list, final Continuation<? super Unit> continuation) {
        final Object sendEvents = this.client.sendEvents(list, continuation);
        if (sendEvents == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sendEvents;
        }
        return Unit.INSTANCE;
    }

    BatchSink(RemoteClientLogger client) {
        this.client = client;
    }

    final RemoteClientLogger client;
}
