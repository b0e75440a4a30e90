package app.ui.models;

import android.view.View;

/**
 * Card link builder whose setters return the builder for chaining. Status takes any CharSequence,
 * and the resource setters take nullable Integers.
 */
public interface CardSingleLinkModelBuilder {
    CardSingleLinkModelBuilder setKey(CharSequence myKey);
    CardSingleLinkModelBuilder setMaskedCardNumber(String maskedCardNumber);
    CardSingleLinkModelBuilder setCardNumberContentDescription(String cardNumberContentDescription);
    CardSingleLinkModelBuilder setCardHolderName(String cardHolderName);
    CardSingleLinkModelBuilder setShowBackground(boolean showBackground);
    CardSingleLinkModelBuilder setStatusText(CharSequence status);
    CardSingleLinkModelBuilder setStatusIconRes(Integer statusIconRes);
    CardSingleLinkModelBuilder setStatusTextColor(Integer statusTextColor);
    CardSingleLinkModelBuilder setVendorIconRes(Integer vendorIconRes);
    CardSingleLinkModelBuilder setCardClickListener(View.OnClickListener cardClickListener);
}
