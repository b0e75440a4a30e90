/*
 * Wraps an upstream Flow and forwards each element to the collector only the first time it is
 * seen. The seen set belongs to the wrapper instance, not to one collection. A second collect of
 * the same wrapper therefore skips every value an earlier collection already passed on.
 */
package no.mivarex.minbank.common.util;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import strings.StringLookup;

/**
 * Lightweight flow adapter that emits each upstream value only once.
 */
final class ReadOnlyFlow extends AbstractFlow  {

    private final Flow upstream;
    /**
     * ConcurrentSkipListSet uses natural ordering, so elements must be Comparable and non-null;
     * other values throw on contains.
     */
    private final Set seen = new ConcurrentSkipListSet();

    public ReadOnlyFlow(Flow upstream) {
        super();
        Intrinsics.checkNotNullParameter(upstream, StringLookup.get(14583));
        this.upstream = upstream;
    }

    @Override
    public Object collectSafely(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new FlowCollector() {
            @Override
            public final Object emit(Object it, Continuation continuation) {
                if (!ReadOnlyFlow.this.seen.contains(it)) {
                    ReadOnlyFlow.this.seen.add(it);
                    Object emitted = collector.emit(it, continuation);
                    // COROUTINE_SUSPENDED is handed back unchanged so that the caller suspends;
                    // any other result is reported as Unit.
                    return emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            }

        }, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
