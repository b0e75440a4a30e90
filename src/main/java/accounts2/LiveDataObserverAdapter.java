/*
 * Each onChanged value goes straight to the wrapped function, and the adapter's identity follows
 * that function. Two adapters around the same function are equal and share a hash code.
 */
package accounts2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData observer.
 */
final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserverAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs another object that is both an Observer and a FunctionAdapter with an
        // equal delegate, so wrapping the same function twice gives equal observers.
        return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
