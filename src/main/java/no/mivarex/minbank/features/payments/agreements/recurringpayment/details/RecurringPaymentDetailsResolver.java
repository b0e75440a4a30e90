/*
 * Supplies RecurringPaymentDetailsKeys.getKey() through Dagger's provides null check, which throws
 * NullPointerException if the lookup returns null.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecurringPaymentDetailsResolver implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(RecurringPaymentDetailsKeys.getKey());
    }
}
