/*
 * Static setters that place dependencies directly into MainActivity fields: an
 * AppUpdateRepository, a ConsentHandler, a CoroutineDispatcher and an IntentFilterDataHolder. Each
 * is a single assignment with no null check and no required call order.
 */
package app.flow.screens;

import app.liveevent.IntentFilterDataHolder;
import app.payment.ConsentHandler;

import app.update.AppUpdateRepository;

import no.mivarex.minbank.MainActivity;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainActivityInjectors {
    /**
     * Stores the AppUpdateRepository in appUpdateService; a later call overwrites it.
     */
    public static void injectNavigator(MainActivity activity, AppUpdateRepository appUpdateRepository) {
        activity.appUpdateService = appUpdateRepository;
    }

    /**
     * Stores the ConsentHandler in consentHandler, replacing any earlier value.
     */
    public static void injectTracker(MainActivity activity, ConsentHandler consentHandler) {
        activity.consentHandler = consentHandler;
    }

    /**
     * Sets the dispatcher field to the CoroutineDispatcher argument.
     */
    public static void injectFeatureFlags(MainActivity activity, CoroutineDispatcher dispatcher) {
        activity.dispatcher = dispatcher;
    }

    /**
     * Stores the IntentFilterDataHolder in the intentFilterDataHolder field.
     */
    public static void injectSession(MainActivity activity, IntentFilterDataHolder consentController) {
        activity.intentFilterDataHolder = consentController;
    }
}
