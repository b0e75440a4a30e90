/*
 * Hook that receives a spending accounts filter sheet to bind.
 */
package app.spending.filter;

import no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts.SpendingAccountsFilterBottomSheet;

public interface SpendingAccountsSheetListener {
    void bind(SpendingAccountsFilterBottomSheet sheet);
}
