/*
 * Copies the payment and authorization IDs from the initiation response into
 * InternationalPaymentInitiateDto, with no checks or changes.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateResponse

fun InternationalPaymentInitiateResponse.toInternationalPaymentInitiateDto(): InternationalPaymentInitiateDto {
    return InternationalPaymentInitiateDto(
        paymentId = paymentId,
        authorizationId = authorizationId
    )
}
