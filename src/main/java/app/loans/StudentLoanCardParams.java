package app.loans;

import android.view.View;

import strings.StringLookup;

import ve.a_2;
import ve.l_2;

import we.s_2;

/**
 * Value holder for three click handlers. Equality and hashing cover all three fields.
 */
public final class StudentLoanCardParams {
    private final l_2 addButtonClickListenerGenerator;
    private final a_2 closeButtonListener;
    private final View.OnClickListener footerClickListener;

    /**
     * All three arguments go through s_2.i before being stored, and the fields never change
     * afterwards.
     */
    public StudentLoanCardParams(l_2 function1, a_2 clickListener, View.OnClickListener onClickListener) {
        s_2.i(function1, StringLookup.get(9496));
        s_2.i(clickListener, "closeButtonListener");
        s_2.i(onClickListener, "footerClickListener");
        this.addButtonClickListenerGenerator = function1;
        this.closeButtonListener = clickListener;
        this.footerClickListener = onClickListener;
    }

    public final l_2 getAddButtonClickListenerGenerator() {
        return this.addButtonClickListenerGenerator;
    }

    public final a_2 getCloseButtonListener() {
        return this.closeButtonListener;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentLoanCardParams)) {
            return false;
        }
        StudentLoanCardParams studentLoanCardParams = (StudentLoanCardParams) other;
        // Unequal as soon as any one of the three handlers differs.
        if (!s_2.d(this.addButtonClickListenerGenerator, studentLoanCardParams.addButtonClickListenerGenerator) || !s_2.d(this.closeButtonListener, studentLoanCardParams.closeButtonListener) || !s_2.d(this.footerClickListener, studentLoanCardParams.footerClickListener)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier combination. With field hashes 1, 2 and 3 it gives (1*31+2)*31+3 =
     * 1026. Calls hashCode on each field directly, so none may be null here.
     */
    public int hashCode() {
        return (((this.addButtonClickListenerGenerator.hashCode() * 31) + this.closeButtonListener.hashCode()) * 31) + this.footerClickListener.hashCode();
    }

    public String toString() {
        return "StudentLoanCardParams(addButtonClickListenerGenerator=" + this.addButtonClickListenerGenerator + ", closeButtonListener=" + this.closeButtonListener + ", footerClickListener=" + this.footerClickListener + ')';
    }
}
