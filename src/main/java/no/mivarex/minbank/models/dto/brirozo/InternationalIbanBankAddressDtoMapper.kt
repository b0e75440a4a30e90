/*
 * Copies an IBAN bank address response's address line and country name into its Parcelable DTO.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalIbanBankAddress

fun InternationalIbanBankAddress.toIbanBankAddressDto() =
    InternationalIbanBankAddressDto(addressLine1, countryName)
