/*
 * Holds a URL together with its UrlType, as read from JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceUrlResponse(
    val type: UrlType,
    val url: String
)
