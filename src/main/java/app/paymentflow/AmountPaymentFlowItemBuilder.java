/*
 * Declares the chained setters for an amount entry row in a payment flow. Each call sets one
 * property (key id, money amount, accessibility text and hint, editability, note, change listener,
 * subtitle, title) and returns the builder, so the calls can be chained.
 */
package app.paymentflow;

import app.card.epoxy.EpoxyMoney;

import kotlin.jvm.functions.Function1;

public interface AmountPaymentFlowItemBuilder {
    AmountPaymentFlowItemBuilder id(CharSequence key);

    AmountPaymentFlowItemBuilder amount(EpoxyMoney amount);

    AmountPaymentFlowItemBuilder accessibilityText(String accessibilityText);

    AmountPaymentFlowItemBuilder accessibilityActionHint(String accessibilityActionHint);

    AmountPaymentFlowItemBuilder isEditable(boolean isEditable);

    AmountPaymentFlowItemBuilder note(String note);

    AmountPaymentFlowItemBuilder onAmountChangeListener(Function1 onAmountChangeListener);

    AmountPaymentFlowItemBuilder subtitle(String subtitle);

    AmountPaymentFlowItemBuilder title(String title);
}
