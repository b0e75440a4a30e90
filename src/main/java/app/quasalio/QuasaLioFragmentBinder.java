/*
 * Single static setter that stores an ItemStateStore, unchecked, in the QuasaLioFragment's
 * featureTogglingService field.
 */
package app.quasalio;

import app.store.ItemStateStore;

import no.mivarex.minbank.features.payments.quasalio.QuasaLioFragment;

public abstract class QuasaLioFragmentBinder {
    public static void setPresenter(QuasaLioFragment quasaLioFragment, ItemStateStore itemStateStore) {
        quasaLioFragment.featureTogglingService = itemStateStore;
    }
}
