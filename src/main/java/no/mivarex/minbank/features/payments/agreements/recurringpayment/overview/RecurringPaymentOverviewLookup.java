package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

public abstract class RecurringPaymentOverviewLookup implements dagger.internal.Factory {
  public static String getLabel() {
    // Throws ClassCastException if Preconditions.checkNotNullFromProvides returns something other than a String.
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(RecurringPaymentOverviewTags.getTag());
  }
}
