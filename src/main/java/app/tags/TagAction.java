/*
 * Closed set of tag-screen actions. RefreshTags and ResetTags are stateless singletons, and
 * TagClicked carries the clicked tag's name and compares by value.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface TagAction {
    /**
     * Singleton with no state, so comparisons rely on identity with INSTANCE.
     */
    public final class RefreshTags implements TagAction {
        public static final TagAction.RefreshTags INSTANCE = new TagAction.RefreshTags();

        private RefreshTags() {
        }
    }

    public final class ResetTags implements TagAction {
        public static final TagAction.ResetTags INSTANCE = new TagAction.ResetTags();

        private ResetTags() {
        }
    }

    public final class TagClicked implements TagAction {
        private final String tagName;

        public TagClicked(String tagName) {
            super();
            // Rejects a null tagName at construction, so equals, hashCode and toString never see
            // null.
            Intrinsics.checkNotNullParameter(tagName, StringLookup.a(7265));
            this.tagName = tagName;
        }

        public final String getTagName() {
            return this.tagName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TagAction.TagClicked)) {
                return false;
            }
            TagAction.TagClicked clicked = (TagAction.TagClicked) other;
            // Two TagClicked actions are equal exactly when their names are equal, for example two
            // clicks on the same tag name.
            if (!Intrinsics.areEqual(tagName, clicked.tagName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return tagName.hashCode();
        }

        @Override
        public String toString() {
            return "TagClicked(tagName=" + tagName + ")";
        }
    }
}
