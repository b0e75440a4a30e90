package app.flow2;

import internal.Symbol;

import ymdzg.ah_2;

public abstract class FlowSymbols {

    /**
     * Single shared instances used as marker values.
     */
    public static final Symbol PENDING = new Symbol(ah_2.a(11903));

    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");

    public static final Symbol DONE = new Symbol("DONE");
}
