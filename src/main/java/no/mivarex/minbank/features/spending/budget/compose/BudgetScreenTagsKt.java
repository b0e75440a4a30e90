/*
 * Returns a fixed tag string from StringLookup; BudgetScreenTitles returns it too.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import strings.StringLookup;

public abstract class BudgetScreenTagsKt {

    public static String getTag() {
        return StringLookup.get(10579);
    }
}
