/*
 * Returns ProfileConstants.getKey() passed through Dagger's checkNotNullFromProvides, which throws
 * if the value is null.
 */
package no.mivarex.minbank.features.profile;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ProfileText implements Factory {
    public static String getText() {
        return Preconditions.checkNotNullFromProvides(ProfileConstants.getKey());
    }
}
