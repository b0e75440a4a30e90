/*
 * Generic envelope holding an optional payload plus optional pagination and polling details.
 */
package no.mivarex.common.data.entity.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val data: T?,
    val pagination: Pagination? = null,
    val pollingInfo: PollingInfo? = null
)
