/*
 * Shows a typed number with locale grouping separators inserted into its integer part and an
 * optional suffix appended, leaving the stored text unchanged. filter calls applyGrouping, which
 * uses splitDecimal to split the text at the first locale decimal separator. It then groups the
 * integer digits in threes from the right and builds two offset tables in one pass.
 * GroupingOffsetMapping answers Compose's cursor queries from those tables, so the tables and the
 * display string must be produced together.
 */
package app.format;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import strings.StringLookup;

public final class GroupingVisualTransformation implements VisualTransformation {
    /**
     * Text added after the number; null means there is no suffix.
     */
    private final String suffix;
    private final int groupSize = 3;
    /**
     * Separators are read from the default-locale DecimalFormat once, when the instance is
     * constructed. A later locale change does not affect this instance.
     */
    private final DecimalFormatSymbols symbols = (new DecimalFormat()).getDecimalFormatSymbols();

    public GroupingVisualTransformation(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        GroupingVisualTransformation.GroupedText grouped = this.applyGrouping(text.getText(), this.suffix);
        String formatted = grouped.component1();
        String display = formatted == null ? "" : formatted;
        return new TransformedText(new AnnotatedString(display, CollectionsKt.emptyList(), CollectionsKt.emptyList()), new GroupingOffsetMapping(grouped));
    }

    private final GroupingVisualTransformation.GroupedText applyGrouping(String value, String trailingText) {
        char groupSeparator = this.symbols.getGroupingSeparator();
        Pair parts = this.splitDecimal(value);
        String intPart = (String) parts.getFirst();
        String fracPart = (String) parts.getSecond();
        // Reversing, chunking by three and reversing back groups the digits from the right. With
        // ',' as the grouping separator, '12345' becomes '54321', then '543' and '21', then
        // '543,21', then '12,345'. The fraction, separator included, is appended ungrouped.
        String normalizedIntPart = StringsKt.reversed(CollectionsKt.joinToString(StringsKt.chunked(StringsKt.reversed(intPart).toString(), this.groupSize),
                String.valueOf(groupSeparator), "", "", -1, "...", null)).toString() + fracPart;
        List<Integer> originalToTransformed = new ArrayList<>();
        List<Integer> transformedToOriginal = new ArrayList<>();
        int position = 0;
        int skipped = 0;

        // Separators exist only in the transformed text, so they are skipped in the original offsets
        for (int index = 0; index < normalizedIntPart.length(); ++index) {
            char current = normalizedIntPart.charAt(index);
            int offset = position++;
            if (current == groupSeparator) {
                ++skipped;
            } else {
                originalToTransformed.add(offset);
            }

            // Traced on '12,345', originalToTransformed gets 0,1,3,4,5 and transformedToOriginal
            // gets 0,1,1,2,3,4. The separator's slot takes its index minus the one skip counted so
            // far.
            transformedToOriginal.add(offset - skipped);
        }

        // End entries are one past the last mapped value on each side, or 0 for empty text, so an
        // offset equal to a text's length can still be looked up. For '12,345', originalEnd is 6
        // (the display length) and transformedEnd is 5 (the digit count).
        Integer lastOriginal = CollectionsKt.lastOrNull(originalToTransformed);
        int originalEnd = lastOriginal != null ? lastOriginal + 1 : 0;
        Integer lastTransformed = CollectionsKt.lastOrNull(transformedToOriginal);
        int transformedEnd = lastTransformed != null ? lastTransformed + 1 : 0;
        originalToTransformed.add(originalEnd);
        transformedToOriginal.add(transformedEnd);
        // The suffix is a StringLookup entry followed by trailingText, or null when no suffix was
        // given.
        String extra = trailingText != null ? StringLookup.get(12578) + trailingText : null;

        // The appended suffix maps onto the end of the number
        if (normalizedIntPart.length() > 0 && extra != null) {
            // Each suffix character adds one more entry to both tables, all pointing at the
            // number's end. Positions inside the suffix therefore resolve to the end of the
            // number.
            for (int i = 0; i < extra.length(); i++) {
                extra.charAt(i);
                originalToTransformed.add(originalEnd);
                transformedToOriginal.add(transformedEnd);
            }
        }

        // Empty input gives an empty display with no suffix, and tables [0] and [0].
        return new GroupingVisualTransformation.GroupedText(
                normalizedIntPart.length() > 0 && extra != null ? normalizedIntPart + extra : normalizedIntPart,
                originalToTransformed, transformedToOriginal);
    }

    /**
     * Splits at the first locale decimal separator into the integer part and the fraction, with
     * the separator kept at the front of the fraction. For example, '12.5' with '.' gives ('12',
     * '.5'). Without a separator the whole text is the integer part and the fraction is empty.
     */
    private final Pair splitDecimal(String value) {
        char decimal = this.symbols.getDecimalSeparator();
        int index = -1;

        for (int i = 0, length = value.length(); i < length; ++i) {
            if (value.charAt(i) == decimal) {
                index = i;
                break;
            }
        }

        String intPart = index != -1 ? StringsKt.substringBefore(value, decimal, value) : value;
        String fracPart = index != -1 ? decimal + StringsKt.substringAfter(value, decimal, value) : "";
        return new Pair(intPart, fracPart);
    }

    /**
     * Value holder pairing the display string with its two offset tables. Equality and hash cover
     * all three fields.
     */
    static final class GroupedText {
        private final String text;
        private final List<Integer> originalToTransformed;
        private final List<Integer> transformedToOriginal;

        public GroupedText(String text, List<Integer> originalToTransformed, List<Integer> transformedToOriginal) {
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
            } else if (!(other instanceof GroupingVisualTransformation.GroupedText)) {
                return false;
            } else {
                GroupingVisualTransformation.GroupedText grouped = (GroupingVisualTransformation.GroupedText) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, grouped.text)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalToTransformed, grouped.originalToTransformed)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.transformedToOriginal, grouped.transformedToOriginal);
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
