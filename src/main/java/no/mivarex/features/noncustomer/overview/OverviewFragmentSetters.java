/*
 * Static helpers that each assign one injected dependency to a field of
 * NonCustomerOverviewFragment; they only store the argument and do no checks, so a null argument
 * is stored as is.
 */
package no.mivarex.features.noncustomer.overview;

import app.store.ItemStateStore;

import ciam.login.SamlWebLauncher;

import environment.EnvironmentProvider;

import navigation2.Navigator;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class OverviewFragmentSetters {
    /**
     * The SAML launcher is stored in customTabActivityHelper.
     */
    public static void injectSamlWebLauncher(NonCustomerOverviewFragment fragment, SamlWebLauncher arg) {
        fragment.customTabActivityHelper = arg;
    }

    public static void injectEnvironmentProvider(NonCustomerOverviewFragment fragment, EnvironmentProvider arg) {
        fragment.environmentProvider = arg;
    }

    /**
     * The ItemStateStore goes into featureTogglingService.
     */
    public static void injectItemStateStore(NonCustomerOverviewFragment fragment, ItemStateStore arg) {
        fragment.featureTogglingService = arg;
    }

    public static void injectLinkHandler(NonCustomerOverviewFragment fragment, LinkHandler arg) {
        fragment.linkHandler = arg;
    }

    public static void injectNavigator(NonCustomerOverviewFragment fragment, Navigator arg) {
        fragment.navigator = arg;
    }
}
