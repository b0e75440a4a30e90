/*
 * One third-party project with optional description and URL and its licenses; generateAdapter
 * pairs it with ThirdPartyItemJsonAdapter.
 */
package no.mivarex.minbank.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyItem(
    val project: String,
    val description: String?,
    val url: String?,
    val licenses: List<ThirdPartyLicenses>
)
