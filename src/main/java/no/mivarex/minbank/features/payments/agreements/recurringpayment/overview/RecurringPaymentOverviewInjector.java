package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview;

/**
 * Implemented by the object that generatedComponent() returns; inject() casts to it.
 */
public interface RecurringPaymentOverviewInjector {
  void inject(RecurringPaymentOverviewFragment fragment);
}
