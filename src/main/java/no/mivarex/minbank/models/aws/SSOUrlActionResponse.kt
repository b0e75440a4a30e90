/*
 * Three required strings; Moshi reads and writes it through SSOUrlActionResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSOUrlActionResponse(
	val host: String,
	val startPage: String,
	val buttonText: String
)
