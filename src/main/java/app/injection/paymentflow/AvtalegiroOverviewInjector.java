/*
 * Declares the single method a component must offer to inject an AvtalegiroOverviewFragment's
 * dependencies.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.AvtalegiroOverviewFragment;

public interface AvtalegiroOverviewInjector {
  void injectAvtalegiroOverview(AvtalegiroOverviewFragment fragment);
}
