/*
 * Immutable value describing one budget type by code, BudgetType enum and display name. The
 * constructor rejects null for every field, and equals, hashCode and toString use all three fields
 * in declaration order. HistoryItem embeds it.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

import no.mivarex.minbank.models.aws.BudgetType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HistoryData {

    private final String budgetTypeCode;
    private final BudgetType budgetType;
    private final String budgetTypeName;

    public HistoryData(final String budgetTypeCode, final BudgetType budgetType, final String budgetTypeName) {
        // checkNotNullParameter throws on a null argument, so no field of a constructed instance
        // is ever null.
        Intrinsics.checkNotNullParameter(budgetTypeCode, StringLookup.get(1121));
        Intrinsics.checkNotNullParameter(budgetType, "budgetType");
        Intrinsics.checkNotNullParameter(budgetTypeName, "budgetTypeName");
        this.budgetTypeCode = budgetTypeCode;
        this.budgetType = budgetType;
        this.budgetTypeName = budgetTypeName;
    }

    public final BudgetType getBudgetType() {
        return this.budgetType;
    }

    public final String getBudgetTypeCode() {
        return this.budgetTypeCode;
    }

    public final String getBudgetTypeName() {
        return this.budgetTypeName;
    }

    /**
     * Equal only when code, enum and name all match; enum constants are compared with != because
     * each constant is a single instance.
     */
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryData)) {
            return false;
        }
        final HistoryData historyData = (HistoryData)other;
        if (!Intrinsics.areEqual(this.budgetTypeCode, historyData.budgetTypeCode)) {
            return false;
        }
        if (this.budgetType != historyData.budgetType) {
            return false;
        }
        return Intrinsics.areEqual(this.budgetTypeName, historyData.budgetTypeName);
    }

    @Override
    public int hashCode() {
        // Uses 31 as the multiplier in field order: with hashes c, t, n the result is
        // (c*31+t)*31+n, consistent with equals.
        return (this.budgetTypeCode.hashCode() * 31 + this.budgetType.hashCode()) * 31 + this.budgetTypeName.hashCode();
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, for example HistoryData(budgetTypeCode=A,
        // budgetType=B, budgetTypeName=C).
        return "HistoryData(budgetTypeCode=" + this.budgetTypeCode + ", budgetType=" + this.budgetType + ", budgetTypeName=" + this.budgetTypeName + ')';
    }
}
