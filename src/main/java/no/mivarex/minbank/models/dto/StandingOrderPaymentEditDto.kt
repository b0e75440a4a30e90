/*
 * Holds the authorization id and SCA flag returned from editing a standing-order payment.
 */
package no.mivarex.minbank.models.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandingOrderPaymentEditDto(
    val authorizationId: String,
    val scaRequired: Boolean
)
