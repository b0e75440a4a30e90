/*
 * Sort key returning a card's status as its enum ordinal, so cards sort in CardStatus declaration
 * order; it is the first key in Success's ordering.
 */
package no.mivarex.minbank.features.cardlist;

import kotlin.jvm.functions.Function1;

import no.mivarex.minbank.models.dto.CardDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CardStatusSelector extends Lambda implements Function1 {
	public static final CardStatusSelector INSTANCE = new CardStatusSelector();

	CardStatusSelector() {
		super(1);
	}

	public final Comparable selectKey(CardDto card) {
		Intrinsics.checkNotNullParameter(card, StringLookup.get(10258));
		return card.getCardStatus().ordinal();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
