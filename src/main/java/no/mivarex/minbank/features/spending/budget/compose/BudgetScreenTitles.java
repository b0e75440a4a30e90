package no.mivarex.minbank.features.spending.budget.compose;

public abstract class BudgetScreenTitles implements fe.a_2 {

    public static String getTitle() {
        // The title is derived from the screen tag, so changing getTag changes it too.
        return (String) ae.d_2.d(BudgetScreenTagsKt.getTag());
    }
}
