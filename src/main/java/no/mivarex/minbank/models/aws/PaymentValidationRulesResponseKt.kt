/*
 * Maps the JSON response model to its DTO field by field. A null cidList becomes an empty list, so
 * the DTO always receives a list, and each CidDetails is converted with toCidDetailsDto.
 */
@file:JvmName("PaymentValidationRulesResponseKt")

package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.CidDetailsDto
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto

fun PaymentValidationRulesResponse.toPaymentValidationRulesDto() = PaymentValidationRulesDto(
    cidRejectionCode=cidRejectionCode,
    beneficiaryName=beneficiaryName,
    cidList=(cidList ?: emptyList()).map { it.toCidDetailsDto() },
    ocrState=ocrState,
    creditAccountNumber=creditAccountNumber
)

fun CidDetails.toCidDetailsDto() = CidDetailsDto(cidValidation=cidValidation, cidLength=cidLength)
