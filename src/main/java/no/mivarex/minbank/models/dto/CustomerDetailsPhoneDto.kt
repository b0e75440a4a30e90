package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.CustomerDetailsPhoneGroup
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneType

/**
 * Phone entry built by mapPhones. Prefix and number stay in separate fields, and only objectId may
 * be null.
 */
internal data class CustomerDetailsPhoneDto(
    val phoneType: CustomerDetailsPhoneType,
    val phoneNumber: String,
    val phoneGroup: CustomerDetailsPhoneGroup,
    val phoneCountryPrefix: String,
    val objectId: String?,
)
