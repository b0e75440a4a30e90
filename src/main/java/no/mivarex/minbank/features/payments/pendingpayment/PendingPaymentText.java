package no.mivarex.minbank.features.payments.pendingpayment;

import lookup.ArgumentsLookup;

import provider.ArgumentsProvider;

public abstract class PendingPaymentText implements ArgumentsProvider {
    /**
     * This is the key from PendingPaymentConstants, checked by ArgumentsLookup and cast back to
     * String.
     */
    public static String getText() {
        return (String) ArgumentsLookup.checkNotNull(PendingPaymentConstants.getKey());
    }
}
