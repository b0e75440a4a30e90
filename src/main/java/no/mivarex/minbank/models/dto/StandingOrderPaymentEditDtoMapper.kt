/*
 * Copies the authorization id and SCA flag from the edit response into the DTO, field by field.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.StandingOrderPaymentEditResponse

fun StandingOrderPaymentEditResponse.toStandingOrderPaymentEditDto() : StandingOrderPaymentEditDto{
    return StandingOrderPaymentEditDto(
        authorizationId = authorizationId,
        scaRequired = scaRequired
    )
}
