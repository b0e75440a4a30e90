/*
 * Shows text split into groups of two characters joined by a separator from StringLookup, leaving
 * the stored text unchanged. applySpacing builds the joined string and both offset tables in one
 * pass, and SpacedOffsetMapping answers Compose's cursor queries from them. The pass treats each '
 * ' character in the joined string as inserted, so spaces get no entry in the original-side table.
 */
package app.format;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import strings.StringLookup;

public final class SpacedVisualTransformation implements VisualTransformation {
    /**
     * Characters per group. The last group is shorter when the length is not a multiple of this
     * value.
     */
    private final int groupSize = 2;

    @Override
    public TransformedText filter(AnnotatedString text) {
        SpacedVisualTransformation.SpacedText spaced = this.applySpacing(text.getText());
        String formatted = spaced.component1();
        String display = formatted == null ? "" : formatted;
        return new TransformedText(new AnnotatedString(display, CollectionsKt.emptyList(), CollectionsKt.emptyList()), new SpacedOffsetMapping(spaced));
    }

    private final SpacedVisualTransformation.SpacedText applySpacing(String value) {
        List<Integer> originalToTransformed = new ArrayList<>();
        List<Integer> transformedToOriginal = new ArrayList<>();
        // The whole text is joined, with no limit, prefix or postfix.
        String spaced = CollectionsKt.joinToString(StringsKt.chunked(value, groupSize), StringLookup.get(12549), "", "", -1, "...", null);
        int position = 0;
        int skipped = 0;

        // Spaces exist only in the transformed text, so they are skipped in the original offsets
        for (int index = 0; index < spaced.length(); ++index) {
            char current = spaced.charAt(index);
            // offset is the display index. For a non-space character, offset minus skipped is its
            // original index.
            int offset = position++;
            if (current == ' ') {
                ++skipped;
            } else {
                originalToTransformed.add(offset);
            }

            // skipped is raised before this line runs, so a space's entry repeats the value given
            // to the character before it.
            transformedToOriginal.add(offset - skipped);
        }

        // End entries are one past the last mapped value, or 0 for empty text, so Compose can ask
        // about an offset equal to a text's length. If the last non-space character sits at
        // display index 4, originalToTransformed ends with 5.
        Integer lastOriginal = CollectionsKt.lastOrNull(originalToTransformed);
        originalToTransformed.add(lastOriginal != null ? lastOriginal + 1 : 0);
        Integer lastTransformed = CollectionsKt.lastOrNull(transformedToOriginal);
        transformedToOriginal.add(lastTransformed != null ? lastTransformed + 1 : 0);
        // Empty input gives an empty display and tables [0] and [0].
        return new SpacedVisualTransformation.SpacedText(spaced, originalToTransformed, transformedToOriginal);
    }

    /**
     * Value holder pairing the display string with its two offset tables. Equality and hash cover
     * all three fields.
     */
    static final class SpacedText {
        private final String text;
        private final List<Integer> originalToTransformed;
        private final List<Integer> transformedToOriginal;

        public SpacedText(String text, List<Integer> originalToTransformed, List<Integer> transformedToOriginal) {
            this.text = text;
            this.originalToTransformed = originalToTransformed;
            this.transformedToOriginal = transformedToOriginal;
        }

        public final String component1() {
            return this.text;
        }

        public final List<Integer> getOriginalToTransformed() {
            return this.originalToTransformed;
        }

        public final List<Integer> getTransformedToOriginal() {
            return this.transformedToOriginal;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SpacedText)) {
                return false;
            } else {
                SpacedText spacedText = (SpacedText) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, spacedText.text)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalToTransformed, spacedText.originalToTransformed)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.transformedToOriginal, spacedText.transformedToOriginal);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.text == null ? 0 : this.text.hashCode();
            result = result * 31 + this.originalToTransformed.hashCode();
            return result * 31 + this.transformedToOriginal.hashCode();
        }

        @Override
        public String toString() {
            String text = this.text;
            List<Integer> originalToTransformed = this.originalToTransformed;
            return "Transformation(formattedText=" + text + ", originalToTransformed=" + originalToTransformed
                    + ", transformedToOriginal=" + this.transformedToOriginal + ")";
        }
    }
}
