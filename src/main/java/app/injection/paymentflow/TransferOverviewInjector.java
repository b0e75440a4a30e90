/*
 * Declares the one method a component must provide to inject a TransferOverviewFragment.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.TransferOverviewFragment;

public interface TransferOverviewInjector {
  void injectTransferOverview(TransferOverviewFragment fragment);
}
