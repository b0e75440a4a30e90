/*
 * Turns the repository's task stream into screen state. Creating the view model starts collection,
 * each Resource emission is mapped to a TasksState, and the result is written into the
 * MutableStateFlow that the UI reads through uiState. Only tasks with status NEW reach the success
 * state.
 */
package no.mivarex.features.inbox.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.inbox.repository.ConversationFlows
import app.inbox.model.TaskItem
import app.inbox.model.TaskList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus
import no.mivarex.common.data.repository.core.Status
import no.mivarex.features.inbox.tasks.TasksState.TasksErrorState
import no.mivarex.features.inbox.tasks.TasksState.TasksLoadingState
import no.mivarex.features.inbox.tasks.TasksState.TasksSuccessState
import status.Resource

class TasksViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val inboxRepository: ConversationFlows
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(TasksScreenUiState.EMPTY)
    val uiState: StateFlow<TasksScreenUiState> = mutableUiState

    init {
        loadTasks()
    }

    /**
     * Each call launches another collector on ioDispatcher. Earlier collectors are not cancelled
     * here, so repeated calls can leave several writing to the same state.
     */
    fun loadTasks(performLoading: Boolean = false) {
        viewModelScope.launch(ioDispatcher) {
            inboxRepository.observeTasks(performLoading)
                .onEach { applyState(it as Resource<TaskList>) }
                .collect()
        }
    }

    private fun applyState(taskResults: Resource<TaskList>) {
        // update applies the change atomically, so emissions from different collectors do not lose
        // each other's copy, and only unsignedTasksUiState is replaced.
        mutableUiState.update { state ->
            state.copy(unsignedTasksUiState = buildUiState(taskResults))
        }
    }

    private fun buildUiState(taskResults: Resource<TaskList>): TasksState =
        when (taskResults.status) {
            Status.LOADING -> {
                TasksLoadingState.INSTANCE
            }
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                // Null data or a null task list yields an empty list. For example, three tasks
                // with one NEW give a one-item list.
                val unsignedTasks = filterNewTasks(taskResults.data?.tasks)
                TasksSuccessState(unsignedTasks, TasksDimensionIds.secondDimension, TasksDimensionIds.thirdDimension)
            }
            Status.ERROR -> {
                // A missing error code becomes an empty string.
                TasksErrorState(SlotConstants.tasksErrorTitle, SlotConstants.tasksErrorMessage, taskResults.errorCode?.code.orEmpty())
            }
        }

    private fun filterNewTasks(tasks: List<TaskItem>?) = tasks?.filter { it.status == TaskStatus.NEW } ?: listOf()
}
