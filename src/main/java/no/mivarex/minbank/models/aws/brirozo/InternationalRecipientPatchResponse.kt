/*
 * Holds four String fields and an InternationalCurrencyResponse, and none of the five may be null.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalRecipientPatchResponse(
    val recipientId: String,
    val name: String,
    val displayAccountNumber: String,
    val bankCountryCode: String,
    val paymentCurrency: InternationalCurrencyResponse
    )
