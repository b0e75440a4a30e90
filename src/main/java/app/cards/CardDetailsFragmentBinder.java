/*
 * Static setters that each store one dependency directly in a field of a CardDetailsFragment. No
 * argument is checked, so null is stored as given, and calling a setter again overwrites its
 * field. The setters are independent, so they can be called in any order.
 */
package app.cards;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.card.CardDetailsFragment;

public abstract class CardDetailsFragmentBinder {
    public static void setPresenter(CardDetailsFragment cardDetailsFragment, SamlWebLauncher samlWebLauncher) {
        cardDetailsFragment.customTabActivityHelper = samlWebLauncher;
    }

    public static void setDetailsController(CardDetailsFragment cardDetailsFragment, DetailsListController detailsListController) {
        cardDetailsFragment.detailsListController = detailsListController;
    }

    public static void setNavigator(CardDetailsFragment cardDetailsFragment, ItemStateStore itemStateStore) {
        cardDetailsFragment.featureTogglingService = itemStateStore;
    }
}
