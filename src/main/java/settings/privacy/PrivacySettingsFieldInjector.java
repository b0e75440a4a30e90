/*
 * Static setters that each store one dependency in the matching field of a
 * PrivacySettingsFragment: the details-list controller, the SamlWebLauncher and the navigator.
 * They do no null checks, so whatever is passed, null included, is stored.
 */
package settings.privacy;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.privacy.PrivacySettingsFragment;

public abstract class PrivacySettingsFieldInjector {
    public static void injectDetailsController(PrivacySettingsFragment instance, DetailsListController controller) {
        instance.detailsListController = controller;
    }

    public static void injectCustomTabActivityHelper(PrivacySettingsFragment instance, SamlWebLauncher link) {
        instance.customTabActivityHelper = link;
    }

    public static void injectNavigator(PrivacySettingsFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
