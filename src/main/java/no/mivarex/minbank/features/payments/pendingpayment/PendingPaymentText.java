/*
 * Returns PendingPaymentConstants.getKey() passed through Dagger's checkNotNullFromProvides, which
 * throws if the value is null.
 */
package no.mivarex.minbank.features.payments.pendingpayment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PendingPaymentText implements Factory {
    public static String getText() {
        return Preconditions.checkNotNullFromProvides(PendingPaymentConstants.getKey());
    }
}
