package no.mivarex.minbank.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; licenseUrl is named license_url on the wire.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyLicenses(
    val license: String,
    @Json(name = "license_url")
    val licenseUrl: String
)
