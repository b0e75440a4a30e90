package no.mivarex.tetris.library.components.bottomsheet.toolbar;

import we.s_2;

import strings.StringLookup;

/**
 * Buttons compare by every field, including the click handler, so equality also depends on the
 * handler type's own equals.
 */
public interface ToolbarButton {
    final class TextButton implements ToolbarButton {
        public static final int stable = 0;

        private final ve.a_2 onClick;

        private final String text;

        public TextButton(String text, ve.a_2 onClick) {
            s_2.i(text, StringLookup.get(5205));
            s_2.i(onClick, "onClick");
            this.text = text;
            this.onClick = onClick;
        }

        public final ve.a_2 getOnClick() {
            return this.onClick;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextButton)) {
                return false;
            }
            TextButton textButton = (TextButton) other;
            if (!s_2.d(this.text, textButton.text)) {
                return false;
            }
            return s_2.d(this.onClick, textButton.onClick);
        }

        public int hashCode() {
            // Same 31-based fold as the field order in equals. For example, a text hash of 97 and
            // a handler hash of 5 give 97*31+5 = 3012.
            return this.text.hashCode() * 31 + this.onClick.hashCode();
        }

        public String toString() {
            return "TextButton(text=" + this.text + ", onClick=" + this.onClick + ")";
        }
    }

    final class IconButton implements ToolbarButton {
        public static final int stable = 0;

        private final ve.a_2 onClick;

        private final sw.c_2 icon;


        public IconButton(sw.c_2 icon, ve.a_2 onClick) {
            s_2.i(icon, StringLookup.get(5153));
            s_2.i(onClick, "onClick");
            this.icon = icon;
            this.onClick = onClick;
        }

        public final sw.c_2 getIcon() {
            return this.icon;
        }

        public final ve.a_2 getOnClick() {
            return this.onClick;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IconButton)) {
                return false;
            }
            IconButton iconButton = (IconButton) other;
            if (!s_2.d(this.icon, iconButton.icon)) {
                return false;
            }
            return s_2.d(this.onClick, iconButton.onClick);
        }

        public int hashCode() {
            // The icon hash is weighted by 31 before the handler hash is added, matching the field
            // order checked in equals.
            return this.icon.hashCode() * 31 + this.onClick.hashCode();
        }

        public String toString() {
            sw.c_2 iconSpec = this.icon;
            ve.a_2 clickListener = this.onClick;
            return "IconButton(icon=" + iconSpec + ", onClick=" + clickListener + ")";
        }
    }

    /**
     * The private constructor makes instance the sole separator, so Object's identity comparison
     * is what equality relies on.
     */
    final class Separator implements ToolbarButton {
        public static final int stable = 0;

        public static final Separator instance = new Separator();

        private Separator() {
        }
    }
}
