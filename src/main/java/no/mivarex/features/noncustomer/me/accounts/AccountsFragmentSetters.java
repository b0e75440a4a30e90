/*
 * Static helpers that each store one injected dependency into a field of
 * NonCustomerAccountsFragment.
 */
package no.mivarex.features.noncustomer.me.accounts;

import ciam.login.SamlWebLauncher;

import no.mivarex.common.linkhandler.LinkHandler;

public abstract class AccountsFragmentSetters {
    /**
     * The launcher lands in the customTabActivityHelper field.
     */
    public static void injectSamlWebLauncher(NonCustomerAccountsFragment fragment, SamlWebLauncher arg) {
        fragment.customTabActivityHelper = arg;
    }

    public static void injectLinkHandler(NonCustomerAccountsFragment fragment, LinkHandler arg) {
        fragment.linkHandler = arg;
    }
}
