/*
 * Declares four message type constants that Moshi's enum handling matches against JSON values by
 * name.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InternationalMessageType {
    UNKNOWN,
    INFO,
    WARNING,
    ERROR
}
