/*
 * Static setters that place a DetailsListController and an ItemStateStore into fields of a
 * CardSettingsFragment. They make no checks, so a null argument is stored as null.
 */
package app.cardsettings;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.cardsettings.CardSettingsFragment;

public abstract class CardSettingsFragmentInjector {

    /**
     * Overwrites any controller already set on the fragment.
     */
    public static void injectController(final CardSettingsFragment cardSettingsFragment,
                                        final DetailsListController controller) {

        cardSettingsFragment.controller = controller;
    }

    public static void injectCallback(final CardSettingsFragment cardSettingsFragment,
                                      final ItemStateStore callback) {

        // The ItemStateStore is stored in the featureTogglingService field.
        cardSettingsFragment.featureTogglingService = callback;
    }
}
