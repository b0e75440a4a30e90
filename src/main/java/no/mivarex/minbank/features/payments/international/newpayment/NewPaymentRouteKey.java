package no.mivarex.minbank.features.payments.international.newpayment;

import strings.StringLookup;

/**
 * Key string for the new-payment feature.
 */
public abstract class NewPaymentRouteKey {
    /** Returns the key string for new payment. */
    public static String getRouteKey() {
        // The key text comes from the string table; NewPaymentRoute wraps this call.
        return StringLookup.get(962);
    }
}
