package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the approved recurring payment agreement.
 */
@JsonClass(generateAdapter = true)
data class RecurringPaymentApproveResponse(
    val agreementId: String
)
