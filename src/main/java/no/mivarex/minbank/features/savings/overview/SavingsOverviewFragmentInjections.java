/*
 * Static setters that place a LinkHandler into a SavingsOverviewFragment's linkHandler field and a
 * Navigator into its navigator field; each call writes one field directly.
 */
package no.mivarex.minbank.features.savings.overview;

import navigation2.Navigator;

import no.mivarex.minbank.features.links.LinkHandler;

public abstract class SavingsOverviewFragmentInjections {

    public static void setLinksNavigator(SavingsOverviewFragment savingsOverviewFragment, LinkHandler linkHandler) {
        savingsOverviewFragment.linkHandler = linkHandler;
    }

    public static void setPresenter(SavingsOverviewFragment savingsOverviewFragment, Navigator navigator) {
        savingsOverviewFragment.navigator = navigator;
    }
}
