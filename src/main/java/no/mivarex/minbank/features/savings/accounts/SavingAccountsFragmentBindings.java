/*
 * Static setter that stores a SamlWebLauncher in a SavingAccountsFragment's
 * customTabActivityHelper field.
 */
package no.mivarex.minbank.features.savings.accounts;

import ciam.login.SamlWebLauncher;

public abstract class SavingAccountsFragmentBindings {
    public static void setPresenter(
            SavingAccountsFragment accountsFragment,
            SamlWebLauncher webLauncher) {
        accountsFragment.customTabActivityHelper = webLauncher;
    }
}
