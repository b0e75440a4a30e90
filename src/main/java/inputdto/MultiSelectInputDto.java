/*
 * Holds a multi-select control's input: a required id and a nullable list of chosen strings. The
 * id and list alone drive equality, hashing and the text form, so two instances with the same id
 * and list contents are equal.
 */
package inputdto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MultiSelectInputDto implements InputDto {

    /**
     * The id must be non-null, but the values list may be null and is kept without a copy.
     */
    public MultiSelectInputDto(String id, List<String> values) {
        Intrinsics.checkNotNullParameter(id, StringLookup.a(12411));
        this.multiSelectId = id;
        this.values = values;
    }

    @Override
    public String getId() {
        return this.multiSelectId;
    }

    public List<String> getValues() {
        return this.values;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MultiSelectInputDto)) {
            return false;
        } else {
            MultiSelectInputDto that = (MultiSelectInputDto) other;
            if (!Intrinsics.areEqual(this.multiSelectId, that.multiSelectId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.values, that.values);
            }
        }
    }

    public int hashCode() {
        int idHash = this.multiSelectId.hashCode();
        // Null values add nothing; for example, an id hash of 7 with a list hash of 3 gives 7*31+3
        // = 220.
        int valuesHash = 0;
        int result = idHash * 31;
        List values = this.values;
        if (values != null) {
            valuesHash = values.hashCode();
        }

        return result + valuesHash;
    }

    public String toString() {
        String id = this.multiSelectId;
        List values = this.values;
        return "MultiSelectInputDto(id=" + id + ", values=" + values + ")";
    }

    private final String multiSelectId;
    private final List<String> values;
    private String value;
}
