/*
 * Converts a recipient patch response into its DTO, copying each field and mapping the payment
 * currency through toCurrencyDto.
 */
@file:JvmName("InternationalRecipientPatchMapperKt")

package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPatchResponse

fun InternationalRecipientPatchResponse.toPatchDto() =
    InternationalRecipientPatchDto(
        recipientId = recipientId,
        name = name,
        displayAccountNumber = displayAccountNumber,
        bankCountryCode = bankCountryCode,
        paymentCurrency = paymentCurrency.toCurrencyDto()
    )
