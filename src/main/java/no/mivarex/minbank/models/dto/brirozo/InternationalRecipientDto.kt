/*
 * Saved international recipient built by toInternationalRecipientDto, holding nested account
 * entries, currency, address and receiving bank.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalRecipientDto(
    val recipientId: String,
    val displayAccountNumber: String,
    val accountInfo: List<InternationalReceiverAccountDto>,
    val paymentCurrency: InternationalCurrencyDto,
    val name: String,
    val address: InternationalRecipientAddressDto,
    val receiverBank: InternationalReceiverBankDto
)
