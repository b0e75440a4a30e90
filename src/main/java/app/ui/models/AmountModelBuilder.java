/*
 * Declares chained setters for an amount row. Each call returns the builder, so calls can be
 * strung together.
 */
package app.ui.models;

import com.airbnb.epoxy.EpoxyModel;

public interface AmountModelBuilder {
    AmountModelBuilder setResId(int value);

    AmountModelBuilder setTitle(CharSequence charSequence);

    AmountModelBuilder setAmountRes(int value);

    AmountModelBuilder setAmounts(Number... value);

    AmountModelBuilder setOnClickListener(EpoxyModel.SpanSizeOverrideCallback value);
}
