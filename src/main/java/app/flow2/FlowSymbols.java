/*
 * Three named Symbol constants, held as shared marker values for flow code.
 */
package app.flow2;

import kotlinx.coroutines.internal.Symbol;

import strings.StringLookup;

public abstract class FlowSymbols {

    public static final Symbol PENDING = new Symbol(StringLookup.a(11903));

    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");

    public static final Symbol DONE = new Symbol("DONE");
}
