/*
 * Holds one insurance catalogue entry: display texts, an Icon, an event name, an SSO path, a
 * fallback URL and an InsuranceAuthType. Every property is non-nullable.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCatalogueResponse(
    val id: String,
    val title: String,
    val icon: Icon,
    val subtitle: String,
    val eventName: String,
    val ssoPath: String,
    val fallbackUrl: String,
    val authenticationType: InsuranceAuthType
)
