/*
 * Static setters that write an AccountSelectListController and a SavingAccountsItemMapper straight
 * into a filter sheet's fields; the mapper goes into epoxyHelper.
 */
package no.mivarex.minbank.features.savings.accounts;

import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController;

public abstract class SavingAccountsFilterBottomSheetBindings {
    public static void setController(
            SavingAccountsFilterBottomSheet savingAccountsFilterBottomSheet,
            AccountSelectListController controller) {
        // No null check is made; the value is stored exactly as passed.
        savingAccountsFilterBottomSheet.controller = controller;
    }

    public static void setAccountMapper(
            SavingAccountsFilterBottomSheet savingAccountsFilterBottomSheet,
            SavingAccountsItemMapper savingAccountsItemMapper) {
        savingAccountsFilterBottomSheet.epoxyHelper = savingAccountsItemMapper;
    }
}
