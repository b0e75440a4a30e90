/*
 * Sort key for card pairs: the card's formatted masked number, with the String half ignored.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.dto.CardDto

internal object CardNumberSelector : (Pair<String?, CardDto>) -> Comparable<*> {
    override fun invoke(pair: Pair<String?, CardDto>) = pair.second.formattedMaskedCardNumber
}
