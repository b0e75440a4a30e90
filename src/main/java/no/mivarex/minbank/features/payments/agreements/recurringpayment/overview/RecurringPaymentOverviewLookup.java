package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

public abstract class RecurringPaymentOverviewLookup implements fe.a_2 {
  public static String getLabel() {
    // Throws ClassCastException if ae.d_2.d returns something other than a String.
    return (String) ae.d_2.d(RecurringPaymentOverviewTags.getTag());
  }
}
