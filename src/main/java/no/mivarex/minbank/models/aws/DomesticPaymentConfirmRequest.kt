/*
 * Carries one non-nullable Boolean flag, immediatePayment, serialized by a Moshi-generated
 * adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DomesticPaymentConfirmRequest(val immediatePayment: Boolean)
