package no.mivarex.minbank.features.payments.international.countrypicker;

import providers.ArgumentsLookup;

import factories.ArgumentsProvider;

/**
 * Provides the non-null country picker key string.
 */
public abstract class CountryPickerRoute implements ArgumentsProvider {
    /**
     * The key is passed through ArgumentsLookup.checkNotNull and then cast back to String.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(CountryPickerRouteKey.getRouteKey());
    }
}
