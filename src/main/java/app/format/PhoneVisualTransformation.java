/*
 * Displays a typed phone number as '+', the parsed prefix, a space, then the number in pairs when
 * PhoneNumberParser recognises it; otherwise the text is shown as typed. applyPhoneFormat builds
 * the display string. It then walks the display against the original text to build the two offset
 * tables that PhoneOffsetMapping uses to translate cursor positions. Each filter call parses the
 * whole text again.
 */
package app.format;

import android.content.Context;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import phone.PhoneNumber;
import phone.PhoneNumberParser;

import kotlin.text.StringsKt;

public final class PhoneVisualTransformation implements VisualTransformation {
    private final PhoneNumberParser phoneFormatter;
    private final int groupSize = 2;

    public PhoneVisualTransformation(Context context) {
        // The parser is built once from the Context and reused for every filter call.
        this.phoneFormatter = new PhoneNumberParser(context);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        PhoneVisualTransformation.PhoneText phoneText = this.applyPhoneFormat(text.getText());
        String formatted = phoneText.component1();
        String display = formatted == null ? "" : formatted;
        return new TransformedText(new AnnotatedString(display, CollectionsKt.emptyList(), CollectionsKt.emptyList()), new PhoneOffsetMapping(phoneText));
    }

    private final PhoneVisualTransformation.PhoneText applyPhoneFormat(String original) {
        String value = original;
        PhoneNumber phoneNumber = phoneFormatter.parse(value);
        // A null parse result leaves the display equal to the original, so the walk below pairs
        // every character with itself. For example, '123' then gives [0,1,2,3] for both tables.
        if (phoneNumber != null) {
            // Pairs are counted from the start, so an odd-length number ends in a single digit.
            // For example, '12345' is shown as '12 34 5'.
            String formatted = CollectionsKt.joinToString(StringsKt.chunked(phoneNumber.getNumber(), groupSize), " ", "", "", -1, "...", null);
            value = "+" + phoneNumber.getPrefix() + " " + formatted;
        }
        // originalToTransformed gets one entry per original character. transformedToOriginal gets
        // one entry per displayed character.
        List<Integer> originalToTransformed = new ArrayList<>();
        List<Integer> transformedToOriginal = new ArrayList<>();
        int originalIndex = 0;

        // The display is matched against the original. A displayed space that the original lacks is
        // inserted, and original characters that the display drops (a typed space or dash, a
        // leading zero) map to the next displayed character.
        for (int index = 0; index < value.length(); ++index) {
            char current = value.charAt(index);
            // Displayed spaces never consume original characters here. A typed space is matched
            // only by the equality check below.
            while (current != ' ' && originalIndex < original.length() && original.charAt(originalIndex) != current) {
                originalToTransformed.add(index);
                ++originalIndex;
            }
            // "12 34" gives originalToTransformed [0,1,3,4] and transformedToOriginal [0,1,2,2,3].
            // After the end entries these are [0,1,3,4,5] and [0,1,2,2,3,4].
            transformedToOriginal.add(originalIndex);
            // Only a matching character advances originalIndex. An inserted space therefore
            // repeats the previous original offset in transformedToOriginal.
            if (originalIndex < original.length() && original.charAt(originalIndex) == current) {
                originalToTransformed.add(index);
                ++originalIndex;
            }
        }

        // Original characters left over, and the end position, map to the end of the display.
        while (originalToTransformed.size() <= original.length()) {
            originalToTransformed.add(value.length());
        }
        // At this point originalToTransformed has exactly one entry for each original offset from
        // 0 to the end. This line adds the end entry that gives transformedToOriginal one entry
        // per display position, up to and including the end.
        transformedToOriginal.add(original.length());
        return new PhoneVisualTransformation.PhoneText(value, originalToTransformed, transformedToOriginal);
    }

    /**
     * Value holder pairing the display string with its two offset tables. Equality and hash cover
     * all three fields.
     */
    static final class PhoneText {
        private final String text;
        private final List<Integer> originalToTransformed;
        private final List<Integer> transformedToOriginal;

        public PhoneText(String text, List<Integer> originalToTransformed, List<Integer> transformedToOriginal) {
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
            } else if (!(other instanceof PhoneText)) {
                return false;
            } else {
                PhoneText phoneText = (PhoneText) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, phoneText.text)) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalToTransformed, phoneText.originalToTransformed)) {
                    return false;
                } else {
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.transformedToOriginal, phoneText.transformedToOriginal);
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
