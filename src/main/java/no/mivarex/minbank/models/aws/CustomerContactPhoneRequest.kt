/*
 * Request body that carries a customer contact phone, in which only phoneNumber is required. When
 * the other fields are omitted, the prefix becomes "47", the country code "NO", the group PRIMARY
 * and the type MOBILE.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerContactPhoneRequest(
    val phone: ContactPhone,
) {
        @JsonClass(generateAdapter = true)
        data class ContactPhone(
        val phoneCountryPrefix: String = "47",
        val phoneCountryCode: String = "NO",
        val phoneGroup: CustomerDetailsPhoneGroup = CustomerDetailsPhoneGroup.PRIMARY,
        val phoneNumber: String,
        val phoneType: CustomerDetailsPhoneType = CustomerDetailsPhoneType.MOBILE,
    )
}
