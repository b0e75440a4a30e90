/*
 * Carries the fields of a payment edit: four required values and five optional ones that default
 * to null when left out.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class PaymentEditRequest(
    val amount: MoneyResponse,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val requestedExecutionDate: LocalDate,
    val cid: String? = null,
    val message: String? = null,
    val onBehalfOf: String? = null,
    val receiptInfo: ReceiptInfo? = null,
    val status: ActiveStatus? = null
)
