/*
 * A data class that Moshi's generated adapter maps from JSON. Only note is nullable; every other
 * field, including the nested money and bank number objects, is required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DirectDebitOtherBanksAgreementResponse(
    val amountTransactionLimit: MoneyResponse,
    val bankCode: String,
    val bankName: String,
    val bankNumber: BankNumberResponse,
    val beneficiaryName: String,
    val cid: String,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val note: String?,
    val status: DirectDebitStatus
)
