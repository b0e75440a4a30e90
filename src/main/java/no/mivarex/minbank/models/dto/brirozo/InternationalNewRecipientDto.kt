/*
 * Input for a new international recipient, turned into a request by
 * toInternationalRecipientRequest.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalNewRecipientDto(
    val name: String,
    val address: InternationalRecipientAddressDto,
    val paymentCurrencyCode: String,
    val bankCountryCode: String,
    val accountInfo: List<InternationalReceiverAccountDto>
)
