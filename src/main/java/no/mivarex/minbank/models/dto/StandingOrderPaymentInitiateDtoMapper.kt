/*
 * Copies the three fields of an initiate response into a StandingOrderPaymentInitiateDto
 * unchanged.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.StandingOrderPaymentInitiateResponse

fun StandingOrderPaymentInitiateResponse.toStandingOrderPaymentInitiateDto(): StandingOrderPaymentInitiateDto {
    return StandingOrderPaymentInitiateDto(
        transactionStatus = this.transactionStatus,
        agreementId = this.agreementId,
        authorizationId = this.authorizationId
    )
}
