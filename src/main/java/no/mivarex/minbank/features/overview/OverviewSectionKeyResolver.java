/*
 * Returns OverviewSectionKey's string and fails through checkNotNullFromProvides if the lookup
 * gives null.
 */
package no.mivarex.minbank.features.overview;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OverviewSectionKeyResolver implements Factory {

    public static String getResolvedKey() {
        return Preconditions.checkNotNullFromProvides(OverviewSectionKey.getKey());
    }
}
