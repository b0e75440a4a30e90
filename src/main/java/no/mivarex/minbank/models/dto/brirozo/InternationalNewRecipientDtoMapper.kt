/*
 * Builds the outgoing request for a new international recipient from InternationalNewRecipientDto.
 * Name and codes are copied as they are; the address goes through toInternationalRecipientAddress
 * and the account entries through toReceiverAccountRequestList.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest
import no.mivarex.minbank.models.aws.brirozo.ReceiverAccountRequest

fun InternationalNewRecipientDto.toInternationalRecipientRequest(): InternationalRecipientRequest {
    return InternationalRecipientRequest(
        name = name,
        address = address.toInternationalRecipientAddress(),
        paymentCurrencyCode = paymentCurrencyCode,
        bankCountryCode = bankCountryCode,
        accountInfo = accountInfo.toReceiverAccountRequestList()
    )
}

/**
 * Keeps list order and size, so an empty list maps to an empty list.
 */
fun List<InternationalReceiverAccountDto>.toReceiverAccountRequestList(): List<ReceiverAccountRequest> {
    return map {
        ReceiverAccountRequest(
            key = it.key,
            value = it.value
        )
    }
}
