package app.flow.screens;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Wraps the CacheKeyLookup value and casts the Preconditions.checkNotNullFromProvides result to String.
 */
public abstract class CacheKeyHolder implements Factory {
    public static String getCacheKeyHolderValue() {
        // A non-String result from Preconditions.checkNotNullFromProvides throws ClassCastException; a null result passes the cast
        // as null.
        return Preconditions.checkNotNullFromProvides(CacheKeyLookup.getCacheKey());
    }
}
