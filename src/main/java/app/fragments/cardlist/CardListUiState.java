/*
 * Immutable value holding two display flags for the card list screen plus an optional loading
 * link. equals, hashCode and toString all cover the same three fields. As a result, two states
 * with equal flags and equal links compare and hash alike.
 */
package app.fragments.cardlist;

import no.mivarex.minbank.features.links.LinkV2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CardListUiState {
    private final boolean showCardList;
    private final boolean showCardTravelInsuranceLink;
    /**
     * May be null: the constructor does not check it and hashCode maps null to 0.
     */
    private final LinkV2 loadingLink;

    public CardListUiState(
            boolean showCardList,
            boolean showCardTravelInsuranceLink,
            LinkV2 link) {
        this.showCardList = showCardList;
        this.showCardTravelInsuranceLink = showCardTravelInsuranceLink;
        // The constructor's link parameter is stored as loadingLink.
        this.loadingLink = link;
    }

    public final LinkV2 getLoadingLink() {
        return loadingLink;
    }

    public final boolean getShowCardList() {
        return showCardList;
    }

    public final boolean getShowCardTravelInsuranceLink() {
        return showCardTravelInsuranceLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CardListUiState)) {
            return false;
        } else {
            CardListUiState that = (CardListUiState)other;
            // Flags are compared first; Intrinsics.areEqual then compares the links null-safely on
            // both sides.
            if (this.showCardList != that.showCardList) {
                return false;
            } else if (this.showCardTravelInsuranceLink != that.showCardTravelInsuranceLink) {
                return false;
            } else if (!Intrinsics.areEqual(this.loadingLink, that.loadingLink)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public  int hashCode() {
        // Each flag contributes 1 for true and 0 for false.
        int showCardListHash = this.showCardList ? 1 : 0;
        if (showCardListHash != 0) {
            showCardListHash = 1;
        }

        int result = showCardListHash * 31;
        boolean showLink = this.showCardTravelInsuranceLink;
        int showLinkHash = showLink ? 1 : 0;
        if (showLink) {
            showLinkHash = 1;
        }

        // Combines as (list flag*31 + link flag)*31 + link hash, e.g. true, false and a null link
        // give (31 + 0)*31 + 0 = 961.
        result = (result + showLinkHash) * 31;
        LinkV2 link = this.loadingLink;
        int linkHash;
        if (link == null) {
            linkHash = 0;
        } else {
            linkHash = link.hashCode();
        }

        return result + linkHash;
    }

    public String toString() {
        boolean showList = this.showCardList;
        boolean showLink = this.showCardTravelInsuranceLink;
        LinkV2 link = this.loadingLink;
        // The prefix text is looked up on every call; the later field labels are literal.
        return StringLookup.a(4318) + showList + ", showCardTravelInsuranceLink=" + showLink + ", loadingLink=" + link + ")";
    }
}
