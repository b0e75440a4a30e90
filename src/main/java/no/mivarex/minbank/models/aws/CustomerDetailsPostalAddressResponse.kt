/*
 * Holds one customer postal address. Country, postal code name, postal code, first address line,
 * source and changeableByCustomer are required; group, the second and third lines, type and
 * objectId may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsPostalAddressResponse(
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
