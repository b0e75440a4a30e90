/*
 * Declares the chainable builder contract for a recipient payment-flow row. Each setter returns
 * the builder, covering title, subtitle, error resource, icon, avatar, click listener,
 * editability, description and accessibility values, and the recipient model above implements it
 * with covariant return types.
 */
package app.paymentflow;

import android.view.View;

import no.mivarex.minbank.core.customviews.AvatarView;

public interface RecipientPaymentFlowModelBuilder {

    RecipientPaymentFlowModelBuilder setTitle(String title);

    RecipientPaymentFlowModelBuilder setSubtitle(String subtitle);

    /**
     * The value is an Integer, so null can be passed to clear the error.
     */
    RecipientPaymentFlowModelBuilder setValidationError(Integer validationError);

    RecipientPaymentFlowModelBuilder setIconRes(int iconRes);

    RecipientPaymentFlowModelBuilder setAvatar(AvatarView.Avatar avatar);

    RecipientPaymentFlowModelBuilder setOnClickListener(View.OnClickListener onClickListener);

    RecipientPaymentFlowModelBuilder setAccessibilityText(String accessibilityText);

    RecipientPaymentFlowModelBuilder setEditable(boolean isEditable);

    RecipientPaymentFlowModelBuilder setDescription(String description);

    RecipientPaymentFlowModelBuilder setAccessibilityActionHint(String accessibilityActionHint);
}
