package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

public abstract class RecurringPaymentOverviewLookup implements dagger.internal.Factory {
  public static String getLabel() {
    // Throws ClassCastException if ae.d_2.d returns something other than a String.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RecurringPaymentOverviewTags.getTag());
  }
}
