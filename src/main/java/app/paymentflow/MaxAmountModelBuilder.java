/*
 * Chained setter contract for the max amount row. Every method returns the builder, so settings
 * can be strung together on one model.
 */
package app.paymentflow;

import app.card.epoxy.EpoxyMoney;

import kotlin.jvm.functions.Function1;

public interface MaxAmountModelBuilder {
    MaxAmountModelBuilder description(CharSequence charSequence);

    MaxAmountModelBuilder onAmountChange(Function1 function1);

    MaxAmountModelBuilder maxAmount(EpoxyMoney epoxyMoney);

    MaxAmountModelBuilder editable(boolean z);

    MaxAmountModelBuilder validationError(String str);
}
