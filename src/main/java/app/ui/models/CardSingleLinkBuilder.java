/*
 * Declares what a single card link row can be given: its display texts, its accessibility texts,
 * background and status styling, two click hooks, and an id as either a text key or a long.
 */
package app.ui.models;

import android.view.View;
import kotlin.jvm.functions.Function0;

/**
 * Chained setters of CardSingleLinkModel_; each returns the builder.
 */
public interface CardSingleLinkBuilder {
    CardSingleLinkBuilder id(CharSequence key);
    CardSingleLinkBuilder maskedCardNumber(String maskedCardNumber);
    CardSingleLinkBuilder cardNumberContentDescription(String cardNumberContentDescription);
    CardSingleLinkBuilder cardHolderName(String cardHolderName);
    CardSingleLinkBuilder showBackground(boolean showBackground);
    CardSingleLinkBuilder status(String status);
    /**
     * statusTextColor and vendorIcon take a boxed Integer, so null is accepted as well as a value.
     */
    CardSingleLinkBuilder statusTextColor(Integer statusTextColor);
    CardSingleLinkBuilder vendorIcon(Integer vendorIcon);
    CardSingleLinkBuilder mcPromotionText(String mcPromotionText);
    CardSingleLinkBuilder accessibilityActionHint(String accessibilityActionHint);
    CardSingleLinkBuilder cardClickListener(View.OnClickListener cardClickListener);
    /**
     * Function0 is Kotlin's no-argument function type and is used raw here, so its return type is
     * not fixed.
     */
    CardSingleLinkBuilder actionCallback(Function0 actionCallback);
    CardSingleLinkBuilder id(long id);
}
