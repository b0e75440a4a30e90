package app.flow.screens;

import ae.d_2;

import fe.a_2;

/**
 * Wraps the CacheKeyLookup value and casts the d_2.d result to String.
 */
public abstract class CacheKeyHolder implements a_2 {
    public static String getCacheKeyHolderValue() {
        // A non-String result from d_2.d throws ClassCastException; a null result passes the cast
        // as null.
        return (String) d_2.d(CacheKeyLookup.getCacheKey());
    }
}
