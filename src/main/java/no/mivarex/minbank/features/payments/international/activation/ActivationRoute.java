package no.mivarex.minbank.features.payments.international.activation;

import providers.ArgumentsLookup;

import factories.ArgumentsProvider;

/**
 * Provides the non-null activation key string.
 */
public abstract class ActivationRoute implements ArgumentsProvider {
    /**
     * The key is passed through ArgumentsLookup.checkNotNull and then cast back to String.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(ActivationRouteKey.getRouteKey());
    }
}
