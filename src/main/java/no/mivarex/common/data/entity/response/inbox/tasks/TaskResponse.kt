/*
 * Holds one task's data as read from JSON: eleven non-null properties, including its status, a tag
 * list and the mandatory and skippable flags.
 */
package no.mivarex.common.data.entity.response.inbox.tasks

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus

@JsonClass(generateAdapter = true)
data class TaskResponse(
    val created: String,
    val description: String,
    val dueDate: String,
    val mandatory: Boolean,
    val namespace: String,
    val skippable: Boolean,
    val status: TaskStatus,
    val tags: List<String>,
    val taskId: String,
    val taskUrl: String,
    val title: String
)
