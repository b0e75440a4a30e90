/*
 * Holds optional domestic and international payment responses, each defaulting to null when absent
 * from the JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingPaymentResponseData(
        val domestic: DomesticPaymentResponse? = null,
        val international: InternationalPaymentResponse? = null
)
