/*
 * Exposes the tag from RecurringPaymentOverviewTags through a Dagger not-null check on the
 * provided value.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

public abstract class RecurringPaymentOverviewLookup implements dagger.internal.Factory {
  public static String getLabel() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RecurringPaymentOverviewTags.getTag());
  }
}
