/*
 * Converts a fetched recipient response into InternationalRecipientDto. ID, display number and
 * name are copied; account entries, payment currency, address and receiving bank each go through
 * their own mapper, so a change to one nested shape belongs in that mapper.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientResponse
import no.mivarex.minbank.models.aws.brirozo.ReceiverAccountResponse

fun InternationalRecipientResponse.toInternationalRecipientDto(): InternationalRecipientDto {
    return InternationalRecipientDto(
        recipientId = recipientId,
        displayAccountNumber = displayAccountNumber,
        accountInfo = accountInfo.toReceiverAccountDtoList(),
        paymentCurrency = paymentCurrency.toCurrencyDto(),
        name = name,
        address = address.toInternationalRecipientAddressDto(),
        receiverBank = receiverBank.toInternationalReceiverBankDto()
    )
}

/**
 * Keeps order and size, the reverse of toReceiverAccountRequestList.
 */
fun List<ReceiverAccountResponse>.toReceiverAccountDtoList(): List<InternationalReceiverAccountDto> {
    return map {
        InternationalReceiverAccountDto(
            key = it.key,
            value = it.value
        )
    }
}
