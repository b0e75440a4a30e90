/*
 * Forwards each state from one provider's accounts flow to that flow's collector, passing back a
 * suspension of the emit and returning Unit otherwise.
 */
package accounts2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class StateEmitter implements FlowCollector {
    final FlowCollector collector;

    StateEmitter(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Casts to AccountData, so only a state or null can pass.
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
