/*
 * Static setters that write a PaymentsFragment's shared preferences, pending payment list
 * controller and feature toggle store straight into its fields.
 */
package invoice.mapping;

import android.content.SharedPreferences;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController;
import no.mivarex.minbank.features.payments.PaymentsFragment;

public abstract class PaymentsFragmentInjector {
   public static void injectPreferences(PaymentsFragment fragment, SharedPreferences sharedPreferences) {
      fragment.sharedPreferences = sharedPreferences;
   }

   public static void injectPendingPaymentController(PaymentsFragment fragment, PendingPaymentListController pendingPaymentListController) {
      fragment.pendingPaymentListController = pendingPaymentListController;
   }

   /**
    * The method name says coordinator, but the value it receives is stored in
    * featureTogglingService.
    */
   public static void injectPaymentsCoordinator(PaymentsFragment fragment, ItemStateStore featureToggles) {
      fragment.featureTogglingService = featureToggles;
   }
}
