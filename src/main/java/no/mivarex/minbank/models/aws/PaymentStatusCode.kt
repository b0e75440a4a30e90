/*
 * Payment lifecycle states; Moshi reads and writes each by its @Json name, not by its constant
 * name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class PaymentStatusCode {
    @Json(name = "Preparing")
    PREPARING,
    @Json(name = "ReadyForAuthorize")
    READY_FOR_AUTHORIZE,
    @Json(name = "Authorizing")
    AUTHORIZING,
    @Json(name = "Succeeded")
    SUCCEEDED,
    @Json(name = "Failed")
    FAILED,
    @Json(name = "Cancelled")
    CANCELLED,
    @Json(name = "Pending")
    PENDING
}
