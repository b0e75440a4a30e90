package no.mivarex.common.data.entity.response.clientlogger

import com.squareup.moshi.JsonClass

/**
 * The log entries sent to the client log, each a map of field name to value.
 */
@JsonClass(generateAdapter = true)
data class ClientLoggerRequest(
    val data: List<Map<String, String>>
)
