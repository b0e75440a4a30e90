/*
 * Immutable value for the right-hand part of a savings asset row, made of an int title, a
 * preformatted amount string and a background color. SavingsOverviewMapper fills it with a signed
 * return amount and a color chosen by its sign. equals, hashCode and toString cover all three
 * fields, so two layouts holding equal values compare equal.
 */
package no.mivarex.minbank.features.savings.overview;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class RightAssetLayout {
    private final int rightTitle;
    private final String rightAmount;
    private final int rightAmountBackgroundColor;

    public RightAssetLayout(
            int rightTitle,
            String rightAmount,
            int rightAmountBackgroundColor
    ) {
        // rightAmount must be non-null, which lets hashCode call its hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(rightAmount, StringLookup.get(10080));

        this.rightTitle = rightTitle;
        this.rightAmount = rightAmount;
        this.rightAmountBackgroundColor = rightAmountBackgroundColor;
    }

    public final String getRightAmount() {
        return rightAmount;
    }

    public final int getRightAmountBackgroundColor() {
        return rightAmountBackgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RightAssetLayout)) {
            return false;
        } else {
            RightAssetLayout that = (RightAssetLayout) other;

            if (this.rightTitle != that.rightTitle) {
                return false;
            } else if (!Intrinsics.areEqual(this.rightAmount, that.rightAmount)) {
                return false;
            } else if (this.rightAmountBackgroundColor != that.rightAmountBackgroundColor) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(rightTitle);
        // Uses the standard 31-multiplier combination over the same fields equals compares, so
        // equal layouts hash equally.
        result = result * 31 + rightAmount.hashCode();
        result = result * 31 + Integer.hashCode(rightAmountBackgroundColor);
        return result;
    }

    @Override
    public String toString() {
        return "RightAssetLayout(rightTitle=" + rightTitle + ", rightAmount=" + rightAmount + ", rightAmountBackgroundColor=" + rightAmountBackgroundColor + ")";
    }
}
