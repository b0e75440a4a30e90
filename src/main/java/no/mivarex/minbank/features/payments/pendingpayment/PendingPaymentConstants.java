/*
 * Returns the string that StringLookup holds under key 13556, with no other logic.
 */
package no.mivarex.minbank.features.payments.pendingpayment;

import strings.StringLookup;

public abstract class PendingPaymentConstants {
    public static String getKey() {
        return StringLookup.get(13556);
    }
}
