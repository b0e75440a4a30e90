/*
 * Limit status values; the JSON text NOTBLOCKED maps to NOT_BLOCKED, and the others map by
 * constant name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class CardUsageLimitStatus {
    BLOCKED,

    @Json(name = "NOTBLOCKED")
    NOT_BLOCKED,

    UNKNOWN
}
