/*
 * Immutable value pairing a chip id with its display text; neither may be null, as the constructor
 * rejects null for both. Equality and hashing are by value over both fields, so two chips with the
 * same id but different text are distinct.
 */
package app.filter.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipDto {
    private final String id;
    private final String displayValue;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipDto)) {
            return false;
        }
        ChipDto chipDto = (ChipDto) other;
        if (!Intrinsics.areEqual(this.id, chipDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayValue, chipDto.displayValue)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two string hashes with multiplier 31: for id "a" (hash 97) and displayValue "b"
     * (hash 98) the result is 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.displayValue.hashCode();
    }

    public String toString() {
        return "ChipDto(id=" + this.id + ", displayValue=" + this.displayValue + ")";
    }

    public ChipDto(String id, String displayValue) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11103));
        Intrinsics.checkNotNullParameter(displayValue, "displayValue");
        this.id = id;
        this.displayValue = displayValue;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }
}
