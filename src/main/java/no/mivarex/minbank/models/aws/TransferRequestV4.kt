/*
 * Carries an amount, a debit and a credit account number, and an optional execution date and note.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class TransferRequestV4 (
    val amount: MoneyResponse,
    val debitAccountNumber: String,
    val creditAccountNumber: String,
    val requestedExecutionDate: LocalDate?,
    val note:String?
)
