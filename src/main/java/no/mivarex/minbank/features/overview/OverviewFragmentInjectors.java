/*
 * Static setters that each write one dependency straight into a field of OverviewFragment, with no
 * null checks and no ordering between them. Go by the assignment rather than the method name.
 * setAnalytics fills featureTogglingService with an ItemStateStore. setCurrencyFormatter fills
 * navigator with a Navigator. setFeatureFlags fills themeService with a ThemeService. The others
 * match their fields: controller, dispatcherDefault, linkHandler and sharedPreferences.
 */
package no.mivarex.minbank.features.overview;

import android.content.SharedPreferences;

import app.store.ItemStateStore;

import navigation2.Navigator;

import no.mivarex.minbank.core.epoxy.controller.OverviewController;
import no.mivarex.minbank.features.links.LinkHandler;

import kotlinx.coroutines.CoroutineDispatcher;

import theme2.ThemeService;

public abstract class OverviewFragmentInjectors {
    public static void setController(
            OverviewFragment overviewFragment,
            OverviewController overviewController
    ) {
        overviewFragment.controller = overviewController;
    }

    public static void setDispatcher(
            OverviewFragment overviewFragment,
            CoroutineDispatcher coroutineDispatcher
    ) {
        overviewFragment.dispatcherDefault = coroutineDispatcher;
    }

    public static void setAnalytics(
            OverviewFragment overviewFragment,
            ItemStateStore featureTogglingService
    ) {
        overviewFragment.featureTogglingService = featureTogglingService;
    }

    public static void setLinksHandler(
            OverviewFragment overviewFragment,
            LinkHandler linkHandler
    ) {
        overviewFragment.linkHandler = linkHandler;
    }

    public static void setCurrencyFormatter(
            OverviewFragment overviewFragment,
            Navigator navigator
    ) {
        overviewFragment.navigator = navigator;
    }

    public static void setPreferences(
            OverviewFragment overviewFragment,
            SharedPreferences sharedPreferences
    ) {
        overviewFragment.sharedPreferences = sharedPreferences;
    }

    public static void setFeatureFlags(
            OverviewFragment overviewFragment,
            ThemeService themeService
    ) {
        overviewFragment.themeService = themeService;
    }
}
