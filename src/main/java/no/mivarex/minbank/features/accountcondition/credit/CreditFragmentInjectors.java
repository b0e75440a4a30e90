/*
 * Sets the fragment's customTabActivityHelper field directly to the given SamlWebLauncher, so that
 * field must be reachable from this package.
 */
package no.mivarex.minbank.features.accountcondition.credit;

import ciam.login.SamlWebLauncher;

public abstract class CreditFragmentInjectors {
    public static void setDependency(AccountConditionsCreditFragment accountConditionsCreditFragment, SamlWebLauncher samlWebLauncher) {
        accountConditionsCreditFragment.customTabActivityHelper = samlWebLauncher;
    }
}
