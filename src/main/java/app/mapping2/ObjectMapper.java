package app.mapping2;

import kotlinx.coroutines.CoroutineDispatcher;

import strings.StringLookup;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * P is the parameters type and R what the mapped flow carries. Subclasses supply map; the
 * scheduler is fixed at construction and applied only through mapWithScheduler.
 */
public abstract class ObjectMapper<P, R> {
    private final CoroutineDispatcher scheduler;

    public ObjectMapper(CoroutineDispatcher scheduler) {
        Intrinsics.checkNotNullParameter(scheduler, StringLookup.get(10804));
        this.scheduler = scheduler;
    }

    /**
     * Final, so every subclass's map result goes through FlowKt.flowOn with the same scheduler.
     */
    public final Flow mapWithScheduler(P parameters) {
        return FlowKt.flowOn(map(parameters), this.scheduler);
    }

    public abstract Flow map(P parameters);
}
