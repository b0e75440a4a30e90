/*
 * Holds one supported country, its preferred currency code and the list of currencies it offers.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class InternationalCountrySupportedResponse(
  val countryCode: String,
  val countryName: String,
  val preferredCurrencyCode: String,
  val currencies: List<InternationalCurrencyResponse>
)
