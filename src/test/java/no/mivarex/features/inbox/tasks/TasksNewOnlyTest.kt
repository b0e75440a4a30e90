/*
 * Checks how TasksViewModel turns the inbox's tasks answer into its unsigned-tasks state. A fake
 * ConversationFlows returns a fixed Resource from observeTasks. The Unconfined dispatcher lets the
 * state be read straight after construction without waiting. One case filters a mixed list by
 * status, and the other feeds an error Resource and reads the error state's code.
 */
package no.mivarex.features.inbox.tasks

import kotlinx.coroutines.flow.Flow
import app.inbox.model.TaskItem
import app.inbox.model.TaskList
import app.inbox.repository.ConversationFlows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus
import no.mivarex.common.data.repository.core.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource

/** The tasks screen lists only the tasks still to be signed (NEW), in the inbox's order; a failed load shows its error. */
@RunWith(RobolectricTestRunner::class)
class TasksNewOnlyTest {
    /**
     * Builds tasks that differ only in id and status, with the id also placed in the link's path,
     * so the assertions can identify tasks by id alone.
     */
    private fun task(id: String, status: TaskStatus) = TaskItem("01.02.2027", status, id, "https://bank.example/$id", id)

    @Test
    fun onlyNewTasksAreListed() {
        // Two NEW tasks (a, c) sit between a COMPLETED and an EXPIRED one, so the expected [a, c]
        // checks both the status filter and that the inbox's order is kept.
        val answer = TaskList(listOf(task("a", TaskStatus.NEW), task("b", TaskStatus.COMPLETED), task("c", TaskStatus.NEW), task("d", TaskStatus.EXPIRED)))

        val state = TasksViewModel(Dispatchers.Unconfined, inboxAnswering(Resource.success(answer))).uiState.value.unsignedTasksUiState
        assertEquals(listOf("a", "c"), ((state as TasksState.TasksSuccessState).unsignedTasks as List<TaskItem>).map { it.id })
    }

    /** A failure without the server's error code (no answer at all) still shows the error. */
    @Test
    fun aFailedLoadWithoutCodeShowsTheError() {
        val failed = Resource<TaskList>(Status.ERROR, null, Resource.ErrorCode.UnknownError(null, "tasks"))

        val state = TasksViewModel(Dispatchers.Unconfined, inboxAnswering(failed)).uiState.value.unsignedTasksUiState
        // An UnknownError with a null code must reach the error state as an empty string, not as
        // null.
        assertEquals("", (state as TasksState.TasksErrorState).code)
    }

    /**
     * Only observeTasks answers; the other flows are empty, so the result depends on no
     * conversation data.
     */
    private fun inboxAnswering(tasks: Resource<TaskList>) = object : ConversationFlows {
        override fun observeConversations(refresh: Boolean): Flow<*> = emptyFlow<Any>()
        override fun observeConversationMessages(conversationId: String, refresh: Boolean): Flow<*> = emptyFlow<Any>()
        override fun observeTasks(refresh: Boolean): Flow<*> = flowOf(tasks)
        override fun observeConversationMarkRead(conversationId: String): Flow<*> = emptyFlow<Any>()
    }
}
