/*
 * Defines the two click events of the card list, each a value type holding one non-null payload: a
 * resource link or a card. Equality, hash and string form all rest on that single field, so two
 * events with equal payloads compare equal, hash the same and are interchangeable as keys or in
 * sets.
 */
package no.mivarex.minbank.features.cardlist;

import no.mivarex.minbank.features.links.LinkV2;
import no.mivarex.minbank.models.dto.CardDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract interface CardListClickEvent
{
	public static final class ClickInfoLink implements CardListClickEvent {
		private final LinkV2.ResourceLink infoLink;

		public ClickInfoLink(LinkV2.ResourceLink infoLink) {
			// The link is rejected here if null, which is why hashCode can call
			// infoLink.hashCode() without its own null check.
			Intrinsics.checkNotNullParameter(infoLink, StringLookup.get(4852));
			this.infoLink = infoLink;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ClickInfoLink)) {
				return false;
			} else {
				ClickInfoLink that = (ClickInfoLink)other;
				if (!Intrinsics.areEqual(this.infoLink, that.infoLink)) {
					return false;
				} else {
					return true;
				}
			}
		}

		public int hashCode() {
			return this.infoLink.hashCode();
		}

		public String toString() {
			return "ClickInfoLink(infoLink=" + this.infoLink + ")";
		}
	}

	public static final class ClickUiCard implements CardListClickEvent {
		private final CardDto cardDto;

		public ClickUiCard(CardDto cardDto) {
			// The card is null-checked before it is stored, so getCardDto never returns null and
			// hashCode never dereferences null.
			Intrinsics.checkNotNullParameter(cardDto, StringLookup.get(4835));
			this.cardDto = cardDto;
		}

		public final CardDto getCardDto() {
			return this.cardDto;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ClickUiCard)) {
				return false;
			} else {
				ClickUiCard that = (ClickUiCard)other;
				if (!Intrinsics.areEqual(this.cardDto, that.cardDto)) {
					return false;
				} else {
					return true;
				}
			}
		}

		public int hashCode() {
			return this.cardDto.hashCode();
		}

		public String toString() {
			return "ClickUiCard(cardDto=" + this.cardDto + ")";
		}
	}
}
