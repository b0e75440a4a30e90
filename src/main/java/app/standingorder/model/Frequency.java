/*
 * Immutable value holding one standing order's schedule for display: the repeat text, a title
 * resource id, and the next-payment and end dates as ready-made strings.
 * PaymentStateMapper.frequencyFor fills it from a dto, and PaymentState.Loaded carries it. equals,
 * hashCode and toString use all four fields, so two instances with equal fields are
 * interchangeable.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class Frequency {
    private final String repeat;
    /**
     * An int resource id, not text; the mapper picks either a payment title or a transfer title
     * based on the order type.
     */
    private final int nextPaymentTitleRes;
    private final String nextPaymentDate;
    private final String endDate;

    /**
     * The three strings are checked in order and the constructor throws on the first null one; the
     * int needs no check.
     */
    public Frequency(String repeat, int nextPaymentTitleRes, String nextPaymentDate, String endDate) {
        Intrinsics.checkNotNullParameter(repeat, StringLookup.get(12619));
        Intrinsics.checkNotNullParameter(nextPaymentDate, "nextPaymentDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.repeat = repeat;
        this.nextPaymentTitleRes = nextPaymentTitleRes;
        this.nextPaymentDate = nextPaymentDate;
        this.endDate = endDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getNextPaymentDate() {
        return this.nextPaymentDate;
    }

    public final int getNextPaymentTitleRes() {
        return this.nextPaymentTitleRes;
    }

    public final String getRepeat() {
        return this.repeat;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Frequency)) {
            return false;
        }
        Frequency that = (Frequency)other;
        if (!Intrinsics.areEqual(this.repeat, that.repeat)) {
            return false;
        }
        if (this.nextPaymentTitleRes != that.nextPaymentTitleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPaymentDate, that.nextPaymentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order that wraps on int overflow.
        // With field hashes 1, 2, 3 and 4 it gives ((1*31+2)*31+3)*31+4 = 31810. Integer.hashCode
        // of the resource id is the id itself.
        return ((this.repeat.hashCode() * 31 + Integer.hashCode(this.nextPaymentTitleRes)) * 31 + this.nextPaymentDate.hashCode()) * 31 + this.endDate.hashCode();
    }

    public String toString() {
        String repeat = this.repeat;
        int nextPaymentTitleRes = this.nextPaymentTitleRes;
        String nextPaymentDate = this.nextPaymentDate;
        String endDate = this.endDate;
        StringBuilder builder = new StringBuilder();
        builder.append("Frequency(repeat=");
        builder.append(repeat);
        builder.append(", nextPaymentTitleRes=");
        builder.append(nextPaymentTitleRes);
        builder.append(", nextPaymentDate=");
        builder.append(nextPaymentDate);
        builder.append(", endDate=");
        builder.append(endDate);
        builder.append(")");
        return builder.toString();
    }
}
