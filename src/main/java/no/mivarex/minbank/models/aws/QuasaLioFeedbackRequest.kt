/*
 * Carries amount, credit account number, execution date, cid and documentId for Moshi; documentId
 * is the only non-nullable property.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class QuasaLioFeedbackRequest(
    val amount: MoneyResponse?,
    val creditAccountNumber: String?,
    val requestedExecutionDate: LocalDate?,
    val cid: String?,
    val documentId: String
)
