/*
 * Adapts a SpacedText to Compose's OffsetMapping by reading each cursor offset from its
 * precomputed tables, in both directions between the typed text and the spaced display.
 */
package app.format;

import androidx.compose.ui.text.input.OffsetMapping;

public final class SpacedOffsetMapping implements OffsetMapping {
    final SpacedVisualTransformation.SpacedText $spaced;

    SpacedOffsetMapping(SpacedVisualTransformation.SpacedText spaced) {
        this.$spaced = spaced;
    }

    @Override
    public int transformedToOriginal(int offset) {
        return ((Number) this.$spaced.getTransformedToOriginal().get(offset)).intValue();
    }

    @Override
    public int originalToTransformed(int offset) {
        // An offset with no table entry makes List.get throw IndexOutOfBoundsException. Values are
        // stored boxed and unboxed here.
        return ((Number) this.$spaced.getOriginalToTransformed().get(offset)).intValue();
    }
}
