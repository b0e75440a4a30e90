/*
 * Returns a fixed string fetched through StringLookup; BudgetHistoryStrings supplies it.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

import strings.StringLookup;

public abstract class BudgetHistoryKeys {
    public static String getKey() {
        return StringLookup.get(1112);
    }
}
