/*
 * Maps a recipient list response item to its parcelable DTO. It copies the id, name and account
 * number and converts the currency with toCurrencyDto.
 */
@file:JvmName("InternationalRecipientsitemDtoMapperKt")

package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientsItemResponse

fun InternationalRecipientsItemResponse.toItemDto() =
    InternationalRecipientsItemDto(
        recipientId = recipientId,
        name = name,
        displayAccountNumber = displayAccountNumber,
        paymentCurrency = paymentCurrency.toCurrencyDto()
    )
