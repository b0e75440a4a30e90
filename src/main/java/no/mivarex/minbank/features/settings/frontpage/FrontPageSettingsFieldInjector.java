/*
 * Static setters that store each given dependency straight into a FrontPageSettingsFragment field,
 * with no null check, so a later call for the same field overwrites the earlier value.
 */
package no.mivarex.minbank.features.settings.frontpage;

import android.content.SharedPreferences;

import no.mivarex.minbank.core.epoxy.controller.FrontPageSettingsListController;

import app.store.ItemStateStore;

public abstract class FrontPageSettingsFieldInjector {
    public static void injectListController(FrontPageSettingsFragment frontPageSettingsFragment, FrontPageSettingsListController frontPageSettingsListController) {
        frontPageSettingsFragment.controller = frontPageSettingsListController;
    }

    public static void injectPresenter(FrontPageSettingsFragment frontPageSettingsFragment, ItemStateStore itemStateStore) {
        // Despite the method name, the ItemStateStore lands in the featureTogglingService field.
        frontPageSettingsFragment.featureTogglingService = itemStateStore;
    }

    public static void injectPreferences(FrontPageSettingsFragment frontPageSettingsFragment, SharedPreferences sharedPreferences) {
        frontPageSettingsFragment.sharedPreferences = sharedPreferences;
    }
}
