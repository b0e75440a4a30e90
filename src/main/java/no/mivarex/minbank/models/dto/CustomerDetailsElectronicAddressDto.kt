package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressGroup
import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressType

/**
 * Electronic address entry built by mapElectronicAddresses. Type and group reuse the response's
 * enum types, and objectId is the only field that may be null.
 */
internal data class CustomerDetailsElectronicAddressDto(
    val electronicAddressType: CustomerDetailsElectronicAddressType,
    val electronicAddressValue: String,
    val electronicAddressGroup: CustomerDetailsElectronicAddressGroup,
    val objectId: String?,
)
