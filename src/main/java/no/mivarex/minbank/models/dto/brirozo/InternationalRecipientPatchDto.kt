/*
 * Holds a recipient's id, name, account display, bank country and payment currency after a patch.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalRecipientPatchDto(
    val recipientId: String,
    val name: String,
    val displayAccountNumber: String,
    val bankCountryCode: String,
    val paymentCurrency: InternationalCurrencyDto
)
