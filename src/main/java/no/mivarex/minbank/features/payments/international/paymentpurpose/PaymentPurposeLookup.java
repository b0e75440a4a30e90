/*
 * resolve returns PaymentPurposeStrings.getKey() through Dagger's checkNotNullFromProvides, which
 * throws instead of returning null.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PaymentPurposeLookup implements Factory {

    public static String resolve() {
        return Preconditions.checkNotNullFromProvides(PaymentPurposeStrings.getKey());
    }


}
