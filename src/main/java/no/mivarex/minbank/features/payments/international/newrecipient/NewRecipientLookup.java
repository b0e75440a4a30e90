package no.mivarex.minbank.features.payments.international.newrecipient;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class NewRecipientLookup implements Factory {
    /**
     * Returns the key from {@link NewRecipientStrings}, passed through {@link ArgumentsLookup}.
     */
    public static String resolve() {
        // A null result stays null; any other non-String value throws ClassCastException.
        return Preconditions.checkNotNullFromProvides(NewRecipientStrings.getKey());
    }
}
