/*
 * Static setters that each write one dependency into a public field of an
 * EnableExternalAccountFragment, for an injector to call on a fragment it has created. Each call
 * assigns whatever is passed, null included, and overwrites any earlier value. The four setters
 * share no state and need no particular order.
 */
package app.args;

import android.content.SharedPreferences;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.externalservices.EnableExternalAccountFragment;

import environment.EnvironmentProvider;

public abstract class EnableExternalAccountInjections {
    public static void injectListener(EnableExternalAccountFragment instance, SamlWebLauncher customTabActivityHelper) {
        instance.customTabActivityHelper = customTabActivityHelper;
    }

    public static void injectDetailsController(EnableExternalAccountFragment instance, DetailsListController detailsListController) {
        instance.detailsListController = detailsListController;
    }

    /**
     * The EnvironmentProvider goes into the field environmentProvider, whatever the setter's name
     * suggests.
     */
    public static void injectRepository(EnableExternalAccountFragment instance, EnvironmentProvider environmentProvider) {
        instance.environmentProvider = environmentProvider;
    }

    public static void injectPreferences(EnableExternalAccountFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
