/*
 * Immutable value holding a bottom text, a top text and a gradient flag. CardBigColorPalette keeps
 * one as its base colour and compares and hashes it through the equals and hashCode here, which
 * use all three fields.
 */
package app.card.epoxy;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class CardBigBaseColor {

    private final boolean applyGradient;

    private final String bottomText;

    private final String topText;

    /**
     * Both strings are rejected as null at construction, so equals, hashCode and toString can use
     * them without null checks.
     */
    public CardBigBaseColor(String bottom, String top, boolean applyGradient) {
        Intrinsics.checkNotNullParameter(bottom, StringLookup.get(9124));
        Intrinsics.checkNotNullParameter(top, "top");
        this.bottomText = bottom;
        this.topText = top;
        this.applyGradient = applyGradient;
    }

    public final boolean getApplyGradient() {
        return this.applyGradient;
    }

    public final String getBottomText() {
        return this.bottomText;
    }

    public final String getTopText() {
        return this.topText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardBigBaseColor)) {
            return false;
        }
        CardBigBaseColor that = (CardBigBaseColor) other;
        if (!Intrinsics.areEqual(this.bottomText, that.bottomText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topText, that.topText)) {
            return false;
        }
        return this.applyGradient == that.applyGradient;
    }

    public int hashCode() {
        // Example: bottom "a" (hash 97), top "b" (hash 98) and a true flag give (97*31+98)*31+1 =
        // 96256. A false flag adds 0 instead, so the flag only moves the final step.
        int result = ((this.bottomText.hashCode() * 31) + this.topText.hashCode()) * 31;
        return result + (this.applyGradient ? 1 : 0);
    }

    public String toString() {
        return "CardBigBaseColor(bottom=" + this.bottomText + ", top=" + this.topText + ", applyGradient=" + this.applyGradient + ')';
    }
}
