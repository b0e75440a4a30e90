/*
 * Static helpers that each store one injected dependency into a field of NonCustomerCardsFragment.
 */
package no.mivarex.features.noncustomer.me.cards;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class CardsFragmentSetters {
    /**
     * The launcher lands in the customTabActivityHelper field.
     */
    public static void injectSamlWebLauncher(NonCustomerCardsFragment fragment, SamlWebLauncher arg) {
        fragment.customTabActivityHelper = arg;
    }

    public static void injectLinkHandler(NonCustomerCardsFragment fragment, LinkHandler arg) {
        fragment.linkHandler = arg;
    }
}
