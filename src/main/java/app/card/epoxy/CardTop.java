/*
 * Carries the data for a card's top view: a card id, card and holder names, a masked number, a
 * status value, an expired flag, a nested CardTopColorPalette, an optional click listener and
 * optional accessibility and badge texts. Instances are immutable. equals and hashCode walk the
 * eleven fields in the same order, so they stay consistent. Because the palette is compared
 * through its own equals, two CardTop objects with separately built but equal palettes still
 * compare equal.
 */
package app.card.epoxy;

import android.view.View;

import no.mivarex.minbank.core.epoxy.data.CardTopStatus;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CardTop extends CarouselDefaults {
    private final String cardId;
    private final String cardHolderName;
    private final View.OnClickListener onClickListener;
    /**
     * Required. equals compares it by reference with ==, and hashCode calls hashCode on it with no
     * guard.
     */
    private final CardTopStatus cardStatus;
    private final boolean expired;
    /**
     * A nested value object. Equality and hashing delegate to CardTopColorPalette, which in turn
     * delegates to CardTopBaseColor for its base color.
     */
    private final CardTopColorPalette colorPalette;
    private final String maskedCardNumber;
    private final String cardName;
    private final String accessibilityContentDescription;
    private final String accessibilityActionHint;
    private final String badgeText;

    /**
     * Five arguments go through Intrinsics.checkNotNullParameter: cardId, cardStatus, colorPalette, maskedCardNumber and
     * cardName. These are exactly the fields hashCode dereferences without a null guard.
     * cardHolderName, onClickListener and the last three strings are optional.
     */
    public CardTop(String cardId, String cardHolderName, View.OnClickListener onClickListener, CardTopStatus cardStatus, boolean expired, CardTopColorPalette colorPalette, String maskedCardNumber, String cardName, String accessibilityContentDescription, String accessibilityActionHint, String badgeText) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.get(9086));
        Intrinsics.checkNotNullParameter(cardStatus, "cardStatus");
        Intrinsics.checkNotNullParameter(colorPalette, "colorPalette");
        Intrinsics.checkNotNullParameter(maskedCardNumber, "maskedCardNumber");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        this.cardId = cardId;
        this.cardHolderName = cardHolderName;
        this.onClickListener = onClickListener;
        this.cardStatus = cardStatus;
        this.expired = expired;
        this.colorPalette = colorPalette;
        this.maskedCardNumber = maskedCardNumber;
        this.cardName = cardName;
        this.accessibilityContentDescription = accessibilityContentDescription;
        this.accessibilityActionHint = accessibilityActionHint;
        this.badgeText = badgeText;
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
    }

    public final String getBadgeText() {
        return this.badgeText;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final CardTopStatus getCardStatus() {
        return this.cardStatus;
    }

    public final CardTopColorPalette getColorPalette() {
        return this.colorPalette;
    }

    public final boolean getExpired() {
        return this.expired;
    }

    public final String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * cardStatus is compared with ==, by reference, while every other object field goes through
     * Intrinsics.areEqual. onClickListener is included, so a fresh listener instance makes otherwise identical
     * models unequal unless its type defines equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardTop)) {
            return false;
        }
        CardTop cardTop = (CardTop) obj;
        // Short-circuits in field order. Intrinsics.areEqual lets two absent optional fields
        // match.
        return Intrinsics.areEqual(this.cardId, cardTop.cardId) && Intrinsics.areEqual(this.cardHolderName, cardTop.cardHolderName) && Intrinsics.areEqual(this.onClickListener, cardTop.onClickListener) && this.cardStatus == cardTop.cardStatus && this.expired == cardTop.expired && Intrinsics.areEqual(this.colorPalette, cardTop.colorPalette) && Intrinsics.areEqual(this.maskedCardNumber, cardTop.maskedCardNumber) && Intrinsics.areEqual(this.cardName, cardTop.cardName) && Intrinsics.areEqual(this.accessibilityContentDescription, cardTop.accessibilityContentDescription) && Intrinsics.areEqual(this.accessibilityActionHint, cardTop.accessibilityActionHint) && Intrinsics.areEqual(this.badgeText, cardTop.badgeText);
    }

    @Override
    public int hashCode() {
        // cardId is hashed directly and relies on the constructor's null check.
        int result = this.cardId.hashCode() * 31;
        String cardHolderName = this.cardHolderName;
        result = (result + (cardHolderName == null ? 0 : cardHolderName.hashCode())) * 31;
        View.OnClickListener onClickListener = this.onClickListener;
        // Folds in the listener, counted as 0 when null, and then cardStatus. Each step multiplies
        // by 31 so the field order matches equals.
        result = ((result + (onClickListener == null ? 0 : onClickListener.hashCode())) * 31 + this.cardStatus.hashCode()) * 31;
        int expiredHash = this.expired ? 1 : 0;
        // Folds the expired flag as 1 or 0, then the three required fields colorPalette,
        // maskedCardNumber and cardName in one expression. Any change in the palette's hash, such
        // as a different base color, changes this result.
        result = ((((result + expiredHash) * 31 + this.colorPalette.hashCode()) * 31 + this.maskedCardNumber.hashCode()) * 31 + this.cardName.hashCode()) * 31;
        String accessibilityContentDescription = this.accessibilityContentDescription;
        result = (result + (accessibilityContentDescription == null ? 0 : accessibilityContentDescription.hashCode())) * 31;
        String accessibilityActionHint = this.accessibilityActionHint;
        result = (result + (accessibilityActionHint == null ? 0 : accessibilityActionHint.hashCode())) * 31;
        String badgeText = this.badgeText;
        // The last field is added without a trailing *31, and a null badge adds 0.
        return result + (badgeText != null ? badgeText.hashCode() : 0);
    }

    @Override
    public String toString() {
        String cardId = this.cardId;
        String cardHolderName = this.cardHolderName;
        View.OnClickListener onClickListener = this.onClickListener;
        CardTopStatus cardStatus = this.cardStatus;
        boolean expired = this.expired;
        CardTopColorPalette colorPalette = this.colorPalette;
        String maskedCardNumber = this.maskedCardNumber;
        String cardName = this.cardName;
        String accessibilityContentDescription = this.accessibilityContentDescription;
        String accessibilityActionHint = this.accessibilityActionHint;
        String badgeText = this.badgeText;
        // The palette prints through its own toString, so its base color appears nested inside it.
        return "CardTop(cardId=" + cardId + ", cardHolderName=" + cardHolderName + ", onClickListener=" + onClickListener + ", cardStatus=" + cardStatus + ", expired=" + expired + ", colorPalette=" + colorPalette + ", maskedCardNumber=" + maskedCardNumber + ", cardName=" + cardName + ", accessibilityContentDescription=" + accessibilityContentDescription + ", accessibilityActionHint=" + accessibilityActionHint + ", badgeText=" + badgeText + ")";
    }
}
