package app.provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class HoldingProviderBase implements Factory {
    /**
     * The cast assumes Preconditions.checkNotNullFromProvides returns a CoroutineDispatcher; any other result fails here with ClassCastException.
     */
    public static CoroutineDispatcher dispatcher() {
        return Preconditions.checkNotNullFromProvides(ProviderHolder.INSTANCE.holdingDispatcher());
    }
}
