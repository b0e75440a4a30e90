/*
 * Copies the bank reference and payment id of a PaymentUpdateResponse into a
 * PaymentUpdateResponseDto unchanged, nulls included.
 */
@file:JvmName("PaymentUpdateResponseDtoMapperKt")

package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.PaymentUpdateResponse

fun PaymentUpdateResponse.toPaymentUpdateResponseDto() = PaymentUpdateResponseDto(
    this.bankReferenceId,
    this.paymentId
)
