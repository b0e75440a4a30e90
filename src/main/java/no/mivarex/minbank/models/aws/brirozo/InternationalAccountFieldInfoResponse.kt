/*
 * Pairs an info message with its message type for one account field.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalAccountFieldInfoResponse(
    val message: String,
    val messageType: InternationalMessageType
)
