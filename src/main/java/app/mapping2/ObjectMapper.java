package app.mapping2;

import sh.i0_2;

import strings.StringLookup;

import app.flow.i_2;
import app.flow.k_2;

import we.s_2;

/**
 * Subclasses supply map; the scheduler is fixed at construction and applied only through
 * mapWithScheduler.
 */
public abstract class ObjectMapper {
    private final i0_2 scheduler;

    public ObjectMapper(i0_2 scheduler) {
        s_2.i(scheduler, StringLookup.get(10804));
        this.scheduler = scheduler;
    }

    /**
     * Final, so every subclass's map result goes through k_2.L with the same scheduler.
     */
    public final i_2 mapWithScheduler(Object parameters) {
        return k_2.L(map(parameters), this.scheduler);
    }

    public abstract i_2 map(Object parameters);
}
