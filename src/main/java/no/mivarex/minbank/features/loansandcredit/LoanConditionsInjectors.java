/*
 * Static setters that store injected values directly into a LoanConditionsFragment's fields.
 */
package no.mivarex.minbank.features.loansandcredit;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;

public abstract class LoanConditionsInjectors {

    public static void injectTracker(LoanConditionsFragment fragment, SamlWebLauncher tracker) {
        // Writes the launcher into customTabActivityHelper; that field must be reachable from this
        // package.
        fragment.customTabActivityHelper = tracker;
    }

    public static void injectController(LoanConditionsFragment fragment, DetailsListController controller) {
        fragment.detailsListController = controller;
    }
}
