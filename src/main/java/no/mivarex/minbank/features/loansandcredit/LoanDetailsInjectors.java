/*
 * Static setters that write injected values straight into LoanDetailsFragment fields.
 */
package no.mivarex.minbank.features.loansandcredit;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

public abstract class LoanDetailsInjectors {

    public static void injectTracker(LoanDetailsFragment fragment, SamlWebLauncher tracker) {
        fragment.customTabActivityHelper = tracker;
    }

    public static void injectPresenter(LoanDetailsFragment fragment, ItemStateStore itemStateStore) {
        // Stores the ItemStateStore in the featureTogglingService field.
        fragment.featureTogglingService = itemStateStore;
    }
}
