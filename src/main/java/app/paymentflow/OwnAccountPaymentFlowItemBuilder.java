/*
 * Declares the chained setters for a from/to account row in a payment flow: account type, title,
 * subtitle, validation error resource, warning pair, click listener, accessibility text and hint,
 * and editability. Each setter returns the builder.
 */
package app.paymentflow;

import android.view.View;

import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;

public interface OwnAccountPaymentFlowItemBuilder {
    OwnAccountPaymentFlowItemBuilder ownAccountType(OwnAccountType ownAccountType);

    /**
     * Takes both a key and a numeric id in one call.
     */
    OwnAccountPaymentFlowItemBuilder id(CharSequence key, long id);

    OwnAccountPaymentFlowItemBuilder accountWarning(kotlin.Pair accountWarning);

    OwnAccountPaymentFlowItemBuilder title(String title);

    OwnAccountPaymentFlowItemBuilder onClickListener(View.OnClickListener onClickListener);

    OwnAccountPaymentFlowItemBuilder accessibilityText(String accessibilityText);

    OwnAccountPaymentFlowItemBuilder accessibilityActionHint(String accessibilityActionHint);

    OwnAccountPaymentFlowItemBuilder isEditable(boolean isEditable);

    OwnAccountPaymentFlowItemBuilder validationError(Integer validationError);

    OwnAccountPaymentFlowItemBuilder subtitle(String subtitle);
}
