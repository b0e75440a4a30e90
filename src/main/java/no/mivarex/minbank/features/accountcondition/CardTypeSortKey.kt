/*
 * Sort-key function that orders cards by the ordinal of their card type, which is the type's
 * declaration position in its enum.
 */
package no.mivarex.minbank.features.accountcondition

import no.mivarex.minbank.models.dto.CardDto

object CardTypeSortKey : Function1<CardDto, Comparable<*>> {
    override fun invoke(card: CardDto): Comparable<*> {
        return card.cardType.ordinal
    }
}
