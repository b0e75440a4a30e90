/*
 * Static helpers that each write one dependency into a PendingInvoicesFragment field. They only
 * assign the field, so a caller can inject the dependencies in any order and can inject one again
 * to replace it.
 */
package no.mivarex.minbank.features.eInvoice;

import android.content.SharedPreferences;

import app.store.ItemStateStore;

/**
 * Sets the injected fields of {@link PendingInvoicesFragment}.
 */
public abstract class PendingInvoicesFragmentInjector {
    public static void injectController(PendingInvoicesFragment instance,
                                        PendingInvoicesController controller) {
        // Writes straight to the fragment's field, so the fragment must expose it at package level
        // or wider.
        instance.invoiceListController = controller;
    }

    public static void injectCoordinator(PendingInvoicesFragment instance,
                                         ItemStateStore coordinator) {
        // The ItemStateStore given here is stored in the field named featureTogglingService.
        instance.featureTogglingService = coordinator;
    }

    public static void injectPreferences(PendingInvoicesFragment instance,
                                         SharedPreferences sharedPrefs) {
        instance.sharedPreferences = sharedPrefs;
    }
}
