/*
 * Immutable pairing of a section title with its list of BudgetItem rows, compared by value on
 * both.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FrequencyAndBudgetsItem {

    private final String title;

    /**
     * Held as a raw List and stored exactly as passed, with no copy, so changes the caller makes
     * to that list show through the getter.
     */
    private final List budgetItems;

    public FrequencyAndBudgetsItem(String title, List budgetItems) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10606));
        Intrinsics.checkNotNullParameter(budgetItems, "budgetItems");
        this.title = title;
        this.budgetItems = budgetItems;
    }

    /**
     * Returns the stored list under an unchecked element type; an element that is not a BudgetItem
     * fails only where it is read as one.
     */
    public final List<BudgetItem> getBudgetItems() {
        return this.budgetItems;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyAndBudgetsItem)) {
            return false;
        }
        FrequencyAndBudgetsItem frequencyAndBudgetsItem = (FrequencyAndBudgetsItem) obj;
        // For standard lists, equality goes element by element in order, so the same rows in a
        // different order make two items unequal.
        return Intrinsics.areEqual(this.title, frequencyAndBudgetsItem.title) && Intrinsics.areEqual(this.budgetItems, frequencyAndBudgetsItem.budgetItems);
    }

    @Override
    public int hashCode() {
        return (this.title.hashCode() * 31) + this.budgetItems.hashCode();
    }

    @Override
    public String toString() {
        return "FrequencyAndBudgetsItem(title=" + this.title + ", budgetItems=" + this.budgetItems + ")";
    }
}
