package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerDetailsPostalAddressGroup
import no.mivarex.minbank.models.aws.CustomerDetailsSourceOfAddress

/**
 * Postal address built by mapPostalAddresses. Country, postal code, its name, the first address
 * line and sourceOfAddress are required. Group, type, the second and third lines and objectId may
 * be null.
 */
data class CustomerDetailsPostalAddressDto(
    val postalAddressGroup: CustomerDetailsPostalAddressGroup?,
    val postalAddressCountry: String,
    val postalCodeName: String,
    val postalCode: String,
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String?,
    val postalAddressType: String?,
    val sourceOfAddress: CustomerDetailsSourceOfAddress,
    val changeableByCustomer: Boolean,
    val objectId: String?,
)
