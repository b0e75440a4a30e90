/*
 * Holds one endpoint's category, HTTP code and delay as a JSON record.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSharedPrefsData(
    val apiCategory: String,
    val apiEndpoint: String,
    val httpCode: Int,
    val apiDelay: Long,
)
