/*
 * Receiving bank of a saved recipient; only bankAddress is readable outside the class.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalReceiverBankDto(
    private val iban: String,
    private val bban: String,
    private val institutionName: String,
    val bankAddress: InternationalBankAddressDto,
    private val isSepa: Boolean
)
