/*
 * Orders supported-country entries by countryName using compareValues, which gives plain String
 * order. The view model uses it to sort fetched countries before grouping them by letter.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto

internal class CountryNameComparator : Comparator<InternationalCountrySupportedDto> {
    override fun compare(
        o1: InternationalCountrySupportedDto,
        o2: InternationalCountrySupportedDto
    ): Int {
        return compareValues(o1.countryName, o2.countryName)
    }
}
