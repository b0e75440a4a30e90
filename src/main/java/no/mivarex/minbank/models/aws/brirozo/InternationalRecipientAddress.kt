/*
 * Models a recipient address: addressLine1 and countryCode are non-null, while the other three
 * fields may be null.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalRecipientAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String?,
    val countryName: String?,
    val countryCode: String,
    )
