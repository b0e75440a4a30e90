/*
 * Returns BudgetScreenTagsKt's tag, and checkNotNullFromProvides throws NullPointerException if
 * that tag is null.
 */
package no.mivarex.minbank.features.spending.budget.compose;

public abstract class BudgetScreenTitles implements dagger.internal.Factory {

    public static String getTitle() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(BudgetScreenTagsKt.getTag());
    }
}
