/*
 * Immutable value that pairs a list of selectable items with the id of the chosen one. Equality,
 * hashing and the text form are all built from those two fields.
 */
package no.mivarex.minbank.common.view.compose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * A Single Selection Items Holder
 */
public final class SingleSelectionItems {
    public static final int DEFAULT_INDEX = 0;

    static {
        StringLookup.register(SingleSelectionItems.class, 285);
    }

    /**
     * Single selection holder
     *
     * @param selectedItemId the id value to mark as selected in the list
     * @param items the selectable items
     */
    public SingleSelectionItems(final String selectedItemId, final List items) {
        // Only items is checked for null here, so selectedItemId may be null.
        Intrinsics.checkNotNullParameter(items, StringLookup.lookup(7745));
        this.selectedItemId = selectedItemId;
        this.items = items;
    }

    private final String selectedItemId;
    private final List items;

    public final List getItems() {
        return this.items;
    }

    public final String getSelectedItemId() {
        return this.selectedItemId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingleSelectionItems)) {
            return false;
        }
        final SingleSelectionItems genericItem = (SingleSelectionItems)o;

        // Intrinsics.areEqual accepts null on either side, so two holders that both have a null
        // selected id compare equal when their lists are equal.
        if (!Intrinsics.areEqual(this.selectedItemId, genericItem.selectedItemId))
            return false;
        if (!Intrinsics.areEqual(this.items, genericItem.items))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final String selectedItemId = this.selectedItemId;
        // A null id contributes 0. For example, a null id with an empty list gives 0 * 31 + 1 = 1,
        // because an empty list hashes to 1.
        int n = 0;
        if (selectedItemId != null) {
            n = selectedItemId.hashCode();
        }
        int result = n;

        result = result * 31;
        result = result + this.items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SingleSelectionItems(selectedItemId=" + selectedItemId + ", items=" + items + ")";
    }
}
