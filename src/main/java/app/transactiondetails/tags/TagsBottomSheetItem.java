/*
 * Pairs the TagList to add with the TagList of suggestions. copy and copy$default build changed
 * versions. hashCode, equals and toString cover both fields in the order tagsToAdd, then
 * suggestions.
 */
package app.transactiondetails.tags;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Immutable pair of TagList values for the sheet. Equality delegates to TagList's own
 * equals, so whether two items match depends on that class.
 */
public final class TagsBottomSheetItem {

    /**
     * Never null; the constructor rejects null for both fields.
     */
    private final TagList suggestions;
    private final TagList tagsToAdd;

    public TagsBottomSheetItem(TagList tagsToAdd, TagList suggestions) {
        // Failing here lets hashCode call the fields without null guards.
        Intrinsics.checkNotNullParameter(tagsToAdd, StringLookup.get(1520));
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.tagsToAdd = tagsToAdd;
        this.suggestions = suggestions;
    }

    /**
     * Bit 1 keeps tagsToAdd and bit 2 keeps suggestions; the last parameter is ignored.
     */
    public static /* synthetic */ TagsBottomSheetItem copy$default(TagsBottomSheetItem tagsBottomSheetItem, TagList tagsToAdd, TagList suggestions, int i, Object obj) {
        if ((i & 1) != 0) {
            tagsToAdd = tagsBottomSheetItem.tagsToAdd;
        }
        if ((i & 2) != 0) {
            suggestions = tagsBottomSheetItem.suggestions;
        }
        return tagsBottomSheetItem.copy(tagsToAdd, suggestions);
    }

    public final TagsBottomSheetItem copy(TagList tagsToAdd, TagList suggestions) {
        Intrinsics.checkNotNullParameter(tagsToAdd, "tagsToAdd");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        // The new item shares the same TagList references.
        return new TagsBottomSheetItem(tagsToAdd, suggestions);
    }

    public final TagList getSuggestions() {
        return this.suggestions;
    }

    public final TagList getTagsToAdd() {
        return this.tagsToAdd;
    }

    public int hashCode() {
        // Order matters: hashes 2 for tagsToAdd and 5 for suggestions give 2*31+5 = 67, but
        // swapped give 5*31+2 = 157.
        return this.suggestions.hashCode() + (this.tagsToAdd.hashCode() * 31);
    }

    public String toString() {
        TagList tagsToAdd = this.tagsToAdd;
        TagList suggestions = this.suggestions;
        StringBuilder sb = new StringBuilder();
        sb.append("TagsBottomSheetItem(tagsToAdd=");
        // The text for each field comes from TagList's own toString.
        sb.append(tagsToAdd);
        sb.append(", suggestions=");
        sb.append(suggestions);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagsBottomSheetItem)) {
            return false;
        }
        TagsBottomSheetItem tagsBottomSheetItem = (TagsBottomSheetItem) obj;
        // Both fields must match, tagsToAdd first; a mismatch there skips the suggestions check.
        return Intrinsics.areEqual(this.tagsToAdd, tagsBottomSheetItem.tagsToAdd) && Intrinsics.areEqual(this.suggestions, tagsBottomSheetItem.suggestions);
    }
}
