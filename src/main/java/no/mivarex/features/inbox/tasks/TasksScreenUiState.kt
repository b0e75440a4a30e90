/*
 * Wraps a single TasksState for the screen; EMPTY starts it in the idle state.
 */
package no.mivarex.features.inbox.tasks

import no.mivarex.features.inbox.tasks.TasksState.TasksIdleState

data class TasksScreenUiState(
    val unsignedTasksUiState: TasksState
) {
    companion object {
        val EMPTY = TasksScreenUiState(TasksIdleState.INSTANCE)
    }
}
