package no.mivarex.minbank.features.payments.message;

import providers.ArgumentsProvider;

import lookups.ArgumentsLookup;

public abstract class MessageValue implements ArgumentsProvider {
    /**
     * Null passes the cast, but a stored non-String value throws ClassCastException.
     */
    public static String value() {
        return (String) ArgumentsLookup.get(MessageKey.key());
    }
}
