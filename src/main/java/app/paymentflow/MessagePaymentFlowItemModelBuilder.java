/*
 * Declares chained setters for one payment message item, each taking a single value; the nullable
 * Integer setters accept null as well as a number.
 */
package app.paymentflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setters for the payment message model. Each returns the builder for chaining.
 */
public interface MessagePaymentFlowItemModelBuilder {
    MessagePaymentFlowItemModelBuilder description(CharSequence description);

    MessagePaymentFlowItemModelBuilder editable(boolean isEditable);

    MessagePaymentFlowItemModelBuilder summaryMessage(String summaryMessage);

    MessagePaymentFlowItemModelBuilder maxLength(Integer maxLength);

    /**
     * The listener type matches a Kotlin (String) -> Unit lambda.
     */
    MessagePaymentFlowItemModelBuilder onMessageChange(Function1<? super String, Unit> onMessageChangeListener);

    MessagePaymentFlowItemModelBuilder messageRes(Integer messageRes);
}
