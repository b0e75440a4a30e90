/*
 * Field setters that put injected collaborators into the calculator fragment: a SamlWebLauncher
 * into customTabActivityHelper, a LinkHandler into linkHandler and a list controller into
 * listController. Each is a single assignment with no null check, so calling one again replaces
 * the earlier value.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.features.links.LinkHandler;

public abstract class MortgageCalculatorFragmentBindings {
    public static void bindCustomTabActivityHelper(MortgageCalculatorFragment mortgageCalculatorFragment, SamlWebLauncher samlWebLauncher) {
        mortgageCalculatorFragment.customTabActivityHelper = samlWebLauncher;
    }

    public static void bindLinkHandler(MortgageCalculatorFragment mortgageCalculatorFragment, LinkHandler linkHandler) {
        mortgageCalculatorFragment.linkHandler = linkHandler;
    }

    public static void bindListController(MortgageCalculatorFragment mortgageCalculatorFragment, MortgageCalculatorListController mortgageCalculatorListController) {
        mortgageCalculatorFragment.listController = mortgageCalculatorListController;
    }
}
