/*
 * Holds one electronic address; its adapter requires type, value and group, while objectId may be
 * null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsElectronicAddressResponse(
    val electronicAddressType: CustomerDetailsElectronicAddressType,
    val electronicAddressValue: String,
    val electronicAddressGroup: CustomerDetailsElectronicAddressGroup,
    val objectId: String?
)
