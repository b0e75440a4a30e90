/*
 * Screen states for the card list: an error wrapping a network resource, one shared loading
 * instance, and a success state. Success does its work in the constructor. It sorts the cards and
 * splits them by ownership into chip groups. It then decides whether both chips hold cards and
 * picks the visible list for the selected chip. Equality and hashing of Success use only the
 * selected chip and the caller's card list, so the derived fields never affect comparison.
 */
package no.mivarex.minbank.features.cardlist;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import status.Resource;

import no.mivarex.minbank.models.dto.CardDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract interface CardListUiState
{
	public static final class Error implements CardListUiState {
		private final Resource networkResource;

		public Error(Resource networkResource) {
			// Null is rejected here, so hashCode can dereference networkResource directly.
			Intrinsics.checkNotNullParameter(networkResource, StringLookup.get(12204));
			this.networkResource = networkResource;
		}

		public final Resource getNetworkResource() {
			return this.networkResource;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof Error)) {
				return false;
			} else {
				Error that = (Error)other;
				if (!Intrinsics.areEqual(this.networkResource, that.networkResource)) {
					return false;
				} else {
					return true;
				}
			}
		}

		public int hashCode() {
			return this.networkResource.hashCode();
		}

		public String toString() {
			return "Error(networkResource=" + this.networkResource + ")";
		}
	}

	public static final class Loading implements CardListUiState {
		/**
		 * The constructor is private, so INSTANCE is the one loading state, and every Loading
		 * compares equal to it.
		 */
		public static final CardListUiState.Loading INSTANCE;

		private Loading() {
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof Loading)) {
				return false;
			} else {
				return true;
			}
		}

		public int hashCode() {
			return -1730203669;
		}

		public String toString() {
			return StringLookup.get(12216);
		}

		static {
			INSTANCE = new CardListUiState.Loading();
		}
	}

	public static final class Success implements CardListUiState {
		private final CardListChip selectedChip;
		private final List cards;
		private final List allCards;
		private final Map cardsChips;
		private final boolean multipleChips;
		private final List visibleCards;

		public Success(CardListChip selectedChip, List cards) {
			Intrinsics.checkNotNullParameter(selectedChip, StringLookup.get(12179));
			Intrinsics.checkNotNullParameter(cards, "cards");
			this.selectedChip = selectedChip;
			this.cards = cards;
			Iterable cardIterable = (Iterable)this.cards;
			// Sorted by status, then ownership, then masked card number.
			Function1[] selectors = new Function1[]{CardStatusSelector.INSTANCE, MyCardSelector.INSTANCE, CardNumberSelector.INSTANCE};
			// Status compares by enum ordinal. Ownership compares as a Boolean, where false sorts
			// before true, so at equal status cards not owned by the user come first.
			Comparator comparator = ComparisonsKt.compareBy(selectors);
			// sortedWith returns a new list, so cards keeps the caller's order and equals still
			// compares the unsorted input.
			this.allCards = CollectionsKt.sortedWith(cardIterable, comparator);
			Iterable sortedCards = (Iterable)this.allCards;
			Map groups = (Map)(new LinkedHashMap());
			Iterator cardIterator = sortedCards.iterator();

			while(cardIterator.hasNext()) {
				Object element = cardIterator.next();
				CardDto card = (CardDto)element;
				// Owned cards go under MY_CARDS, all others under OTHERS_CARDS; a chip gets a key
				// only once a card lands in it, and each group keeps the sorted order.
				CardListChip chip = card.getOwner() ? CardListChip.MY_CARDS : CardListChip.OTHERS_CARDS;
				Object group = groups.get(chip);
				if (group == null) {
					ArrayList newGroup = new ArrayList();
					groups.put(chip, newGroup);
					group = (List)newGroup;
				}

				((List)group).add(element);
			}

			this.cardsChips = groups;
			Collection chipGroups = this.cardsChips.values();
			int nonEmptyGroups;
			// Counts groups holding at least one card; since the grouping never leaves a group
			// empty, this is the number of keys, 0 to 2, and the negative check guards against
			// count overflow.
			if (chipGroups instanceof Collection && chipGroups.isEmpty()) {
				nonEmptyGroups = 0;
			} else {
				int count = 0;
				Iterator groupIterator = chipGroups.iterator();

				while(groupIterator.hasNext()) {
					Object element = groupIterator.next();
					List chipCards = (List)element;
					if (CollectionsKt.any((Iterable)chipCards) && (count = count + 1) < 0) {
						CollectionsKt.throwCountOverflow();
					}
				}

				nonEmptyGroups = count;
			}

			// Example: three owned cards and none owned by others give one group, so multipleChips
			// is false and the mapper shows no chip row.
			this.multipleChips = nonEmptyGroups > 1;
			List selectedCards = (List)this.cardsChips.get(this.selectedChip);
			if (selectedCards == null) {
				selectedCards = CollectionsKt.emptyList();
			}

			Collection selectedCollection = (Collection)selectedCards;
			// If the selected chip has no cards, all sorted cards are shown; with OTHERS_CARDS
			// selected and only owned cards, every card is visible.
			Collection visible = selectedCollection.isEmpty() ? (Collection)this.allCards : selectedCollection;
			this.visibleCards = (List)visible;
		}

		public final List getVisibleCards() {
			return this.visibleCards;
		}

		public final CardListChip getSelectedChip() {
			return this.selectedChip;
		}

		public final boolean getMultipleChips() {
			return this.multipleChips;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof Success)) {
				return false;
			} else {
				Success that = (Success)other;
				if (this.selectedChip != that.selectedChip) {
					return false;
				} else {
					if (!Intrinsics.areEqual(this.cards, that.cards)) {
						return false;
					}

					return true;
				}
			}
		}

		public int hashCode() {
			// Combines the same two fields as equals with the usual 31 multiplier, so equal states
			// hash alike.
			return this.selectedChip.hashCode() * 31 + this.cards.hashCode();
		}

		public String toString() {
			return "Success(selectedChip=" + this.selectedChip + ", cards=" + this.cards + ")";
		}
	}
}
