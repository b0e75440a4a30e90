/*
 * A supported country with its preferred currency, its currencies and the first letter of its
 * name.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalCountrySupportedDto(
    val countryCode: String,
    val countryName: String,
    val preferredCurrencyCode: String,
    val countryFirstLetter: Char,
    val currencies: List<InternationalCurrencyDto>
)
