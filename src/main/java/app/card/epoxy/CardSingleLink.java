/*
 * Holds the immutable data for one card row: a masked card number, its accessibility description,
 * the holder name, a background flag, an optional status with its text color and vendor icon, and
 * two optional handlers, one for the card and one for a promotion text. Each field is set once in
 * the constructor and read back through a getter. equals, hashCode and toString each walk all
 * eleven fields in declaration order, so two instances built from equal arguments compare equal
 * and hash alike.
 */
package app.card.epoxy;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public final class CardSingleLink extends CarouselDefaults {
    private final String maskedCardNumber;
    private final String cardNumberContentDescription;
    private final String cardHolderName;
    private final boolean showBackground;
    /**
     * Optional and stored as passed. It takes part in equals, so two models with separately
     * created listeners compare unequal unless the listener type defines equality.
     */
    private final View.OnClickListener cardClickListener;
    private final String accessibilityActionHint;
    private final String status;
    /**
     * Nullable boxed value. hashCode counts it as 0 when absent.
     */
    private final Integer statusTextColor;
    private final Integer vendorIcon;
    private final String mcPromotionText;
    /**
     * Raw Function0, a callback taking no arguments. It may be null because the constructor does
     * not check it.
     */
    private final Function0 mcPromotionClickListener;

    public CardSingleLink(String maskedCardNumber, String cardNumberContentDescription, String cardHolderName, boolean showBackground, View.OnClickListener cardClickListener, String accessibilityActionHint, String status, Integer statusTextColor, Integer vendorIcon, String mcPromotionText, Function0 mcPromotionClickListener) {
        // maskedCardNumber, cardNumberContentDescription and cardHolderName go through Intrinsics.checkNotNullParameter.
        // hashCode later calls hashCode() on these three without a null guard, so a null in any of
        // them fails there.
        Intrinsics.checkNotNullParameter(maskedCardNumber, StringLookup.get(9092));
        Intrinsics.checkNotNullParameter(cardNumberContentDescription, "cardNumberContentDescription");
        Intrinsics.checkNotNullParameter(cardHolderName, "cardHolderName");
        this.maskedCardNumber = maskedCardNumber;
        this.cardNumberContentDescription = cardNumberContentDescription;
        this.cardHolderName = cardHolderName;
        this.showBackground = showBackground;
        this.cardClickListener = cardClickListener;
        this.accessibilityActionHint = accessibilityActionHint;
        this.status = status;
        this.statusTextColor = statusTextColor;
        this.vendorIcon = vendorIcon;
        this.mcPromotionText = mcPromotionText;
        this.mcPromotionClickListener = mcPromotionClickListener;
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final View.OnClickListener getCardClickListener() {
        return this.cardClickListener;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final String getCardNumberContentDescription() {
        return this.cardNumberContentDescription;
    }

    public final String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardSingleLink)) {
            return false;
        }
        CardSingleLink cardSingleLink = (CardSingleLink) obj;
        // The && chain short-circuits, so the first differing field ends the check.
        // Intrinsics.areEqual treats two nulls as equal, which lets the seven nullable fields
        // match when both sides leave them out. showBackground is a primitive and uses ==.
        return Intrinsics.areEqual(this.maskedCardNumber, cardSingleLink.maskedCardNumber) && Intrinsics.areEqual(this.cardNumberContentDescription, cardSingleLink.cardNumberContentDescription) && Intrinsics.areEqual(this.cardHolderName, cardSingleLink.cardHolderName) && this.showBackground == cardSingleLink.showBackground && Intrinsics.areEqual(this.cardClickListener, cardSingleLink.cardClickListener) && Intrinsics.areEqual(this.accessibilityActionHint, cardSingleLink.accessibilityActionHint) && Intrinsics.areEqual(this.status, cardSingleLink.status) && Intrinsics.areEqual(this.statusTextColor, cardSingleLink.statusTextColor) && Intrinsics.areEqual(this.vendorIcon, cardSingleLink.vendorIcon) && Intrinsics.areEqual(this.mcPromotionText, cardSingleLink.mcPromotionText) && Intrinsics.areEqual(this.mcPromotionClickListener, cardSingleLink.mcPromotionClickListener);
    }

    public final Function0 getMcPromotionClickListener() {
        return this.mcPromotionClickListener;
    }

    public final String getMcPromotionText() {
        return this.mcPromotionText;
    }

    public final boolean getShowBackground() {
        return this.showBackground;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in the same order as equals: add a field's hash, then
        // multiply the total by 31. Int overflow wraps, which does not harm hashing. With string
        // hashes a, b and c, this line yields ((a*31 + b)*31 + c)*31 before the boolean is added.
        int result = ((((this.maskedCardNumber.hashCode() * 31) + this.cardNumberContentDescription.hashCode()) * 31) + this.cardHolderName.hashCode()) * 31;
        // true contributes 1 and false contributes 0.
        int backgroundHash = this.showBackground ? 1 : 0;
        result = (result + backgroundHash) * 31;
        View.OnClickListener cardClickListener = this.cardClickListener;
        // Each nullable field adds 0 when absent. This matches areEqual's rule that two nulls are
        // equal, so equal objects still hash alike.
        result = (result + (cardClickListener == null ? 0 : cardClickListener.hashCode())) * 31;
        String accessibilityActionHint = this.accessibilityActionHint;
        result = (result + (accessibilityActionHint == null ? 0 : accessibilityActionHint.hashCode())) * 31;
        String status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        Integer statusTextColor = this.statusTextColor;
        result = (result + (statusTextColor == null ? 0 : statusTextColor.hashCode())) * 31;
        Integer vendorIcon = this.vendorIcon;
        result = (result + (vendorIcon == null ? 0 : vendorIcon.hashCode())) * 31;
        String mcPromotionText = this.mcPromotionText;
        result = (result + (mcPromotionText == null ? 0 : mcPromotionText.hashCode())) * 31;
        Function0 mcPromotionClickListener = this.mcPromotionClickListener;
        // The last field is added without a trailing *31, which closes the fold.
        return result + (mcPromotionClickListener != null ? mcPromotionClickListener.hashCode() : 0);
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getStatusTextColor() {
        return this.statusTextColor;
    }

    public final Integer getVendorIcon() {
        return this.vendorIcon;
    }

    @Override
    public String toString() {
        String maskedCardNumber = this.maskedCardNumber;
        String cardNumberContentDescription = this.cardNumberContentDescription;
        String cardHolderName = this.cardHolderName;
        boolean showBackground = this.showBackground;
        View.OnClickListener cardClickListener = this.cardClickListener;
        String accessibilityActionHint = this.accessibilityActionHint;
        String status = this.status;
        Integer statusTextColor = this.statusTextColor;
        Integer vendorIcon = this.vendorIcon;
        String mcPromotionText = this.mcPromotionText;
        Function0 mcPromotionClickListener = this.mcPromotionClickListener;
        // Prints every field, including each listener's own toString output and the literal null
        // for absent values.
        return "CardSingleLink(maskedCardNumber=" + maskedCardNumber + ", cardNumberContentDescription=" + cardNumberContentDescription + ", cardHolderName=" + cardHolderName + ", showBackground=" + showBackground + ", cardClickListener=" + cardClickListener + ", accessibilityActionHint=" + accessibilityActionHint + ", status=" + status + ", statusTextColor=" + statusTextColor + ", vendorIcon=" + vendorIcon + ", mcPromotionText=" + mcPromotionText + ", mcPromotionClickListener=" + mcPromotionClickListener + ")";
    }
}
