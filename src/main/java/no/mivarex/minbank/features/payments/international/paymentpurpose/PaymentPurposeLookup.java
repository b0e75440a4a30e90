package no.mivarex.minbank.features.payments.international.paymentpurpose;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class PaymentPurposeLookup implements ArgumentsProvider {

    public static String resolve() {
        // A null result stays null; any other non-String value throws ClassCastException.
        return (String) ArgumentsLookup.get(PaymentPurposeStrings.getKey());
    }


}
