/*
 * Holds one customer phone entry; only objectId may be null, so the other four fields are
 * required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDetailsPhoneResponse(
    val phoneType: CustomerDetailsPhoneType,
    val phoneNumber: String,
    val phoneGroup: CustomerDetailsPhoneGroup,
    val phoneCountryPrefix: String,
    val objectId: String?,
)
