/*
 * Adapts a GroupedText to Compose's OffsetMapping by reading each cursor offset from its
 * precomputed tables. This keeps caret positions consistent between the typed digits and the
 * grouped display.
 */
package app.format;

import androidx.compose.ui.text.input.OffsetMapping;

public final class GroupingOffsetMapping implements OffsetMapping {
    final GroupingVisualTransformation.GroupedText $grouped;

    GroupingOffsetMapping(GroupingVisualTransformation.GroupedText grouped) {
        this.$grouped = grouped;
    }

    @Override
    public int transformedToOriginal(int offset) {
        // An offset with no table entry makes List.get throw IndexOutOfBoundsException. Values are
        // stored boxed and unboxed here.
        return ((Number) this.$grouped.getTransformedToOriginal().get(offset)).intValue();
    }

    @Override
    public int originalToTransformed(int offset) {
        return ((Number) this.$grouped.getOriginalToTransformed().get(offset)).intValue();
    }
}
