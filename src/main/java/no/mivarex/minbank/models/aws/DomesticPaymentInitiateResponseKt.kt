/*
 * Maps the response to its DTO and adds the immediatePayment flag supplied by the caller. The
 * arguments are positional, so they must follow the DTO constructor's parameter order.
 */
@file:JvmName("DomesticPaymentInitiateResponseKt")

package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.DomesticPaymentInitiateResponseDto

fun DomesticPaymentInitiateResponse.toDomesticPaymentInitiateResponseDto(
    immediatePayment: Boolean
) = DomesticPaymentInitiateResponseDto(
    this.authorizationId,
    this.transactionStatus,
    immediatePayment,
    this.paymentId
)
