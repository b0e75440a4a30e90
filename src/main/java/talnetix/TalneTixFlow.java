/*
 * Adapts the provider fetch flow so each emission passes through TalneTixCollector before it
 * reaches the caller's collector.
 */
package talnetix;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Cold flow: every collect re-collects the provider fetch and passes each emission through
 * TalneTixCollector with the same query.
 */
public final class TalneTixFlow implements Flow {
    final Flow $this_talneTixFlow;
    final TalneTixUseCase this$0;
    final String $query;

    public TalneTixFlow(Flow flow, TalneTixUseCase talneTixUseCase, String query) {
        this.$this_talneTixFlow = flow;
        this.this$0 = talneTixUseCase;
        this.$query = query;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Upstream is collected in the caller's coroutine, and each collect gets its own
        // collector, so no state is shared between collectors.
        Object result = this.$this_talneTixFlow.collect(new TalneTixCollector(flowCollector, this.this$0, this.$query), continuation);
        // Returns the suspend marker while upstream is suspended, or Unit once upstream has
        // completed.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
