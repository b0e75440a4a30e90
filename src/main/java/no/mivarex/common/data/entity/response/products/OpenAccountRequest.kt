package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass

/**
 * Asks to open an account of the given type.
 */
@JsonClass(generateAdapter = true)
data class OpenAccountRequest(
    val accountType: String
)
