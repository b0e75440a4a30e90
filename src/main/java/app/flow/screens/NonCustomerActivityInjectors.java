package app.flow.screens;

import app.liveevent.ConsentController2;

import navigation2.Navigator;

import no.mivarex.minbank.NonCustomerActivity;

import app.store.ItemStateStore;

/**
 * Static setters for NonCustomerActivity fields; each name differs from the field it writes.
 */
public abstract class NonCustomerActivityInjectors {
    /**
     * Stores the feature toggles in the featureToggles field.
     */
    public static void injectDialogHandler(NonCustomerActivity activity, ItemStateStore featureToggles) {
        activity.featureToggles = featureToggles;
    }

    /**
     * Stores the ConsentController2 in the appConfig field.
     */
    public static void injectCartStore(NonCustomerActivity activity, ConsentController2 consentController) {
        activity.appConfig = consentController;
    }

    /**
     * Only this setter's field name matches its argument: it sets navigator.
     */
    public static void injectSessionTracker(NonCustomerActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
