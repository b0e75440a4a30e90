/*
 * Holds whether blocking and unblocking are allowed, plus an optional performedBy and timestamp.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockingInfo(
    val blockAllowed: Boolean,
    val performedBy: String?,
    val timestamp: String?,
    val unblockAllowed: Boolean
)
