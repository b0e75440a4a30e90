/*
 * Static setters that write dependencies straight into an AvtalegiroOverviewFragment's navigator
 * and paymentFlowListController fields. Each one stores whatever reference it is passed, null
 * included.
 */
package app.injection.paymentflow;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.AvtalegiroOverviewFragment;

import navigation2.Navigator;

public abstract class AvtalegiroOverviewFieldInjector {

  // navigator
  public static void setNavigator(AvtalegiroOverviewFragment _instance, Navigator navigator) {
    _instance.navigator = navigator;
  }

  // paymentFlowListController
  public static void setController(AvtalegiroOverviewFragment _instance,
      PaymentFlowListController controller) {
    // Overwrites any controller the fragment already holds.
    _instance.paymentFlowListController = controller;
  }
}
