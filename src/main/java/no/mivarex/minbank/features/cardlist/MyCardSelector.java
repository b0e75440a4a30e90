package no.mivarex.minbank.features.cardlist;

import functions.OneArgFunction;

import no.mivarex.minbank.models.dto.CardDto;

import runtime.Checks;
import kotlin.jvm.internal.FunctionBase;

import strings.StringLookup;

final class MyCardSelector extends FunctionBase implements OneArgFunction {
	public static final MyCardSelector INSTANCE = new MyCardSelector();

	MyCardSelector() {
		super(1);
	}

	/**
	 * The key is a Boolean, and false sorts first. Cards held by others come before owned cards
	 * with the same status.
	 */
	public final Comparable selectKey(CardDto card) {
		Checks.checkNotNullParameter(card, StringLookup.get(10265));
		return card.isOwner();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
