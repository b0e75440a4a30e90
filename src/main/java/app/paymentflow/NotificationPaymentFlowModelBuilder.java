/*
 * Lists the chained setters for a notification row. Each returns the builder, and
 * NotificationPaymentFlowItemModel implements them by returning itself.
 */
package app.paymentflow;

import android.widget.CompoundButton;

public interface NotificationPaymentFlowModelBuilder {
    NotificationPaymentFlowModelBuilder accessibilityText(String accessibilityText);

    NotificationPaymentFlowModelBuilder setEditable(boolean isEditable);

    NotificationPaymentFlowModelBuilder setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

    NotificationPaymentFlowModelBuilder shouldNotify(boolean shouldNotify);
}
