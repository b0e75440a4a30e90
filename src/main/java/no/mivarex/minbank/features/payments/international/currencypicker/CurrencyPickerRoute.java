package no.mivarex.minbank.features.payments.international.currencypicker;

import providers.ArgumentsLookup;

import factories.ArgumentsProvider;

/**
 * Provides the non-null currency picker key string.
 */
public abstract class CurrencyPickerRoute implements ArgumentsProvider {
    /**
     * The key is passed through ArgumentsLookup.checkNotNull and then cast back to String.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(CurrencyPickerRouteKey.getRouteKey());
    }
}
