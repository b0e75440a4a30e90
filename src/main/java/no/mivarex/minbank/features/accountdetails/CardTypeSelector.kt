/*
 * Sort key for card pairs: the ordinal of the card's status, so the enum's declaration order
 * decides the sorting.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.CardDto

object CardTypeSelector : (Pair<String?, CardDto>) -> Comparable<*> {
    override fun invoke(pair: Pair<String?, CardDto>) = pair.second.cardStatus.ordinal
}
