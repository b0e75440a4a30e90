/*
 * resolve passes PaymentTypeStrings.getKey() through Dagger's checkNotNullFromProvides, which
 * throws if it gets null.
 */
package no.mivarex.minbank.features.payments.international.paymenttype;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PaymentTypeLookup implements Factory {

    public static String resolve() {
        return Preconditions.checkNotNullFromProvides(PaymentTypeStrings.getKey());
    }


}
