/*
 * Pairs an eufemiaKey string with a url that may be null.
 */
package no.mivarex.minbank.models.dto

data class IconDto(
    val eufemiaKey: String,
    val url: String?,
)
