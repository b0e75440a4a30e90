/*
 * Immutable holder for three click callbacks that compares, hashes and prints by all three fields.
 * The constructor rejects null for each field. That is what lets hashCode call hashCode on every
 * field without a null check.
 */
package app.loans;

import android.view.View;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StudentLoanCardParams {
    private final Function1 addButtonClickListenerGenerator;
    private final Function0 closeButtonListener;
    private final View.OnClickListener footerClickListener;

    /**
     * All three arguments go through Intrinsics.checkNotNullParameter before being stored, and the fields never change
     * afterwards.
     */
    public StudentLoanCardParams(Function1 addButtonClickListenerGenerator, Function0 closeButtonListener, View.OnClickListener footerClickListener) {
        // A null argument throws before any field is assigned, so no partly built instance is ever
        // returned.
        Intrinsics.checkNotNullParameter(addButtonClickListenerGenerator, StringLookup.get(9496));
        Intrinsics.checkNotNullParameter(closeButtonListener, "closeButtonListener");
        Intrinsics.checkNotNullParameter(footerClickListener, "footerClickListener");
        this.addButtonClickListenerGenerator = addButtonClickListenerGenerator;
        this.closeButtonListener = closeButtonListener;
        this.footerClickListener = footerClickListener;
    }

    public final Function1 getAddButtonClickListenerGenerator() {
        return this.addButtonClickListenerGenerator;
    }

    public final Function0 getCloseButtonListener() {
        return this.closeButtonListener;
    }

    /**
     * Equal only when each of the three callbacks equals its counterpart under the callbacks' own
     * equals, checked in field order and stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentLoanCardParams)) {
            return false;
        }
        StudentLoanCardParams studentLoanCardParams = (StudentLoanCardParams) other;
        if (!Intrinsics.areEqual(this.addButtonClickListenerGenerator, studentLoanCardParams.addButtonClickListenerGenerator) || !Intrinsics.areEqual(this.closeButtonListener, studentLoanCardParams.closeButtonListener) || !Intrinsics.areEqual(this.footerClickListener, studentLoanCardParams.footerClickListener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination. With field hashes a, b and c, the result is
        // (a*31 + b)*31 + c, wrapping on int overflow. For example, 1, 2 and 3 give (31+2)*31+3 =
        // 1026.
        return (((this.addButtonClickListenerGenerator.hashCode() * 31) + this.closeButtonListener.hashCode()) * 31) + this.footerClickListener.hashCode();
    }

    public String toString() {
        // Prints each callback through its own toString.
        return "StudentLoanCardParams(addButtonClickListenerGenerator=" + this.addButtonClickListenerGenerator + ", closeButtonListener=" + this.closeButtonListener + ", footerClickListener=" + this.footerClickListener + ')';
    }
}
