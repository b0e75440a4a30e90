/*
 * Forwards each AccountData from the merged per-provider accounts flows to the collector given by
 * filterAndEmit, unchanged, passing a suspension of that emit back to the caller.
 */
package accounts2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ListEmitter implements FlowCollector {
    final FlowCollector collector;

    ListEmitter(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A null value passes the cast and is forwarded as is.
        return emitState((AccountData) value, continuation);
    }

    public final Object emitState(AccountData accountData, Continuation continuation) {
        Object result = collector.emit(accountData, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
