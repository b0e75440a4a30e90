package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

/**
 * Registers this device of the customer for push messages; all fields are required.
 */
@JsonClass(generateAdapter = true)
data class RegistryRequest(
    val platform: String,
    val application: String,
    val appDeviceId: String,
    val customerUuid: String
)
