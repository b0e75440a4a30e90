/*
 * Singleton FlowCollector whose emit returns Unit at once, without suspending, so collecting into
 * it just drives a flow to completion.
 */
package app.flow2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that discards every value.
 */
public final class DropCollector implements FlowCollector {

    public static final DropCollector INSTANCE;

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

    private DropCollector() {

    }

    static {
        INSTANCE = new DropCollector();
    }
}
