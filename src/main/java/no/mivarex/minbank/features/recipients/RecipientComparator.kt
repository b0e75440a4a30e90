/*
 * Orders recipients by name, leaving the actual comparison, such as case-insensitive order, to the
 * supplied string comparator.
 */
package no.mivarex.minbank.features.recipients

import no.mivarex.minbank.models.dto.RecipientDto

class RecipientComparator(
    private val comparator: Comparator<String>,
) : Comparator<RecipientDto> {
    override fun compare(o1: RecipientDto, o2: RecipientDto): Int {
        return comparator.compare(
            o1.name.toString(), o2.name.toString()
        )
    }
}
