/*
 * Copies an international bank address response into its Parcelable DTO, field for field.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalBankAddress

fun InternationalBankAddress.toBankAddressDto() =
    InternationalBankAddressDto(addressLine1, countryName, countryCode)
