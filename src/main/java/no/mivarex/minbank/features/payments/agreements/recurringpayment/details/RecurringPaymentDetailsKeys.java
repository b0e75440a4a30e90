/*
 * Exposes one string key, fetched through StringLookup on each call.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details;

import strings.StringLookup;

public abstract class RecurringPaymentDetailsKeys {
    public static String getKey() {
        return StringLookup.get(5438);
    }
}
