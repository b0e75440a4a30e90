package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.CardDto

/**
 * The sort key is the card's owner value. The String half of the pair is ignored.
 */
internal object CardNameSelector : (Pair<String?, CardDto>) -> Comparable<*> {
    override fun invoke(p1: Pair<String?, CardDto>) = p1.second.owner
}
