/*
 * Immutable value object for one week's return figures: an int header, the gained amount as a
 * BigDecimal, gained text, percent and date strings, and three colour ints. Every field is set
 * once in the constructor and read through getters. equals, hashCode and toString all cover the
 * eight fields in the same order, so instances compare and hash by value.
 */
package no.mivarex.minbank.features.savings.overview;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class WeeklyReturns {
    private final int circleColor;
    private final int circleTextColor;
    private final String date;
    private final int gainArrowColor;
    private final String gainedPercent;
    private final String gainedText;
    private final BigDecimal gainedValue;
    private final int headerText;

    /**
     * Only the four reference parameters are checked. A null in any of them throws here, so
     * hashCode and the getters can use those fields without null checks.
     */
    public WeeklyReturns(int headerText, BigDecimal gainedValue, String gainedText, String gainedPercent, String date, int circleColor, int circleTextColor, int gainArrowColor) {
        Intrinsics.checkNotNullParameter(gainedValue, StringLookup.get(10144));
        Intrinsics.checkNotNullParameter(gainedText, "gainedText");
        Intrinsics.checkNotNullParameter(gainedPercent, "gainedPercent");
        Intrinsics.checkNotNullParameter(date, "date");
        this.headerText = headerText;
        this.gainedValue = gainedValue;
        this.gainedText = gainedText;
        this.gainedPercent = gainedPercent;
        this.date = date;
        this.circleColor = circleColor;
        this.circleTextColor = circleTextColor;
        this.gainArrowColor = gainArrowColor;
    }

    public final int getCircleColor() {
        return this.circleColor;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getGainArrowColor() {
        return this.gainArrowColor;
    }

    public final String getGainedPercent() {
        return this.gainedPercent;
    }

    public final String getGainedText() {
        return this.gainedText;
    }

    public final BigDecimal getGainedValue() {
        return this.gainedValue;
    }

    public final int getHeaderText() {
        return this.headerText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklyReturns)) {
            return false;
        }
        WeeklyReturns weeklyReturns = (WeeklyReturns) obj;
        if (this.headerText != weeklyReturns.headerText) {
            return false;
        }
        // Intrinsics.areEqual falls through to BigDecimal.equals, which counts scale: amounts of
        // 1.0 and 1.00 make two otherwise equal instances unequal.
        if (!Intrinsics.areEqual(this.gainedValue, weeklyReturns.gainedValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gainedText, weeklyReturns.gainedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gainedPercent, weeklyReturns.gainedPercent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, weeklyReturns.date)) {
            return false;
        }
        if (this.circleColor != weeklyReturns.circleColor) {
            return false;
        }
        return this.circleTextColor == weeklyReturns.circleTextColor && this.gainArrowColor == weeklyReturns.gainArrowColor;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31, in the order equals checks them, and
        // int overflow simply wraps. BigDecimal.hashCode also depends on scale, so 1.0 and 1.00
        // hash apart, which is consistent with equals.
        return (((((((((((((Integer.hashCode(this.headerText) * 31) + this.gainedValue.hashCode()) * 31) + this.gainedText.hashCode()) * 31) + this.gainedPercent.hashCode()) * 31) + this.date.hashCode()) * 31) + Integer.hashCode(this.circleColor)) * 31) + Integer.hashCode(this.circleTextColor)) * 31) + Integer.hashCode(this.gainArrowColor);
    }

    @Override
    public String toString() {
        int headerText = this.headerText;
        BigDecimal gainedValue = this.gainedValue;
        String gainedText = this.gainedText;
        String gainedPercent = this.gainedPercent;
        String date = this.date;
        int circleColor = this.circleColor;
        int circleTextColor = this.circleTextColor;
        int gainArrowColor = this.gainArrowColor;
        // Prints every field by name, with the BigDecimal in its own toString form.
        return "WeeklyReturns(headerText=" + headerText + ", gainedValue=" + gainedValue + ", gainedText=" + gainedText + ", gainedPercent=" + gainedPercent + ", date=" + date + ", circleColor=" + circleColor + ", circleTextColor=" + circleTextColor + ", gainArrowColor=" + gainArrowColor + ")";
    }
}
