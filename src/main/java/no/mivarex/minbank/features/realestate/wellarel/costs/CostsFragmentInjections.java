/*
 * Holds one static helper that assigns a SamlWebLauncher to a WellaRelCostsFragment's
 * customTabActivityHelper field, replacing any earlier value.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs;

import ciam.login.SamlWebLauncher;

public abstract class CostsFragmentInjections {
    public static final void injectCustomTabActivityHelper(WellaRelCostsFragment wellaRelCostFragment, SamlWebLauncher samlWebLauncher) {
        wellaRelCostFragment.customTabActivityHelper = samlWebLauncher;
    }
}
