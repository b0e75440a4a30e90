/*
 * Declares a chainable builder contract for a single-link card row. It covers the status line,
 * card holder, masked number, vendor icon, background flag, accessibility text and click handler,
 * and every method returns the builder.
 */
package app.ui.models;

import android.view.View;
import androidx.annotation.Nullable;

public interface CardSingleLinkModelBuilder {
    CardSingleLinkModelBuilder id(long id);
    CardSingleLinkModelBuilder id(@Nullable CharSequence key);
    CardSingleLinkModelBuilder setStatusText(CharSequence infoMessage);
    CardSingleLinkModelBuilder setStatusIconRes(Integer icon);
    CardSingleLinkModelBuilder setCardHolderName(String cardHolderName);
    CardSingleLinkModelBuilder setMaskedCardNumber(String cardNumber);
    /**
     * Null is allowed here, as it is for the status text color and for the key overload of id.
     */
    CardSingleLinkModelBuilder setVendorIconRes(@Nullable Integer iconRes);
    CardSingleLinkModelBuilder setStatusTextColor(@Nullable Integer color);
    CardSingleLinkModelBuilder setShowBackground(boolean showBackground);
    CardSingleLinkModelBuilder setCardNumberContentDescription(String warningMessage);
    CardSingleLinkModelBuilder setCardClickListener(View.OnClickListener clickListener);
}
