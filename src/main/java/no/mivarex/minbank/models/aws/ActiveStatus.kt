/*
 * Three actions; IGNORE_LIMIT travels in JSON under the name IGNORLIMIT.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class ActiveStatus {
    STOP, REACTIVATE, @Json(name = "IGNORLIMIT") IGNORE_LIMIT
}
