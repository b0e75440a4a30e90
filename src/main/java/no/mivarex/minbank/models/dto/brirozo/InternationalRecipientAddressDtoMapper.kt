/*
 * Converts recipient addresses both ways between the DTO and the backend model, field for field.
 * Nulls in the optional address lines and country name pass through unchanged.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientAddress

/**
 * Called when building a new recipient request from InternationalNewRecipientDto.
 */
fun InternationalRecipientAddressDto.toInternationalRecipientAddress(): InternationalRecipientAddress {
    return InternationalRecipientAddress(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        countryName = countryName,
        countryCode = countryCode
    )
}

/**
 * Called when mapping a fetched recipient response into InternationalRecipientDto.
 */
fun InternationalRecipientAddress.toInternationalRecipientAddressDto(): InternationalRecipientAddressDto {
    return InternationalRecipientAddressDto(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        countryName = countryName,
        countryCode = countryCode
    )
}
