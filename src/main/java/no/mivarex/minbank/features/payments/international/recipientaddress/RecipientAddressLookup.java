package no.mivarex.minbank.features.payments.international.recipientaddress;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class RecipientAddressLookup implements ArgumentsProvider {

    public static String resolve() {
        // A null result stays null; any other non-String value throws ClassCastException.
        return (String) ArgumentsLookup.get(RecipientAddressStrings.getKey());
    }


}
