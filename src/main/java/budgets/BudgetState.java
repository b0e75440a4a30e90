/*
 * Models the budget screen's load state as three variants: Success carries a budget list, while
 * Idle and Failed are stateless singletons. Callers tell the states apart by type, so Success
 * compares by its list and the singletons rely on identity.
 */
package budgets;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface BudgetState {
    final class Success implements BudgetState {
        private final List budgets;

        /**
         * Rejects a null list and stores the reference as given. Equality and hash code delegate
         * to that list, so two Success values holding equal lists are equal.
         */
        public Success(List budgets) {
            Intrinsics.checkNotNullParameter(budgets, StringLookup.lookup(10063));
            this.budgets = budgets;
        }

        public final List<no.mivarex.minbank.models.dto.BudgetDto> getBudgets() { return this.budgets; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BudgetState.Success)) return false;
            BudgetState.Success o = (BudgetState.Success) other;
            return Intrinsics.areEqual(this.budgets, o.budgets);
        }

        @Override
        public int hashCode() {
            return this.budgets.hashCode();
        }

        @Override
        public String toString() {
            return "Success(budgets=" + this.budgets + ")";
        }
    }

    final class Idle implements BudgetState {
        public static final Idle INSTANCE = new Idle();
        private Idle() {}
    }

    final class Failed implements BudgetState {
        public static final Failed INSTANCE = new Failed();
        private Failed() {}
    }
}
