/*
 * Static setters that write injected dependencies straight into package-visible fields of
 * SavingEquitiesFragment, one field per method, with no null checks and no return values.
 */
package no.mivarex.minbank.features.savings.equities;

import no.mivarex.minbank.features.links.LinkHandler;

public abstract class SavingEquitiesFragmentInjections {
    public static void setListController(SavingEquitiesFragment savingEquitiesFragment, SavingEquitiesListController savingEquitiesListController) {
        // Each setter touches only its own field, so the setters can run in any order.
        savingEquitiesFragment.epoxyController = savingEquitiesListController;
    }

    public static void setEquityMapper(SavingEquitiesFragment savingEquitiesFragment, EquityEpoxyMapper equityEpoxyMapper) {
        savingEquitiesFragment.appBlockContentData = equityEpoxyMapper;
    }

    public static void setLinkNavigator(SavingEquitiesFragment savingEquitiesFragment, LinkHandler linkHandler) {
        savingEquitiesFragment.linkHandler = linkHandler;
    }
}
