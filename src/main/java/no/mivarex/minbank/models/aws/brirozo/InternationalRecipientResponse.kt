/*
 * Holds one international payment recipient for Moshi JSON conversion: id, account entries,
 * display account number, payment currency, name, address and receiving bank.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalRecipientResponse(
    val recipientId: String,
    val accountInfo: List<ReceiverAccountResponse>,
    val displayAccountNumber: String,
    val paymentCurrency: InternationalCurrencyResponse,
    val name: String,
    val address: InternationalRecipientAddress,
    val receiverBank: InternationalReceiverBankResponse
)
