package no.mivarex.minbank.features.payments.international.newpayment;

import providers.ArgumentsLookup;

import factories.ArgumentsProvider;

/**
 * Provides the non-null new-payment key string.
 */
public abstract class NewPaymentRoute implements ArgumentsProvider {
    /**
     * The key is passed through ArgumentsLookup.checkNotNull and then cast back to String.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(NewPaymentRouteKey.getRouteKey());
    }
}
