/*
 * Static setters that store a PaymentFlowListController and a SharedPreferences instance directly
 * in an InvoiceOverviewFragment's fields. Nothing is checked, so a null argument ends up in the
 * field.
 */
package app.injection.paymentflow;

import android.content.SharedPreferences;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.overview.InvoiceOverviewFragment;

public abstract class InvoiceOverviewFieldInjector {

  // controller
  public static void setController(InvoiceOverviewFragment _instance,
      PaymentFlowListController controller) {
    // Replaces any controller set earlier.
    _instance.paymentFlowListController = controller;
  }

  // preferences
  public static void setPreferences(InvoiceOverviewFragment _instance,
      SharedPreferences preferences) {
    // Writes the fragment's sharedPreferences field.
    _instance.sharedPreferences = preferences;
  }
}
