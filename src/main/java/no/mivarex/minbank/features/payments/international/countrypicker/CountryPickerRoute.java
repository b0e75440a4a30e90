/*
 * Exposes the country picker key through Dagger's provides null check, so a null lookup fails
 * rather than returning null.
 */
package no.mivarex.minbank.features.payments.international.countrypicker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the non-null country picker key string.
 */
public abstract class CountryPickerRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(CountryPickerRouteKey.getRouteKey());
    }
}
