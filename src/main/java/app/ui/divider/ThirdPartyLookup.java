/*
 * Exposes the ThirdPartyKeys key and throws if the lookup returns null.
 */
package app.ui.divider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ThirdPartyLookup implements Factory {
    public static String getLookupKey() {
        return Preconditions.checkNotNullFromProvides(ThirdPartyKeys.getKey());
    }
}
