package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * beneficiaryName, cid, message and validToDate may be null; the other fields are required.
 */
@JsonClass(generateAdapter = true)
data class CreatePaymentStandingOrderRequest(
    val amount: MoneyResponse,
    val beneficiaryName: String?,
    val cid: String?,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val frequency: AgreementFrequency,
    val message: String?,
    val requestedExecutionDate: LocalDate,
    val validToDate: LocalDate?
)
