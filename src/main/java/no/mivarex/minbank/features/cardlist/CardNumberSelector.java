package no.mivarex.minbank.features.cardlist;

import functions.OneArgFunction;

import no.mivarex.minbank.models.dto.CardDto;

import runtime.Checks;
import kotlin.jvm.internal.FunctionBase;

import strings.StringLookup;

final class CardNumberSelector extends FunctionBase implements OneArgFunction {
	public static final CardNumberSelector INSTANCE = new CardNumberSelector();

	CardNumberSelector() {
		super(1);
	}

	/**
	 * Compares the formatted masked strings character by character, not as numbers. Only ties left
	 * by status and ownership reach this key.
	 */
	public final Comparable selectKey(CardDto card) {
		Checks.checkNotNullParameter(card, StringLookup.get(10271));
		return card.getFormattedMaskedCardNumber();
	}

	@Override
	public Object invoke(Object o) {
		return selectKey((CardDto) o);
	}
}
