/*
 * Combines a name, a nested address, two code strings and a list of account entries, all of them
 * non-null.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalRecipientRequest(
    val name: String,
    val address: InternationalRecipientAddress,
    val paymentCurrencyCode: String,
    val bankCountryCode: String,
    val accountInfo: List<ReceiverAccountRequest>,
    )
