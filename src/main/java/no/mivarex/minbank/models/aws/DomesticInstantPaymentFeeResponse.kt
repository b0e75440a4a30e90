package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * The fee for sending a domestic payment as an instant payment.
 */
@JsonClass(generateAdapter = true)
data class DomesticInstantPaymentFeeResponse(
    val feeAmount: MoneyResponse
)
