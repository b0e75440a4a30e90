/*
 * Provider method that returns the key string, with Dagger's check throwing if the lookup yields
 * null.
 */
package app.einvoice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ResolvedStrings implements Factory {

    public static String getResolvedValue() {
        return Preconditions.checkNotNullFromProvides(StringKeyHolder.getKeyString());
    }
}
