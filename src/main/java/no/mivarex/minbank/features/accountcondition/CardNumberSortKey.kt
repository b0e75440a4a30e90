/*
 * Sort-key function that gives a card's owner as the comparable value used to order cards.
 */
package no.mivarex.minbank.features.accountcondition

import no.mivarex.minbank.models.dto.CardDto

object CardNumberSortKey : Function1<CardDto, Comparable<*>> {
    override fun invoke(card: CardDto): Comparable<*> {
        return card.owner
    }
}
