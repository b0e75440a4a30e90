/*
 * Represents one selectable chip: a display name, a selected flag, an int id and a
 * MetaCategoryCode, with name and code required non-null. The object is immutable, so changing the
 * selection means building a new instance through copy or copy$default. Equality covers all four
 * fields, so the same chip in its selected and unselected forms gives two unequal values.
 */
package app.spending.categories;

import no.mivarex.minbank.models.aws.MetaCategoryCode;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipData {
    private final int id;
    private final boolean isSelected;

    private final MetaCategoryCode categoryCode;

    private final String name;

    public ChipData(
        String name,
        boolean isSelected,
        int id,
        MetaCategoryCode categoryCode
    ) {
        Intrinsics.checkNotNullParameter(name, StringLookup.get(10403));
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        this.name = name;
        this.isSelected = isSelected;
        this.id = id;
        this.categoryCode = categoryCode;
    }

    // Each set bit in mask takes that value from the source instance instead of the argument.
    public static ChipData copy$default(ChipData chipData, String name, boolean isSelected, int id,
                                        MetaCategoryCode metaCategoryCode, int mask, Object marker) {
        // Bits map as 1 name, 2 isSelected, 4 id, 8 categoryCode; mask 13 (1 + 4 + 8) keeps name,
        // id and code from chipData and takes isSelected from the argument, giving the same chip
        // with a new selection, and a null name passed under bit 1 is replaced before copy checks
        // it.
        if ((mask & 1) != 0) {
            name = chipData.name;
        }
        if ((mask & 2) != 0) {
            isSelected = chipData.isSelected;
        }
        if ((mask & 4) != 0) {
            id = chipData.id;
        }
        if ((mask & 8) != 0) {
            metaCategoryCode = chipData.categoryCode;
        }
        return chipData.copy(name, isSelected, id, metaCategoryCode);
    }

    public final ChipData copy(
        String name,
        boolean isSelected,
        int id,
        MetaCategoryCode categoryCode
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        // Repeats the constructor's null checks and returns a new instance, leaving this one
        // unchanged.
        return new ChipData(name, isSelected, id, categoryCode);
    }

    public final MetaCategoryCode getCategoryCode() {
        return this.categoryCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipData)) {
            return false;
        }
        ChipData chipData = (ChipData) other;
        // name is compared with equals, the flag and id as primitives, and categoryCode by
        // identity (==).
        return Intrinsics.areEqual(name, chipData.name) && isSelected == chipData.isSelected
                && id == chipData.id && categoryCode == chipData.categoryCode;
    }

    @Override
    public int hashCode() {
        // The flag adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237; equal chips still hash
        // equally because equals compares the flag directly.
        return (((((name.hashCode() * 31) + (isSelected ? 1 : 0)) * 31) +
                Integer.hashCode(id)) * 31) + categoryCode.hashCode();
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public String toString() {
        return "ChipData(name=" + name + ", isSelected=" + isSelected + ", id=" + id + ", " +
                "categoryCode=" + categoryCode + ")";
    }
}
