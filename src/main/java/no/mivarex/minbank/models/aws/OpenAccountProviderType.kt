/*
 * Two provider types that Moshi reads and writes as "Internal" and "External".
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class OpenAccountProviderType {
    @Json(name = "Internal")
    INTERNAL,

    @Json(name = "External")
    EXTERNAL
}
