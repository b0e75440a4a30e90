/*
 * Request body for starting a domestic payment, which Moshi converts through
 * DomesticPaymentInitiateRequestJsonAdapter. performLogicalDuplicateCheck falls back to true only
 * when its key is absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DomesticPaymentInitiateRequest(
    val amount: MoneyResponse,
    val beneficiaryName: String,
    val cid: String?,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val immediatePayment: Boolean,
    val message: String?,
    val performLogicalDuplicateCheck: Boolean? = true,
    val requestedExecutionDate: LocalDate
)
