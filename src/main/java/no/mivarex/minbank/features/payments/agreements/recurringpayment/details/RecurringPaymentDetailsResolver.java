package no.mivarex.minbank.features.payments.agreements.recurringpayment.details;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class RecurringPaymentDetailsResolver implements ArgumentsProvider {
    /**
     * The required argument is cast to String; a value of any other type throws
     * ClassCastException.
     */
    public static String getValue() {
        return (String) ArgumentsLookup.require(RecurringPaymentDetailsKeys.getKey());
    }
}
