/*
 * Two static setters write a SamlWebLauncher and a DetailsListController into public fields of an
 * ExternalProviderConsentFragment. Each assigns directly with no null check, so a later call
 * replaces an earlier value, and the order of the two calls does not matter.
 */
package app.args;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.externalservices.ExternalProviderConsentFragment;

public abstract class ExternalProviderConsentInjections {
    public static void injectListener(ExternalProviderConsentFragment instance, SamlWebLauncher customTabActivityHelper) {
        instance.customTabActivityHelper = customTabActivityHelper;
    }

    public static void injectDetailsController(ExternalProviderConsentFragment instance, DetailsListController detailsListController) {
        instance.detailsListController = detailsListController;
    }
}
