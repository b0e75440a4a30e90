/*
 * Injects an account-selection list controller into the spending accounts filter sheet by
 * assigning it directly to the sheet's controller field.
 */
package app.spending.filter;

import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController;
import no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts.SpendingAccountsFilterBottomSheet;

public abstract class SpendingAccountsSheetBinder {
    public static void bindAccountController(SpendingAccountsFilterBottomSheet sheet, AccountSelectListController controller) {
        sheet.controller = controller;
    }
}
