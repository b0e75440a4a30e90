/*
 * Immutable pair of tag lists, the current tags and the suggestions. It offers copy, equality,
 * hashing and a string form over both. The constructor stores the list references without copying,
 * so later changes to a mutable list show through this object.
 */
package app.transactiondetails.tags;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TagsAndSuggestions {

    /**
     * Both lists are non-null, checked in the constructor, but either may be empty.
     */
    private final List<TagItem> tags;
    private final List<TagItem> suggestions;

    public TagsAndSuggestions(List<TagItem> tags, List<TagItem> suggestions) {
        Intrinsics.checkNotNullParameter(tags, StringLookup.get(1531));
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.tags = tags;
        this.suggestions = suggestions;
    }

    /**
     * Bit 1 keeps the current tags and bit 2 keeps the current suggestions. Mask 2 with a new tags
     * list gives the new tags and the old suggestions. The last parameter is ignored.
     */
    public static /* synthetic */ TagsAndSuggestions copy$default(TagsAndSuggestions tagsAndSuggestions, List tags, List suggestions, int i, Object obj) {
        if ((i & 1) != 0) {
            tags = tagsAndSuggestions.tags;
        }
        if ((i & 2) != 0) {
            suggestions = tagsAndSuggestions.suggestions;
        }
        return tagsAndSuggestions.copy(tags, suggestions);
    }

    /**
     * The copy shares the given list references.
     */
    public final TagsAndSuggestions copy(List<TagItem> tags, List<TagItem> suggestions) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        return new TagsAndSuggestions(tags, suggestions);
    }

    public final List<TagItem> getSuggestions() {
        return this.suggestions;
    }

    public final List<TagItem> getTags() {
        return this.tags;
    }

    public int hashCode() {
        // Follows the List hash contract, so equal contents hash alike. Two empty lists give
        // 1*31+1 = 32.
        return this.suggestions.hashCode() + (this.tags.hashCode() * 31);
    }

    public String toString() {
        List tags = this.tags;
        List suggestions = this.suggestions;
        StringBuilder sb = new StringBuilder();
        sb.append("TagsAndSuggestions(tags=");
        sb.append(tags);
        sb.append(", suggestions=");
        sb.append(suggestions);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagsAndSuggestions)) {
            return false;
        }
        TagsAndSuggestions tagsAndSuggestions = (TagsAndSuggestions) obj;
        // List equality is element by element in order, so the same tags in a different order make
        // two values unequal.
        if (!Intrinsics.areEqual(this.tags, tagsAndSuggestions.tags) || !Intrinsics.areEqual(this.suggestions, tagsAndSuggestions.suggestions)) {
            return false;
        }
        return true;
    }
}
