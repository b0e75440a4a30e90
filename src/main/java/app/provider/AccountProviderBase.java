package app.provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AccountProviderBase implements Factory {
    /**
     * The cast assumes d_2.d returns an i0_2; any other result fails here with ClassCastException.
     */
    public static CoroutineDispatcher dispatcher() {
        return Preconditions.checkNotNullFromProvides(ProviderHolder.INSTANCE.accountDispatcher());
    }
}
