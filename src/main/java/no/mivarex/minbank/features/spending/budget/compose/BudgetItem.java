/*
 * Immutable row model holding an id, title, icon, label, percentage, amount, detail and
 * ProgressTheme, with value equality over all eight fields. Apart from the non-null checks,
 * nothing is validated, so percentage keeps whatever float it is given.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BudgetItem {

    private final String id;

    private final String title;

    private final int icon;

    private final String label;

    private final float percentage;

    private final String amount;

    private final String detail;

    private final ProgressTheme theme;

    /**
     * icon and percentage are primitives and are stored unchecked. The six object arguments go
     * through Intrinsics.checkNotNullParameter before any field is set.
     */
    public BudgetItem(String id, String title, int icon, String label, float percentage, String amount, String detail, ProgressTheme theme) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(10644));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.label = label;
        this.percentage = percentage;
        this.amount = amount;
        this.detail = detail;
        this.theme = theme;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final float getPercentage() {
        return this.percentage;
    }

    public final ProgressTheme getTheme() {
        return this.theme;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BudgetItem)) {
            return false;
        }
        BudgetItem budgetItem = (BudgetItem) obj;
        // percentage is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f count
        // as different; theme is compared by reference, not by equals.
        return Intrinsics.areEqual(this.id, budgetItem.id) && Intrinsics.areEqual(this.title, budgetItem.title) && this.icon == budgetItem.icon && Intrinsics.areEqual(this.label, budgetItem.label) && Float.compare(this.percentage, budgetItem.percentage) == 0 && Intrinsics.areEqual(this.amount, budgetItem.amount) && Intrinsics.areEqual(this.detail, budgetItem.detail) && this.theme == budgetItem.theme;
    }

    @Override
    public int hashCode() {
        // Folds the eight field hashes left to right, multiplying the running value by 31 before
        // each addition. Float.hashCode agrees with Float.compare, so items that are equal also
        // hash equal, including NaN percentages. Reordering the fields here would change every
        // hash value.
        return (((((((((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + Integer.hashCode(this.icon)) * 31) + this.label.hashCode()) * 31) + Float.hashCode(this.percentage)) * 31) + this.amount.hashCode()) * 31) + this.detail.hashCode()) * 31) + this.theme.hashCode();
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; percentage is printed by float
        // concatenation, so 0.5f appears as 0.5.
        return "BudgetItem(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", label=" + this.label + ", percentage=" + this.percentage + ", amount=" + this.amount + ", detail=" + this.detail + ", theme=" + this.theme + ")";
    }
}
