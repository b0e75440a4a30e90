package no.mivarex.minbank.features.payments.international.newrecipient;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class NewRecipientLookup implements ArgumentsProvider {
    /**
     * Returns the key from {@link NewRecipientStrings}, passed through {@link ArgumentsLookup}.
     */
    public static String resolve() {
        // A null result stays null; any other non-String value throws ClassCastException.
        return (String)ArgumentsLookup.get(NewRecipientStrings.getKey());
    }
}
