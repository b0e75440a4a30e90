/*
 * Dagger factory method that resolves the Environment from the given settings through
 * EnvironmentAccessor and throws a NullPointerException if that lookup yields null.
 */
package app.environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.mivarex.common.environment.Environment;

import settings.EnvironmentSettings;

public abstract class EnvironmentProvider implements Factory {
    public static Environment provideEnvironment(EnvironmentSettings environmentSettings) {
        return Preconditions.checkNotNullFromProvides(EnvironmentAccessor.Companion.environmentOf(environmentSettings));
    }
}
