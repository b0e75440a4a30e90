/*
 * Describes a large card view: card id, masked number, status, a block-status-changing flag,
 * status text, colour palette, an optional message with its type, and an optional accessibility
 * description, on top of CarouselDefaults. The constructor stores everything as given. equals,
 * hashCode and toString all walk the nine fields in the same order, which keeps them consistent
 * with each other. isChangingBlockStatus is the only accessor for the flag.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.CardBigStatus;
import no.mivarex.minbank.core.epoxy.data.CardMessageType;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class CardBig extends CarouselDefaults {
    private final String accessibilityContentDescription;
    private final String cardId;
    private final String cardStatusText;
    private final CardBigColorPalette colorPalette;
    /**
     * This field is not final, yet no method here assigns it after the constructor. It takes part
     * in equals and hashCode like the final fields.
     */
    private boolean changingBlockStatus;
    private final String formattedMaskedCardNumber;
    private final String messageText;
    private final CardMessageType messageType;
    private final CardBigStatus status;

    /**
     * Six fields go to Intrinsics.checkNotNullParameter. messageText and accessibilityContentDescription do not, and they are
     * the only fields hashCode guards against null.
     */
    public CardBig(String cardId, String formattedMaskedCardNumber, CardBigStatus status, boolean changingBlockStatus, String cardStatusText, CardBigColorPalette colorPalette, String messageText, CardMessageType messageType, String accessibilityContentDescription) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.get(9050));
        Intrinsics.checkNotNullParameter(formattedMaskedCardNumber, "formattedMaskedCardNumber");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(cardStatusText, "cardStatusText");
        Intrinsics.checkNotNullParameter(colorPalette, "colorPalette");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        this.cardId = cardId;
        this.formattedMaskedCardNumber = formattedMaskedCardNumber;
        this.status = status;
        this.changingBlockStatus = changingBlockStatus;
        this.cardStatusText = cardStatusText;
        this.colorPalette = colorPalette;
        this.messageText = messageText;
        this.messageType = messageType;
        this.accessibilityContentDescription = accessibilityContentDescription;
    }

    /**
     * Checks fields left to right, and the first mismatch short-circuits. The two nullable strings
     * are compared null-safely, so two cards that both lack a message still match on that field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBig)) {
            return false;
        }
        CardBig cardBig = (CardBig) obj;
        // status and messageType are compared by reference with !=, so distinct but equal-valued
        // instances would count as different. The other fields go through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.cardId, cardBig.cardId) || !Intrinsics.areEqual(this.formattedMaskedCardNumber, cardBig.formattedMaskedCardNumber) || this.status != cardBig.status || this.changingBlockStatus != cardBig.changingBlockStatus || !Intrinsics.areEqual(this.cardStatusText, cardBig.cardStatusText) || !Intrinsics.areEqual(this.colorPalette, cardBig.colorPalette) || !Intrinsics.areEqual(this.messageText, cardBig.messageText) || this.messageType != cardBig.messageType || !Intrinsics.areEqual(this.accessibilityContentDescription, cardBig.accessibilityContentDescription)) {
            return false;
        }
        return true;
    }

    public final String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardStatusText() {
        return this.cardStatusText;
    }

    public final CardBigColorPalette getColorPalette() {
        return this.colorPalette;
    }

    public final String getFormattedMaskedCardNumber() {
        return this.formattedMaskedCardNumber;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final CardMessageType getMessageType() {
        return this.messageType;
    }

    public final CardBigStatus getStatus() {
        return this.status;
    }

    /**
     * Uses the same field order as equals, multiplying by 31 before each addition. As a worked
     * last step: if the value before the description is 5, a null description returns 5, and a
     * description "a" returns 5 + 97 = 102.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((this.cardId.hashCode() * 31) + this.formattedMaskedCardNumber.hashCode()) * 31) + this.status.hashCode()) * 31;
        boolean z = this.changingBlockStatus;
        if (z) {
            z = true;
        }
        // Adds the flag as 1 or 0, then folds in the status text and palette. Both are non-null
        // because of the constructor check.
        int i = (((((hashCode + (z ? 1 : 0)) * 31) + this.cardStatusText.hashCode()) * 31) + this.colorPalette.hashCode()) * 31;
        String str = this.messageText;
        int hashCode2 = (((i + (str == null ? 0 : str.hashCode())) * 31) + this.messageType.hashCode()) * 31;
        String str2 = this.accessibilityContentDescription;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final boolean isChangingBlockStatus() {
        return this.changingBlockStatus;
    }

    /**
     * Prints the flag under the name isChangingBlockStatus, matching its getter rather than the
     * field name.
     */
    @Override
    public String toString() {
        String str = this.cardId;
        String str2 = this.formattedMaskedCardNumber;
        CardBigStatus cardBigStatus = this.status;
        boolean z = this.changingBlockStatus;
        String str3 = this.cardStatusText;
        CardBigColorPalette cardBigColorPalette = this.colorPalette;
        String str4 = this.messageText;
        CardMessageType cardMessageType = this.messageType;
        String str5 = this.accessibilityContentDescription;
        return "CardBig(cardId=" + str + ", formattedMaskedCardNumber=" + str2 + ", status=" + cardBigStatus + ", isChangingBlockStatus=" + z + ", cardStatusText=" + str3 + ", colorPalette=" + cardBigColorPalette + ", messageText=" + str4 + ", messageType=" + cardMessageType + ", accessibilityContentDescription=" + str5 + ")";
    }
}
