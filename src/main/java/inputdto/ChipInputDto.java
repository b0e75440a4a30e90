/*
 * Holds a chip control's input: a required id and a nullable list of selected strings. Equality,
 * hash code and text form use only the id and that list, and the list is stored as given.
 */
package inputdto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipInputDto implements InputDto {

    /**
     * Only the id is null-checked, so a null values list is accepted.
     */
    public ChipInputDto(String id, List<String> values) {
        Intrinsics.checkNotNullParameter(id, StringLookup.a(12437));
        this.chipId = id;
        this.chipValues = values;
    }

    @Override
    public String getId() {
        return this.chipId;
    }

    public List<String> getValues() {
        return this.chipValues;
    }

    public String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChipInputDto)) {
            return false;
        } else {
            ChipInputDto that = (ChipInputDto) other;
            if (!Intrinsics.areEqual(this.chipId, that.chipId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.chipValues, that.chipValues);
            }
        }
    }

    public int hashCode() {
        int idHash = this.chipId.hashCode();
        // A null list contributes 0; for example, an id hash of 10 with null values gives 10*31+0
        // = 310.
        int valuesHash = 0;
        int result = idHash * 31;
        List values = this.chipValues;
        if (values != null) {
            valuesHash = values.hashCode();
        }

        return result + valuesHash;
    }

    /**
     * The text form shows the id and the list, so two equal instances print the same.
     */
    public String toString() {
        String id = this.chipId;
        List values = this.chipValues;
        return "ChipInputDto(id=" + id + ", values=" + values + ")";
    }

    private final String chipId;
    private final List<String> chipValues;
    private String value;
}
