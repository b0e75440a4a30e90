/*
 * Holds two required color strings, bottom and top, and a flag for applying a gradient. It is
 * nested inside CardTopColorPalette. equals and hashCode cover all three fields, so the palettes
 * and card tops that contain it compare by value.
 */
package app.card.epoxy;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CardTopBaseColor {
    private final String bottom;
    private final String top;
    private final boolean applyGradient;

    public CardTopBaseColor(String bottom, String top, boolean applyGradient) {
        Intrinsics.checkNotNullParameter(bottom, StringLookup.get(9150));
        Intrinsics.checkNotNullParameter(top, "top");
        this.bottom = bottom;
        this.top = top;
        this.applyGradient = applyGradient;
    }

    public final boolean getApplyGradient() {
        return this.applyGradient;
    }

    public final String getBottom() {
        return this.bottom;
    }

    public final String getTop() {
        return this.top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardTopBaseColor)) {
            return false;
        }
        CardTopBaseColor cardTopBaseColor = (CardTopBaseColor) obj;
        // Both strings go through areEqual. The flag is a primitive and is compared with ==.
        return Intrinsics.areEqual(this.bottom, cardTopBaseColor.bottom) && Intrinsics.areEqual(this.top, cardTopBaseColor.top) && this.applyGradient == cardTopBaseColor.applyGradient;
    }

    @Override
    public int hashCode() {
        // With string hashes b and t, the result is (b*31 + t)*31, and the next lines add 1 when
        // applyGradient is true or 0 otherwise.
        int result = ((this.bottom.hashCode() * 31) + this.top.hashCode()) * 31;
        int gradientHash = this.applyGradient ? 1 : 0;
        return result + gradientHash;
    }

    @Override
    public String toString() {
        String bottom = this.bottom;
        String top = this.top;
        return "CardTopBaseColor(bottom=" + bottom + ", top=" + top + ", applyGradient=" + this.applyGradient + ")";
    }
}
