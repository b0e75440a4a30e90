package no.mivarex.minbank.features.cardlist;

import functions.OneArgFunction;

import no.mivarex.minbank.models.dto.CardDto;

import runtime.Checks;
import kotlin.jvm.internal.FunctionBase;

import strings.StringLookup;

final class CardStatusSelector extends FunctionBase implements OneArgFunction {
	public static final CardStatusSelector INSTANCE = new CardStatusSelector();

	CardStatusSelector() {
		super(1);
	}

	/**
	 * The key is the enum ordinal, so the order of CardStatus constants sets the list order.
	 * Reordering that enum reorders the screen.
	 */
	public final Comparable selectKey(CardDto card) {
		Checks.checkNotNullParameter(card, StringLookup.get(10258));
		return card.getCardStatus().ordinal();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
