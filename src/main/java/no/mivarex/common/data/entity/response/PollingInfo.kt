/*
 * Polling target URL and interval, both non-null strings in JSON.
 */
package no.mivarex.common.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollingInfo(
    val url: String,
    val intervalSeconds: String
)
