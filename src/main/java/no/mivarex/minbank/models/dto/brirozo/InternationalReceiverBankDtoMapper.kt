/*
 * Converts a receiving bank response into InternationalReceiverBankDto; scalars are copied, the
 * address goes through toBankAddressDto, and no BIC is carried.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalReceiverBankResponse

fun InternationalReceiverBankResponse.toInternationalReceiverBankDto(): InternationalReceiverBankDto {
    return InternationalReceiverBankDto(
        iban = iban,
        bban = bban,
        institutionName = institutionName,
        bankAddress = bankAddress.toBankAddressDto(),
        isSepa = isSepa
    )
}
