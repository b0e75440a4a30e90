/*
 * Returns PayToDetailsKey's string, throwing through checkNotNullFromProvides if the lookup yields
 * null.
 */
package no.mivarex.minbank.features.payments.paytodetails;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class PayToDetailsValue implements Factory {
    public static String value() {
        return Preconditions.checkNotNullFromProvides(PayToDetailsKey.key());
    }
}
