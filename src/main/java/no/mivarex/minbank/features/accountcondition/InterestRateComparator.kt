/*
 * Orders interest rates by ascending amount.value. Both arguments must be non-null, or the !!
 * assertions throw.
 */
package no.mivarex.minbank.features.accountcondition

import no.mivarex.minbank.models.dto.InterestRateDto

class InterestRateComparator : Comparator<InterestRateDto> {
    override fun compare(a: InterestRateDto?, b: InterestRateDto?): Int {
        return compareValuesBy(a!!, b!!, {it.amount.value})
    }
}
