/*
 * Holds a payment's transfer amount and execution date; Moshi reads and writes it through
 * PaymentInfoResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class PaymentInfoResponse(
    val transferAmount: MoneyResponse,
    val executionDate: LocalDate
)
