/*
 * Sort-key function that gives a card's replaceAllowed value as the comparable used to order
 * cards.
 */
package no.mivarex.minbank.features.accountcondition

import no.mivarex.minbank.models.dto.CardDto

object CardOwnerSortKey : Function1<CardDto, Comparable<*>> {
    override fun invoke(card: CardDto): Comparable<*> {
        return card.replaceAllowed
    }
}
