/*
 * Holds one search hit: amount, text, date, account and transaction ids, display type and status;
 * only reservationId may be absent or null.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSearchResult(
    val amount: MoneyResponse,
    val displayText: String,
    val displayDate: LocalDate,
    val accountIdentifier: String,
    val transactionId: String,
    val reservationId: String?,
    val transactionType: TransactionDisplayType,
    val displayStatus: TransactionStatus
)
