/*
 * Request body with a single nullable id, read and written through Moshi.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceDetailsRequest(
    val id: String?,
)
