/*
 * Exposes the currency picker key through Dagger's provides null check, so a null lookup fails at
 * once rather than returning null.
 */
package no.mivarex.minbank.features.payments.international.currencypicker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the non-null currency picker key string.
 */
public abstract class CurrencyPickerRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(CurrencyPickerRouteKey.getRouteKey());
    }
}
