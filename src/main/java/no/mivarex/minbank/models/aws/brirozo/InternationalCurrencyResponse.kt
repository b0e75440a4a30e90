/*
 * Holds a currency code and name paired with a country code, all required strings.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class InternationalCurrencyResponse(
  val currencyCode: String,
  val currencyName: String,
  val countryCode: String
)
