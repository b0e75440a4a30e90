/*
 * Static setters that member injection uses to fill four ProfileFragment fields: controller,
 * devSettings, featureTogglingService and navigator. Each setter overwrites its field with the
 * value it is given, and the setters can run in any order because none of them reads another
 * field.
 */
package no.mivarex.minbank.features.profile;

import settings.DevSettings;

import no.mivarex.minbank.core.epoxy.controller.ProfileListController;

import app.store.ItemStateStore;

import navigation2.Navigator;

public abstract class ProfileFragmentInjection {
    public static void setListController(ProfileFragment fragment, ProfileListController profileListController) {
        fragment.controller = profileListController;
    }

    public static void setDevSettings(ProfileFragment fragment, DevSettings devSettings) {
        fragment.devSettings = devSettings;
    }

    /**
     * The featureTogglingService field is typed to receive an ItemStateStore.
     */
    public static void setFeatureTogglingService(ProfileFragment fragment, ItemStateStore itemStateStore) {
        fragment.featureTogglingService = itemStateStore;
    }

    public static void setNavigator(ProfileFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}
