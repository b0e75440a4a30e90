/*
 * Icon reference: a required eufemiaKey string and an optional url.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(val eufemiaKey: String, val url: String?)
