/*
 * Provides the BlockWrongAppKeys.getKey() string, failing with NullPointerException if it is null.
 */
package no.mivarex.minbank.features.blockwrongapp;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BlockWrongAppConfig implements Factory {

    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(BlockWrongAppKeys.getKey());
    }
}
