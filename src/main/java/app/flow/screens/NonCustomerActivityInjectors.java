/*
 * Static setters that store collaborators in a NonCustomerActivity by plain assignment: an
 * ItemStateStore in featureToggles, an IntentFilterDataHolder in appConfig and a Navigator in
 * navigator. None checks for null, and calling one again overwrites its field.
 */
package app.flow.screens;

import app.liveevent.IntentFilterDataHolder;

import navigation2.Navigator;

import no.mivarex.minbank.NonCustomerActivity;

import app.store.ItemStateStore;

public abstract class NonCustomerActivityInjectors {
    /**
     * Stores the feature toggles in the featureToggles field.
     */
    public static void injectDialogHandler(NonCustomerActivity activity, ItemStateStore featureToggles) {
        activity.featureToggles = featureToggles;
    }

    /**
     * Stores the IntentFilterDataHolder in the appConfig field.
     */
    public static void injectCartStore(NonCustomerActivity activity, IntentFilterDataHolder consentController) {
        activity.appConfig = consentController;
    }

    /**
     * A null Navigator is stored as given.
     */
    public static void injectSessionTracker(NonCustomerActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
