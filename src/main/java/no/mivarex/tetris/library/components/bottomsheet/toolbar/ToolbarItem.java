/*
 * Describes what a toolbar can show in its item slot. It is either a text title, held as an
 * immutable non-null value with field-based equality, or a shared Empty singleton that stands for
 * no item.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface ToolbarItem {
    final class Title implements ToolbarItem {
        public static final int stable = 0;

        private final String title;

        public Title(String title) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(14327));
            this.title = title;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Title)) {
                return false;
            }
            Title title = (Title) other;
            return Intrinsics.areEqual(this.title, title.title);
        }

        /**
         * Uses the title's hash alone, which matches equals because equals compares only the
         * title.
         */
        public int hashCode() {
            return this.title.hashCode();
        }

        public String toString() {
            return "Title(title=" + this.title + ")";
        }
    }

    final class Empty implements ToolbarItem {
        /**
         * The private constructor leaves this field as the one Empty value, so identity comparison
         * is enough.
         */
        public static final Empty instance = new Empty();
        private Empty() {}
    }
}
