/*
 * Static setters that each store one dependency directly in a field of a FenviRixFragment. No
 * argument is checked, so null is stored as given, and a repeated call overwrites the earlier
 * value. The setters do not depend on one another, so their order does not matter. Each writes
 * exactly one field and returns nothing.
 */
package app.loans;

import ciam.login.SamlWebLauncher;

import app.navigation2.DetailsNavigator;
import app.store.ItemStateStore;

import no.mivarex.minbank.features.links.LinkHandler;
import no.mivarex.minbank.features.fenvirix.FenviRixFragment;

public abstract class FenviRixFragmentBinder {
    public static void setPresenter(FenviRixFragment fenviRixFragment, SamlWebLauncher samlWebLauncher) {
        fenviRixFragment.customTabHelper = samlWebLauncher;
    }

    public static void setEventHandler(FenviRixFragment fenviRixFragment, DetailsNavigator detailsNavigator) {
        fenviRixFragment.deeplinkProtocol = detailsNavigator;
    }

    public static void setNavigator(FenviRixFragment fenviRixFragment, ItemStateStore itemStateStore) {
        fenviRixFragment.featureTogglingService = itemStateStore;
    }

    public static void setLinksController(FenviRixFragment fenviRixFragment, LinkHandler linkHandler) {
        fenviRixFragment.linkHandler = linkHandler;
    }
}
