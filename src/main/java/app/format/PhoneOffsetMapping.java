/*
 * Adapts a PhoneText to Compose's OffsetMapping by reading each cursor offset from its precomputed
 * tables, in both directions between the typed text and the formatted display.
 */
package app.format;

import androidx.compose.ui.text.input.OffsetMapping;

public final class PhoneOffsetMapping implements OffsetMapping {
    final PhoneVisualTransformation.PhoneText $phoneText;

    PhoneOffsetMapping(PhoneVisualTransformation.PhoneText phoneText) {
        this.$phoneText = phoneText;
    }

    @Override
    public int transformedToOriginal(int offset) {
        // An offset with no table entry makes List.get throw IndexOutOfBoundsException. Values are
        // stored boxed and unboxed here.
        return ((Number) this.$phoneText.getTransformedToOriginal().get(offset)).intValue();
    }

    @Override
    public int originalToTransformed(int offset) {
        return ((Number) this.$phoneText.getOriginalToTransformed().get(offset)).intValue();
    }
}
