/*
 * Declares a chainable builder contract for a payment flow row. Each setter returns the builder so
 * calls can be linked, and together they cover title, description, hint, editability, click
 * handling, icon, label, enabled state, accessibility text, caption and footer.
 */
package app.paymentflow;

import android.view.View;

public interface PaymentFlowModelBuilder {

    PaymentFlowModelBuilder setTitle(String title);

    PaymentFlowModelBuilder setDescription(String description);

    PaymentFlowModelBuilder setHintValue(String hint);

    PaymentFlowModelBuilder setEditable(boolean isEditable);

    PaymentFlowModelBuilder setOnClickListener(View.OnClickListener onClickListener);

    PaymentFlowModelBuilder setIconRes(int iconRes);

    /**
     * Unlike setIconRes, this takes a boxed Integer, so a caller can pass null.
     */
    PaymentFlowModelBuilder setIcon(Integer icon);

    PaymentFlowModelBuilder setLabel(CharSequence value, long accessibilityActionHint);

    PaymentFlowModelBuilder setEnabled(boolean isEnabled);

    PaymentFlowModelBuilder setAccessibilityText(String accessibilityText);

    PaymentFlowModelBuilder setCaption(String caption);

    PaymentFlowModelBuilder setFooter(String footer);
}
