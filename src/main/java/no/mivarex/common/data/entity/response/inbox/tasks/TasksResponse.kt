package no.mivarex.common.data.entity.response.inbox.tasks

import com.squareup.moshi.JsonClass

/**
 * The inbox tasks; the list is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class TasksResponse(
    val tasks: List<TaskResponse>
)
