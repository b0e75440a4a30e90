/*
 * Immutable int wrapper with value-based equality. Two instances holding the same number are equal
 * and hash alike, which the diff callback's ID comparison relies on.
 */
package app.pages;

import strings.StringLookup;

public final class ItemId {

    private final int value;

    public ItemId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemId)) return false;

        ItemId that = (ItemId) other;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The text is a looked-up prefix, then the number, then a closing parenthesis.
        return StringLookup.get(4091) + value + ")";
    }
}
