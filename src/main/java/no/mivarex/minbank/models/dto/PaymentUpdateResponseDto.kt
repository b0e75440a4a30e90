/*
 * Result of a payment update: a private bank reference and a nullable payment id.
 */
package no.mivarex.minbank.models.dto

data class PaymentUpdateResponseDto(
    private val bankReferenceId: String?,
    val paymentId: String?
)
