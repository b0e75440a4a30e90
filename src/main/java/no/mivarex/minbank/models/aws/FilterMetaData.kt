/*
 * Holds one filter value, its display texts and count; displayLabel may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterMetaData(
    val key: String,
    val displayValue: String,
    val displayLabel: String?,
    val count: Int
)
