/*
 * Request body that carries a customer contact email as one electronic address. Its group and type
 * default to PRIMARY and EMAIL, so electronicAddressValue is the only field a caller must supply.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerContactEmailRequest(
    val electronicAddress: ContactElectronicAddress,
) {
    @JsonClass(generateAdapter = true)
    data class ContactElectronicAddress(
        val electronicAddressGroup: CustomerDetailsElectronicAddressGroup = CustomerDetailsElectronicAddressGroup.PRIMARY,
        val electronicAddressType: CustomerDetailsElectronicAddressType = CustomerDetailsElectronicAddressType.EMAIL,
        val electronicAddressValue: String,
    )
}
