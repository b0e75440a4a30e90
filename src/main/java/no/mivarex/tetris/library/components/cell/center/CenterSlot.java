/*
 * Defines the forms the center of a cell can take, each a final, immutable variant of one marker
 * interface. Five variants hold plain strings, and one holds AnnotatedString values for styled
 * text. Every field is checked for null in the constructor and exposed through a getter. Each
 * variant's equals first requires the same class and then compares fields in constructor-parameter
 * order. Each hashCode folds the same fields with factor 31, so equal values hash alike, and
 * values of different variants never compare equal.
 */
package no.mivarex.tetris.library.components.cell.center;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface CenterSlot {
    final class Action implements CenterSlot {
        private final String title;
        public static final int typeId = 0;

        /**
         * Takes a single title string; the constructor refuses null so hashCode can call
         * title.hashCode() directly.
         */
        public Action(String title) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(8112));
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Requiring the exact variant means Action("x") and TitleOnly("x") are unequal, even
            // though both hash to "x".hashCode().
            if (!(other instanceof Action)) {
                return false;
            }
            // The cast cannot fail because the instanceof check above has already matched.
            Action action = (Action) other;
            return Intrinsics.areEqual(this.title, action.title);
        }

        public int hashCode() {
            return this.title.hashCode();
        }

        public String toString() {
            return "Action(title=" + this.title + ")";
        }
    }

    final class TitleWithTopAndBottomLabels implements CenterSlot {
        private final String bottomLabel;

        private final String title;

        private final String topLabel;

        public static final int typeId = 0;

        /**
         * All three strings must be non-null. The checks run before any field is assigned, so a
         * failed check throws before the object is returned.
         */
        public TitleWithTopAndBottomLabels(String title, String topLabel, String bottomLabel) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(8282));
            Intrinsics.checkNotNullParameter(topLabel, "topLabel");
            Intrinsics.checkNotNullParameter(bottomLabel, "bottomLabel");
            this.title = title;
            this.topLabel = topLabel;
            this.bottomLabel = bottomLabel;
        }

        public final String getBottomLabel() {
            return this.bottomLabel;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTopLabel() {
            return this.topLabel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleWithTopAndBottomLabels)) {
                return false;
            }
            TitleWithTopAndBottomLabels titleWithTopAndBottomLabels = (TitleWithTopAndBottomLabels) other;
            // Stops at the first differing field, checking title, then topLabel, then bottomLabel.
            if (!Intrinsics.areEqual(this.title, titleWithTopAndBottomLabels.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.topLabel, titleWithTopAndBottomLabels.topLabel)) {
                return false;
            }
            return Intrinsics.areEqual(this.bottomLabel, titleWithTopAndBottomLabels.bottomLabel);
        }

        public int hashCode() {
            // Example: with title, top and bottom labels "a", "b" and "c" (hashes 97, 98, 99), the
            // result is (97*31+98)*31+99 = 96354.
            return (((this.title.hashCode() * 31) + this.topLabel.hashCode()) * 31) + this.bottomLabel.hashCode();
        }

        public String toString() {
            return "TitleWithTopAndBottomLabels(title=" + this.title + ", topLabel=" + this.topLabel + ", bottomLabel=" + this.bottomLabel + ")";
        }
    }

    final class TitleWithLabel implements CenterSlot {
        private final String label;

        private final String title;
        public static final int typeId = 0;

        /**
         * The first argument is the title here but the label in LabelWithTitle, so callers must
         * match argument order to the chosen class.
         */
        public TitleWithLabel(String title, String label) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(8266));
            Intrinsics.checkNotNullParameter(label, "label");
            this.title = title;
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleWithLabel)) {
                return false;
            }
            TitleWithLabel titleWithLabel = (TitleWithLabel) other;
            if (!Intrinsics.areEqual(this.title, titleWithLabel.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.label, titleWithLabel.label);
        }

        public int hashCode() {
            // Computes title*31 + label. TitleWithLabel("a","b") gives 97*31+98 = 3105, the same
            // as LabelWithTitle("a","b"); the instanceof check in equals keeps them apart.
            return (this.title.hashCode() * 31) + this.label.hashCode();
        }

        public String toString() {
            return "TitleWithLabel(title=" + this.title + ", label=" + this.label + ")";
        }
    }

    final class TitleOnly implements CenterSlot {
        private final String title;
        public static final int typeId = 0;

        public TitleOnly(String title) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(8093));
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleOnly)) {
                return false;
            }
            TitleOnly titleOnly = (TitleOnly) other;
            // With no second field, equality and hashing depend on the title alone, so two
            // TitleOnly values with the same text are interchangeable.
            return Intrinsics.areEqual(this.title, titleOnly.title);
        }

        public int hashCode() {
            return this.title.hashCode();
        }

        public String toString() {
            return "Title(title=" + this.title + ")";
        }
    }

    final class LabelWithTitle implements CenterSlot {
        private final String label;

        private final String title;
        public static final int typeId = 0;

        /**
         * Takes the label first, and equals and hashCode likewise treat the label as the leading
         * field.
         */
        public LabelWithTitle(String label, String title) {
            Intrinsics.checkNotNullParameter(label, StringLookup.get(8090));
            Intrinsics.checkNotNullParameter(title, "title");
            this.label = label;
            this.title = title;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LabelWithTitle)) {
                return false;
            }
            LabelWithTitle labelWithTitle = (LabelWithTitle) other;
            // Checks the label before the title, following the constructor's argument order.
            if (!Intrinsics.areEqual(this.label, labelWithTitle.label)) {
                return false;
            }
            return Intrinsics.areEqual(this.title, labelWithTitle.title);
        }

        public int hashCode() {
            // Computes label*31 + title. Label "b" (98) and title "a" (97) give 98*31+97 = 3135.
            return (this.label.hashCode() * 31) + this.title.hashCode();
        }

        public String toString() {
            return "LabelWithTitle(label=" + this.label + ", title=" + this.title + ")";
        }
    }

    final class AnnotatedTitleWithLabel implements CenterSlot {
        /**
         * Unlike the other variants, both fields are AnnotatedString, so styling travels with the
         * text.
         */
        private final AnnotatedString label;

        private final AnnotatedString title;
        public static final int typeId = 0;

        public AnnotatedTitleWithLabel(AnnotatedString title, AnnotatedString label) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(8131));
            Intrinsics.checkNotNullParameter(label, "label");
            this.title = title;
            this.label = label;
        }

        public final AnnotatedString getLabel() {
            return this.label;
        }

        public final AnnotatedString getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof AnnotatedTitleWithLabel)) return false;
            AnnotatedTitleWithLabel annotatedTitleWithLabel = (AnnotatedTitleWithLabel) other;

            // Relies on AnnotatedString.equals, which also compares style spans, so equal plain
            // text with different styling is unequal.
            if (!Intrinsics.areEqual(this.title, annotatedTitleWithLabel.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.label, annotatedTitleWithLabel.label);
        }

        public int hashCode() {
            // Combines the AnnotatedString hashes as title*31 + label, in the same order that
            // equals checks them.
            return (this.title.hashCode() * 31) + this.label.hashCode();
        }

        public String toString() {
            return "AnnotatedTitleWithLabel(title=" + this.title + ", label=" + this.label + ")";
        }
    }
}
