/*
 * Collector that passes each AccountData from the provider status flows straight to the outer
 * collector, returning the suspension marker when that emit suspends and Unit otherwise.
 */
package accounts2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ForwardingEmitter implements FlowCollector {
    final FlowCollector collector;

    ForwardingEmitter(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value is cast to AccountData, so only a state or null can pass.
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
