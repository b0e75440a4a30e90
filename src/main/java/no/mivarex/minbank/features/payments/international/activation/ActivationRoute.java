/*
 * Exposes the activation key through Dagger's provides null check, so a null key lookup fails
 * instead of returning null.
 */
package no.mivarex.minbank.features.payments.international.activation;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the non-null activation key string.
 */
public abstract class ActivationRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(ActivationRouteKey.getRouteKey());
    }
}
