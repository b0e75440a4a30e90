/*
 * Converts an IBAN lookup response into InternationalIbanDetailsDto, copying scalar fields as they
 * are and converting the nested bank address through toIbanBankAddressDto.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalIbanDetailsResponse

fun InternationalIbanDetailsResponse.toInternationalIbanDetailsDto(): InternationalIbanDetailsDto {
    return InternationalIbanDetailsDto(
        iban = iban,
        bban = bban,
        bic = bic,
        institutionName = institutionName,
        bankAddress = bankAddress.toIbanBankAddressDto(),
        isSepa = isSepa
    )
}
