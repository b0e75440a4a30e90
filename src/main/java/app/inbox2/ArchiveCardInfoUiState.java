/*
 * Immutable value for the archive info card, holding an icon, a text and a button link. Equality
 * and hashing cover all three. Construction rejects a null for any of them, so the getters never
 * return null.
 */
package app.inbox2;

import app.ui.model.IconSpec;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.linkhandler.Link;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/** @noinspection ClassCanBeRecord*/
public final class ArchiveCardInfoUiState {

    /**
     * Fixed to Link.NONE and shared by every instance; it takes no part in equals, hashCode or
     * toString.
     */
    public static final int linkFlags = Link.NONE;

    @NotNull
    private final IconSpec cardInfoIcon;

    @NotNull
    private final String cardInfoText;

    @NotNull
    private final Link cardInfoButtonLink;

    /**
     * Each check throws with the argument's name when that argument is null, before any field is
     * assigned.
     */
    public ArchiveCardInfoUiState(@NotNull IconSpec cardInfoIcon, @NotNull String cardInfoText, @NotNull Link cardInfoButtonLink) {
        Intrinsics.checkNotNullParameter(cardInfoIcon, StringLookup.a(4144));
        Intrinsics.checkNotNullParameter(cardInfoText, "cardInfoText");
        Intrinsics.checkNotNullParameter(cardInfoButtonLink, "cardInfoButtonLink");
        this.cardInfoIcon = cardInfoIcon;
        this.cardInfoText = cardInfoText;
        this.cardInfoButtonLink = cardInfoButtonLink;
    }


    @NotNull
    public final Link getCardInfoButtonLink() {
        return cardInfoButtonLink;
    }

    @NotNull
    public final IconSpec getCardInfoIcon() {
        return cardInfoIcon;
    }

    @NotNull
    public final String getCardInfoText() {
        return cardInfoText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArchiveCardInfoUiState)) return false;
        ArchiveCardInfoUiState that = (ArchiveCardInfoUiState) o;
        if (!Intrinsics.areEqual(cardInfoIcon, that.cardInfoIcon)) return false;
        if (!Intrinsics.areEqual(cardInfoText, that.cardInfoText)) return false;
        if (!Intrinsics.areEqual(cardInfoButtonLink, that.cardInfoButtonLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes in the same order equals compares them, using multiplier 31, so
        // equal states always hash alike; for example, hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        int result = cardInfoIcon.hashCode();
        result = 31 * result + cardInfoText.hashCode();
        result = 31 * result + cardInfoButtonLink.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ArchiveCardInfoUiState(cardInfoIcon=" + cardInfoIcon + ", cardInfoText=" + cardInfoText + ", cardInfoButtonLink=" + cardInfoButtonLink + ")";
    }

}
