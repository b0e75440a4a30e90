/*
 * Adapts a one-argument Kotlin function to a LiveData observer that forwards each emitted value to
 * it.
 */
package no.mivarex.minbank.features.links;

import androidx.lifecycle.Observer;

import kotlin.Function;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, StringLookup.get(6225));
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value, Unit for the link updater, is discarded.
        function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Adapters wrapping equal functions compare equal, and hashCode uses the same delegate, so
        // the two methods stay consistent.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
