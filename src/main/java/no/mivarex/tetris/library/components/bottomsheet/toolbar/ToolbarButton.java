/*
 * Models the buttons a toolbar can show as a closed set of variants under one marker interface: a
 * text button, an icon button and a shared separator. TextButton and IconButton are immutable
 * value holders that pair their content with a no-argument click callback. They reject null
 * arguments at construction and compare, hash and print field by field. Separator carries no data
 * and is exposed as a single shared instance.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface ToolbarButton {
    final class TextButton implements ToolbarButton {
        public static final int stable = 0;

        private final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

        private final String text;

        /**
         * The null checks run before either field is set, so the getters, equals and hashCode can
         * use both fields without guarding against null.
         */
        public TextButton(String text, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
            Intrinsics.checkNotNullParameter(text, StringLookup.get(5205));
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.text = text;
            this.onClick = onClick;
        }

        public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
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
            // Text is compared first, and the callback is consulted only when the texts match; the
            // callback comparison relies on the function object's own equals.
            if (!Intrinsics.areEqual(this.text, textButton.text)) {
                return false;
            }
            return Intrinsics.areEqual(this.onClick, textButton.onClick);
        }

        public int hashCode() {
            // Combines the two field hashes as text*31 + onClick in int arithmetic, so large
            // values wrap around instead of failing. Equal buttons therefore hash alike.
            return this.text.hashCode() * 31 + this.onClick.hashCode();
        }

        public String toString() {
            return "TextButton(text=" + this.text + ", onClick=" + this.onClick + ")";
        }
    }

    final class IconButton implements ToolbarButton {
        public static final int stable = 0;

        private final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

        private final app.ui.model.IconSpec icon;


        public IconButton(app.ui.model.IconSpec icon, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
            Intrinsics.checkNotNullParameter(icon, StringLookup.get(5153));
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.icon = icon;
            this.onClick = onClick;
        }

        public final app.ui.model.IconSpec getIcon() {
            return this.icon;
        }

        public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnClick() {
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
            // Same order as TextButton: the icon is compared first, then the callback.
            if (!Intrinsics.areEqual(this.icon, iconButton.icon)) {
                return false;
            }
            return Intrinsics.areEqual(this.onClick, iconButton.onClick);
        }

        public int hashCode() {
            return this.icon.hashCode() * 31 + this.onClick.hashCode();
        }

        public String toString() {
            return "IconButton(icon=" + this.icon + ", onClick=" + this.onClick + ")";
        }
    }

    final class Separator implements ToolbarButton {
        public static final int stable = 0;

        /**
         * Shared singleton. Because the constructor is private, this is the only Separator created
         * here, and since equals is not overridden it compares by identity.
         */
        public static final Separator instance = new Separator();

        private Separator() {
        }
    }
}
