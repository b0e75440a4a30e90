/*
 * Returns OverviewErrorKey's string and fails through checkNotNullFromProvides if the lookup gives
 * null.
 */
package no.mivarex.minbank.features.overview;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OverviewErrorKeyResolver implements Factory {

    public static String getResolvedKey() {
        return Preconditions.checkNotNullFromProvides(OverviewErrorKey.getKey());
    }
}
