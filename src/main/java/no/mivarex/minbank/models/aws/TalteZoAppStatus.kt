/*
 * Application lifecycle states; each @Json name is the exact JSON string read and written for that
 * constant.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class TalteZoAppStatus {
    @Json(name = "New")
    NEW,

    @Json(name = "WaitingForEsigning")
    WAITING_FOR_E_SIGNING,

    @Json(name = "WaitingForPrime")
    WAITING_FOR_PRIME,

    @Json(name = "Completed")
    COMPLETED,

    @Json(name = "Failed")
    FAILED,

    @Json(name = "Cancelled")
    CANCELLED;
}
