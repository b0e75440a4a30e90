/*
 * One static setter that puts the passed PaymentFlowListController, null included, into a
 * PaymentOverviewFragment's paymentFlowListController field.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.PaymentOverviewFragment;

public abstract class PaymentOverviewFieldInjector {

  // controller
  public static void setController(PaymentOverviewFragment _instance,
      PaymentFlowListController controller) {
    _instance.paymentFlowListController = controller;
  }
}
