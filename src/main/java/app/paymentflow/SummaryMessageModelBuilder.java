/*
 * Chained setter contract for the summary message row. It covers the row's text, label resource,
 * length limit, editable flag and change callback, and each setter returns the builder.
 */
package app.paymentflow;

import kotlin.jvm.functions.Function1;

public interface SummaryMessageModelBuilder {
    SummaryMessageModelBuilder description(CharSequence charSequence);

    SummaryMessageModelBuilder onMessageChange(Function1 function1);

    SummaryMessageModelBuilder summaryMessage(String str);

    SummaryMessageModelBuilder messageRes(Integer res);

    SummaryMessageModelBuilder maxLength(Integer maxLength);

    SummaryMessageModelBuilder editable(boolean z);
}
