/*
 * Returns OpenAccountKey's string and fails through checkNotNullFromProvides if the lookup gives
 * null.
 */
package no.mivarex.minbank.features.openaccount;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OpenAccountKeyResolver implements Factory {

    public static String getResolvedKey() {
        return Preconditions.checkNotNullFromProvides(OpenAccountKey.getKey());
    }
}
