/*
 * Chainable setter interface for text-and-image rows: every method sets one property, such as
 * text, icon, click action, id source or span size, and returns the builder.
 */
package ui.models;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.functions.Function0;

public interface LoyaltyProgramModelBuilder {
    LoyaltyProgramModelBuilder setContentDescription(String str);

    LoyaltyProgramModelBuilder setDrawableRes(Integer num);

    LoyaltyProgramModelBuilder setOnClickAction(Function0 clickListener);

    LoyaltyProgramModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    LoyaltyProgramModelBuilder setSubtitle(CharSequence charSequence);

    LoyaltyProgramModelBuilder setText(String str);
}
