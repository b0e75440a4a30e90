/*
 * Returns the payment feature key from PaymentFeatureKeys, throwing through Dagger's
 * provides-method null check if that key is null.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class DomesticPaymentKeyResolver implements Factory {
  public static String resolveKey() {
    String key = PaymentFeatureKeys.getFeatureKey();
    return Preconditions.checkNotNullFromProvides(key);
  }
}
