/*
 * Returns the key from StringKeys and throws if the lookup yields null.
 */
package app.settings;

import dagger.internal.Preconditions;

public abstract class StoredValue implements dagger.internal.Factory {
    public static String load() {
        return Preconditions.checkNotNullFromProvides(StringKeys.getKey());
    }
}
