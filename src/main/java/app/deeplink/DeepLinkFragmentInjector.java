/*
 * Static setters that write a DeepLinkFragment's dependencies straight into its fields, one field
 * per setter. Each must run before the fragment reads that field. The setter names differ from the
 * fields they fill: setRouter fills customTabActivityHelper and setUserSession fills
 * featureTogglingService.
 */
package app.deeplink;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

import logging.AnalyticsLogger;

import navigation2.Navigator;

import no.mivarex.minbank.deeplink.DeepLinkFragment;

public abstract class DeepLinkFragmentInjector {
    public static void setRouter(DeepLinkFragment fragment, SamlWebLauncher launcher) {
        fragment.customTabActivityHelper = launcher;
    }

    public static void setHomeNavigator(DeepLinkFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setAnalyticsTracker(DeepLinkFragment fragment, AnalyticsLogger logger) {
        fragment.multilogger = logger;
    }

    public static void setUserSession(DeepLinkFragment fragment, ItemStateStore store) {
        fragment.featureTogglingService = store;
    }
}
