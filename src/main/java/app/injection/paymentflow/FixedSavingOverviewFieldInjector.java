/*
 * Single static setter that stores the given PaymentFlowListController, null included, in a
 * FixedSavingOverviewFragment's paymentFlowListController field.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.FixedSavingOverviewFragment;

public abstract class FixedSavingOverviewFieldInjector {

  // controller
  public static void setController(FixedSavingOverviewFragment _instance,
      PaymentFlowListController controller) {
    _instance.paymentFlowListController = controller;
  }
}
