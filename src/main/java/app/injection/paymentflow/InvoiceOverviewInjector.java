/*
 * Declares the single method a component uses to inject an InvoiceOverviewFragment.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.InvoiceOverviewFragment;

public interface InvoiceOverviewInjector {
  void injectInvoiceOverview(InvoiceOverviewFragment fragment);
}
