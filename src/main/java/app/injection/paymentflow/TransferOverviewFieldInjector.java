/*
 * One static setter that writes the given PaymentFlowListController, null included, into a
 * TransferOverviewFragment's paymentFlowListController field.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.TransferOverviewFragment;

public abstract class TransferOverviewFieldInjector {

  // controller
  public static void setController(TransferOverviewFragment _instance,
      PaymentFlowListController controller) {
    _instance.paymentFlowListController = controller;
  }
}
