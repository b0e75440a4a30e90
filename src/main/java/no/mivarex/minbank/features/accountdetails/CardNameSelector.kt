package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.CardDto

/**
 * The sort key is the card's owner value. The String half of the pair is ignored.
 */
internal object CardNameSelector : (Pair<String?, CardDto>) -> Comparable<*> {
    override fun invoke(pair: Pair<String?, CardDto>) = pair.second.owner
}
