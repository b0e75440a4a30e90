/*
 * Holds an international payment order that its generated Moshi adapter reads from and writes to
 * JSON; the three properties that default to null may be left out of the JSON.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPaymentRequest(
    val messageToReceiver: String,
    val executionDate: String,
    val declarationCode: String?,
    val declarationMessage: String? = null,
    val debitAccountNumber: String,
    val amount: MoneyRequest,
    val targetCurrency: String,
    val agreementWithMarketsId: String? = null,
    val exchangeRate: String? = null
)
