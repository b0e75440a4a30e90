/*
 * Request body with a required tag and an optional description, null when omitted.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTagRequest(
    val tag: String,
    val description: String? = null
)
