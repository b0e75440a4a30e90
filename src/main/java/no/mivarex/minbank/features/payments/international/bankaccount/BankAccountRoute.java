package no.mivarex.minbank.features.payments.international.bankaccount;

import providers.ArgumentsLookup;

import factories.ArgumentsProvider;

/**
 * Provides the non-null bank-account validation key string.
 */
public abstract class BankAccountRoute implements ArgumentsProvider {
    /**
     * The key is passed through ArgumentsLookup.checkNotNull and then cast back to String.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(BankAccountRouteKey.getRouteKey());
    }
}
