/*
 * Declares a chaining builder for a promotion model: every setter returns the builder, covering a
 * span size override, title as CharSequence or String, description, button and link text, icon
 * resource and the secondary and close callbacks.
 */
package app.ui.models;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface PromotionModelBuilder {


    PromotionModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);

    PromotionModelBuilder setTitle(CharSequence title);

    PromotionModelBuilder setTitleText(String titleText);

    PromotionModelBuilder setDescription(String description);

    PromotionModelBuilder setButtonText(String buttonText);

    PromotionModelBuilder setLinkText(String linkText);

    PromotionModelBuilder setIconRes(int iconRes);

    PromotionModelBuilder setSecondaryAction(Function0<Unit> secondaryAction);

    PromotionModelBuilder setCloseAction(Function0<Unit> closeAction);
}
