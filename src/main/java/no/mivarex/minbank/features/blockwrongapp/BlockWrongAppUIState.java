/*
 * Immutable pair of a promo card and a links holder, compared by value.
 */
package no.mivarex.minbank.features.blockwrongapp;

import app.card.epoxy.PromoCard;

import phone.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BlockWrongAppUIState {

    private final PromoCard card;

    private final ValueHolder links;

    public BlockWrongAppUIState(final PromoCard card, final ValueHolder links) {
        // Both arguments are checked, so a null card or links fails here with an exception.
        Intrinsics.checkNotNullParameter(card, StringLookup.lookup(1738));
        Intrinsics.checkNotNullParameter(links, "links");
        this.card = card;
        this.links = links;
    }

    public final PromoCard getCard() {
        return this.card;
    }

    public final ValueHolder getLinks() {
        return this.links;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BlockWrongAppUIState)) {
            return false;
        } else {
            final BlockWrongAppUIState other = (BlockWrongAppUIState) obj;
            // Equal only when card and links are each equal by their own equals.
            return (Intrinsics.areEqual(this.card, other.card))
                    ? ((Intrinsics.areEqual(this.links, other.links))
                    ? true
                    : false)
                    : false;
        }
    }

    @Override
    public int hashCode() {
        // Combines field hashes as card * 31 + links; a card hash of 2 and a links hash of 5 give
        // 67. This stays consistent with equals because both use the same two fields.
        return (this.card.hashCode()) * 31 + this.links.hashCode();
    }

    @Override
    public String toString() {
        PromoCard card = this.card;
        ValueHolder links = this.links;
        return "BlockWrongAppUIState(card=" + card + ", links=" + links + ")";
    }
}
