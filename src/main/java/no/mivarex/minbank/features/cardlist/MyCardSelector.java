/*
 * Sort key returning a card's getOwner flag as a Boolean; false sorts before true, so cards not
 * owned come first among cards of equal status.
 */
package no.mivarex.minbank.features.cardlist;

import kotlin.jvm.functions.Function1;

import no.mivarex.minbank.models.dto.CardDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class MyCardSelector extends Lambda implements Function1 {
	public static final MyCardSelector INSTANCE = new MyCardSelector();

	MyCardSelector() {
		super(1);
	}

	public final Comparable selectKey(CardDto card) {
		Intrinsics.checkNotNullParameter(card, StringLookup.get(10265));
		return card.getOwner();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
