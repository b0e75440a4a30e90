package app.inbox.model

import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus

/**
 * One inbox task as the tasks screen shows it: the formatted due date, its status, id, the url
 * that opens it for signing, and its title (TaskMappingKt builds it in this order).
 */
data class TaskItem(
    val dueDate: String,
    val status: TaskStatus,
    val id: String,
    val url: String,
    val title: String
)

/** The tasks of one load. */
data class TaskList(val tasks: List<TaskItem>)
