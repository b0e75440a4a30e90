/*
 * Holds one short recipient entry for Moshi JSON conversion: id, payment currency, name and
 * display account number.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalRecipientsItemResponse(
    val recipientId: String,
    val paymentCurrency: InternationalCurrencyResponse,
    val name: String,
    val displayAccountNumber: String
)
