/*
 * Defines the navigation events of the budget history feature as two cases. NavigateToHistory is a
 * value object carrying a budget type's display name, its BudgetType enum and its code, with
 * equality, hashing and text built from those three fields. Default has no state and exists as one
 * shared instance.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

import no.mivarex.minbank.models.aws.BudgetType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface BudgetHistoryNavigation {

    public static final class NavigateToHistory implements BudgetHistoryNavigation {

        private final String budgetTypeName;
        private final BudgetType budgetType;
        private final String budgetTypeCode;

        public NavigateToHistory(final String budgetTypeName, final BudgetType budgetType, final String budgetTypeCode) {
            // Each argument is checked with checkNotNullParameter, which throws on null, so the
            // getters, equals, hashCode and toString can rely on non-null fields.
            Intrinsics.checkNotNullParameter(budgetTypeName, StringLookup.get(8802));
            Intrinsics.checkNotNullParameter(budgetType, "budgetType");
            Intrinsics.checkNotNullParameter(budgetTypeCode, "budgetTypeCode");
            this.budgetTypeName = budgetTypeName;
            this.budgetType = budgetType;
            this.budgetTypeCode = budgetTypeCode;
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
         * Two events are equal only when name, enum and code all match; the enum is compared by
         * identity, which is exact for enum constants.
         */
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToHistory)) {
                return false;
            }
            final NavigateToHistory navigateToHistory = (NavigateToHistory)other;
            if (!Intrinsics.areEqual(this.budgetTypeName, navigateToHistory.budgetTypeName)) {
                return false;
            }
            if (this.budgetType != navigateToHistory.budgetType) {
                return false;
            }
            return Intrinsics.areEqual(this.budgetTypeCode, navigateToHistory.budgetTypeCode);
        }

        @Override
        public int hashCode() {
            // Combines the field hashes in declaration order with multiplier 31: hashes a, b, c
            // give (a*31+b)*31+c. Equal objects therefore get equal hashes.
            return (this.budgetTypeName.hashCode() * 31 + this.budgetType.hashCode()) * 31 + this.budgetTypeCode.hashCode();
        }

        @Override
        public String toString() {
            // The format lists all three fields in constructor order, for example
            // NavigateToHistory(budgetTypeName=X, budgetType=Y, budgetTypeCode=Z).
            return "NavigateToHistory(budgetTypeName=" + this.budgetTypeName + ", budgetType=" + this.budgetType + ", budgetTypeCode=" + this.budgetTypeCode + ')';
        }
    }

    public static final class Default implements BudgetHistoryNavigation {

        /**
         * Having no fields, one shared instance serves every use, and the private constructor
         * stops further instances being made.
         */
        public static final Default INSTANCE = new Default();

        private Default() {}
    }
}
