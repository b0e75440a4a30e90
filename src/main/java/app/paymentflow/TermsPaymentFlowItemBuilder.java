/*
 * Declares chained setters for a terms row: subtitle, click listener and title, each returning the
 * builder.
 */
package app.paymentflow;

import android.view.View;

public interface TermsPaymentFlowItemBuilder {
    TermsPaymentFlowItemBuilder setSubtitle(CharSequence charactersequence);

    TermsPaymentFlowItemBuilder setOnClickListener(View.OnClickListener onClickListener);

    TermsPaymentFlowItemBuilder setTitle(String str);
}
