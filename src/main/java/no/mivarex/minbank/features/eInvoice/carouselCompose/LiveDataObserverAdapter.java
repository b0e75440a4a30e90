/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, forwarding each value to that
 * function. Equality and hashing follow the wrapped function.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Adapts a function to a LiveData {@link Observer}.
 */
final class LiveDataObserverAdapter implements Observer, FunctionAdapter {

    LiveDataObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, StringLookup.get(9276));
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is discarded. Only its side effect matters to LiveData.
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object o) {
        // Two adapters are equal when they wrap equal functions, so LiveData treats them as the
        // same observer. A plain Observer that is not a FunctionAdapter is never equal.
        return o instanceof Observer && o instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the delegate, which keeps it consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }

    private final Function1 function;
}
