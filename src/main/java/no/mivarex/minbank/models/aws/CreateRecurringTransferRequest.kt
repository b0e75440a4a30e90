/*
 * Carries a recurring transfer between two accounts. It is a plain class rather than a data class,
 * so instances compare by identity and have no copy or componentN functions.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

@JsonClass(generateAdapter = true)
class CreateRecurringTransferRequest(
    val amount: MoneyResponse,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val frequency: AgreementFrequency,
    val message: String?,
    val requestedExecutionDate: LocalDate,
    val validToDate: LocalDate?,
)
