/*
 * Holds the state of a categories screen: a Move value and a CategoriesState, and the constructor
 * rejects null for either. The object is immutable, so updates go through copy, or through
 * copy$default, which first fills the chosen arguments from the existing instance and then
 * delegates to copy. The hierarchy state can be read through two getters, and both return the same
 * field.
 */
package app.spending.categories;

import no.mivarex.minbank.features.spending.transfersuncategorized.state.Move;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CategoriesScreenState {

    private final CategoriesState categoryHierarchyState;

    private final Move moveTransactionType;

    public CategoriesScreenState(
        Move moveTransactionType,
        CategoriesState categoryHierarchyState
    ) {
        Intrinsics.checkNotNullParameter(moveTransactionType, StringLookup.get(10378));
        Intrinsics.checkNotNullParameter(categoryHierarchyState, "categoryHierarchyState");
        this.moveTransactionType = moveTransactionType;
        this.categoryHierarchyState = categoryHierarchyState;
    }

    // Each set bit in mask takes that value from the source instance instead of the argument.
    public static CategoriesScreenState copy$default(CategoriesScreenState categoriesScreenState, Move move,
                                                     CategoriesState categoriesState, int mask, Object marker) {
        // Example: mask 1 keeps this instance's moveTransactionType and takes categoriesState from
        // the argument, while mask 3 keeps both and gives an equal copy; since the substitution
        // happens before copy runs its checks, an argument under a set bit may be null.
        return categoriesScreenState.copy((mask & 1) != 0 ? categoriesScreenState.moveTransactionType : move,
                (mask & 2) != 0 ? categoriesScreenState.categoryHierarchyState : categoriesState);
    }

    public final CategoriesScreenState copy(
        Move moveTransactionType,
        CategoriesState categoryHierarchyState
    ) {
        Intrinsics.checkNotNullParameter(moveTransactionType, "moveTransactionType");
        Intrinsics.checkNotNullParameter(categoryHierarchyState, "categoryHierarchyState");
        // Always builds a new instance, so a caller holding the old state keeps seeing the old
        // values.
        return new CategoriesScreenState(moveTransactionType, categoryHierarchyState);
    }

    public final CategoriesState getCategoryHierarchyState() {
        return this.categoryHierarchyState;
    }

    /** The hierarchy state, under the name the re-categorisation view model reads. */
    public final CategoriesState getCategoryState() {
        return this.categoryHierarchyState;
    }

    public final Move getMoveTransactionType() {
        return this.moveTransactionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoriesScreenState)) {
            return false;
        }
        CategoriesScreenState categoriesScreenState = (CategoriesScreenState) other;
        // moveTransactionType is compared by identity (==) and the hierarchy state with equals;
        // hashCode combines the same two fields, so a new field has to be added to both methods.
        return moveTransactionType == categoriesScreenState.moveTransactionType
                && Intrinsics.areEqual(categoryHierarchyState, categoriesScreenState.categoryHierarchyState);
    }

    @Override
    public int hashCode() {
        // Computed as h(move) * 31 + h(state), in the same field order as toString, with wrapping
        // int arithmetic.
        return (moveTransactionType.hashCode() * 31) + categoryHierarchyState.hashCode();
    }

    @Override
    public String toString() {
        return "CategoriesScreenState(moveTransactionType=" + moveTransactionType + ", " +
                "categoryHierarchyState=" + categoryHierarchyState + ")";
    }
}
