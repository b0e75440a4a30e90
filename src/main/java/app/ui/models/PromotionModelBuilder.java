package app.ui.models;

import callbacks.ClickListener;

/**
 * Each setter returns the builder so calls chain. The title can be set as a CharSequence or,
 * through setTitleText, as a String.
 */
public interface PromotionModelBuilder {


    PromotionModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback);

    PromotionModelBuilder setTitle(CharSequence title);

    PromotionModelBuilder setTitleText(String titleText);

    PromotionModelBuilder setDescription(String description);

    PromotionModelBuilder setButtonText(String buttonText);

    PromotionModelBuilder setLinkText(String linkText);

    PromotionModelBuilder setIconRes(int iconRes);

    PromotionModelBuilder setSecondaryAction(ClickListener secondaryAction);

    PromotionModelBuilder setCloseAction(ClickListener closeAction);
}
