/*
 * Static getter for the payment history key that throws if the string table lookup yields null.
 */
package app.subscription2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SubscriptionPaymentHistoryKeyHolder implements Factory {
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(SubscriptionPaymentHistoryKey.getKey());
    }
}
