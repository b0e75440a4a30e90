/*
 * Static helpers that each store one injected dependency into a field of
 * NonCustomerFenviRixFragment.
 */
package no.mivarex.features.noncustomer.me.fenvirix;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class FenviRixFragmentSetters {
    /**
     * The launcher lands in the customTabActivityHelper field.
     */
    public static void injectSamlWebLauncher(NonCustomerFenviRixFragment fragment, SamlWebLauncher arg) {
        fragment.customTabActivityHelper = arg;
    }

    public static void injectLinkHandler(NonCustomerFenviRixFragment fragment, LinkHandler arg) {
        fragment.linkHandler = arg;
    }
}
