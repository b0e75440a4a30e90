/*
 * Sort key returning a card's formatted masked card number, compared as a String; it is the last
 * tie-breaker in Success's ordering, after status and ownership.
 */
package no.mivarex.minbank.features.cardlist;

import kotlin.jvm.functions.Function1;

import no.mivarex.minbank.models.dto.CardDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CardNumberSelector extends Lambda implements Function1 {
	public static final CardNumberSelector INSTANCE = new CardNumberSelector();

	CardNumberSelector() {
		super(1);
	}

	public final Comparable selectKey(CardDto card) {
		Intrinsics.checkNotNullParameter(card, StringLookup.get(10271));
		return card.getFormattedMaskedCardNumber();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
