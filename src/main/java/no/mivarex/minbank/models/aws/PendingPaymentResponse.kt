package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The pending payments, each domestic or international.
 */
@JsonClass(generateAdapter = true)
data class PendingPaymentResponse(
    val data: List<PendingPaymentResponseData>
)
