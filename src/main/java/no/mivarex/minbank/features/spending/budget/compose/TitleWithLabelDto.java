/*
 * Immutable pair of a title and a label, both required non-null, with value equality on the two.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TitleWithLabelDto {

    private final String title;

    private final String label;

    public TitleWithLabelDto(String title, String label) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10538));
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleWithLabelDto)) {
            return false;
        }
        TitleWithLabelDto titleWithLabelDto = (TitleWithLabelDto) obj;
        // Intrinsics.areEqual falls back to equals, so equal text held in separate String objects
        // still matches.
        return Intrinsics.areEqual(this.title, titleWithLabelDto.title) && Intrinsics.areEqual(this.label, titleWithLabelDto.label);
    }

    @Override
    public int hashCode() {
        // Same 31-based combination as the other pairs: title "x" (120) with label "y" (121)
        // hashes to 120 * 31 + 121 = 3841.
        return (this.title.hashCode() * 31) + this.label.hashCode();
    }

    @Override
    public String toString() {
        return "TitleWithLabelDto(title=" + this.title + ", label=" + this.label + ")";
    }
}
