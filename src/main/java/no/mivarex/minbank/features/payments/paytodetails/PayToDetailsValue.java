package no.mivarex.minbank.features.payments.paytodetails;

import providers.ArgumentsProvider;

import lookups.ArgumentsLookup;

public abstract class PayToDetailsValue implements ArgumentsProvider {
    /**
     * A null value passes the cast, but a stored non-String value throws ClassCastException.
     */
    public static String value() {
        return (String) ArgumentsLookup.get(PayToDetailsKey.key());
    }
}
