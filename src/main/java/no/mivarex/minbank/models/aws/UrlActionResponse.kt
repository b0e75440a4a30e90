/*
 * Pairs a required URL with the required text for its button.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlActionResponse(val url: String, val buttonText: String)
