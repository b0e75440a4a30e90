package app.injection.paymentflow;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.PaymentOverviewFragment;

/**
 * Declares the sole method a component needs to inject a PaymentOverviewFragment.
 */
public interface PaymentOverviewInjector {
  void injectPaymentOverview(PaymentOverviewFragment fragment);
}
