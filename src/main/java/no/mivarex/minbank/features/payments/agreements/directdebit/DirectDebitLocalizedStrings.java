/*
 * Exposes the direct debit key as a Dagger-style provided value and throws if the lookup yields
 * null.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

public abstract class DirectDebitLocalizedStrings implements dagger.internal.Factory {
  public static String getLocalizedDirectDebitText() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DirectDebitKeysKt.getDirectDebitKey());
  }
}
