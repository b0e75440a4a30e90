/*
 * Holds one API category with its endpoint list, HTTP code and delay, as a JSON record.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDebugData(
    val apiCategory: String,
    val apiEndpoints: List<String>,
    val httpCode: Int,
    val apiDelay: Long,
)
