/*
 * Static helpers that each store one injected dependency into a field of
 * NonCustomerPropertyFragment.
 */
package no.mivarex.features.noncustomer.me.property;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class PropertyFragmentSetters {
    /**
     * The launcher lands in the customTabActivityHelper field.
     */
    public static void injectSamlWebLauncher(NonCustomerPropertyFragment fragment, SamlWebLauncher arg) {
        fragment.customTabActivityHelper = arg;
    }

    public static void injectLinkHandler(NonCustomerPropertyFragment fragment, LinkHandler arg) {
        fragment.linkHandler = arg;
    }
}
