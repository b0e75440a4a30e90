/*
 * Declares the one method a component must provide to inject a FixedSavingOverviewFragment.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.FixedSavingOverviewFragment;

public interface FixedSavingOverviewInjector {
  void injectFixedSavingOverview(FixedSavingOverviewFragment fragment);
}
