/*
 * Payment initiation result; only authorizationId is readable outside the class.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalPaymentInitiateDto(
    private val paymentId: String,
    val authorizationId: String
)
