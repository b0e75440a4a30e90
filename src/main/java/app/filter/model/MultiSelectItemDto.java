/*
 * Immutable option within a multi-select group. The id and display value are required, and the
 * display label is optional. Equality compares all three fields, with a null label only equal to
 * another null label. The hash treats a null label as 0, so items without a label hash
 * consistently.
 */
package app.filter.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MultiSelectItemDto {
    private final String displayLabel;
    private final String displayValue;
    private final String id;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiSelectItemDto)) {
            return false;
        }
        MultiSelectItemDto multiSelectItemDto = (MultiSelectItemDto) other;
        if (!Intrinsics.areEqual(this.id, multiSelectItemDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayValue, multiSelectItemDto.displayValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayLabel, multiSelectItemDto.displayLabel)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = ((this.id.hashCode() * 31) + this.displayValue.hashCode()) * 31;
        String displayLabel = this.displayLabel;
        // For id "a" (97), displayValue "b" (98) and a null label this gives (97 * 31 + 98) * 31 +
        // 0 = 96255.
        return result + (displayLabel == null ? 0 : displayLabel.hashCode());
    }

    public String toString() {
        return "MultiSelectItemDto(id=" + this.id + ", displayValue=" + this.displayValue + ", displayLabel=" + this.displayLabel + ")";
    }

    /**
     * displayLabel is the only argument that is not null-checked, so null is a valid value for it.
     */
    public MultiSelectItemDto(String id, String displayValue, String displayLabel) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11062));
        Intrinsics.checkNotNullParameter(displayValue, "displayValue");
        this.id = id;
        this.displayValue = displayValue;
        this.displayLabel = displayLabel;
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayValue() {
        return this.displayValue;
    }

    public final String getDisplayLabel() {
        return this.displayLabel;
    }
}
