package app.inbox

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nd.t_2
import nd.x_2
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationResponse
import no.mivarex.common.data.entity.response.inbox.messages.MessageResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TaskResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse
import rawdata.ConstantsHolder
import app.resources.ResourceProvider
import xx.z
import strings.StringLookup as ah_2
import java.io.IOException
import java.nio.charset.Charset

/**
 * Serves inbox data from bundled raw JSON resources.
 */
class InboxRepository(
    private val resourceReader: ResourceProvider,
    private val moshi: t_2,
    private val dispatcherIo: CoroutineDispatcher
) : InboxService {

    /**
     * Builds a List<T> type for the adapter and returns its result unchanged. A null result
     * reaches the caller: getTasks turns it into an empty list, while the other reads pass it on
     * as data.
     */
    private fun <T> parseList(c: Class<T>, string: String): List<T>? {
        val listType = x_2.j(List::class.java, c)
        val adapter = moshi.d<List<T>>(listType)
        return adapter.b(string)
    }

    /**
     * Reads the whole raw resource on dispatcherIo. The buffer is sized from available(), so the
     * resource is read in one pass.
     */
    private suspend fun readRawResource(
        i: Int,
        resourceProvider: ResourceProvider
    ): String = withContext(dispatcherIo) {
        // Starts empty, so an IOException leaves "" as the return value and parseList then
        // receives an empty string.
        var result = ""
        try {
            val inputStream = resourceProvider.openRawResource2(i)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName(ah_2.a(12332))
            result = String(buffer, charset)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        result
    }

    override suspend fun getAllConversations(): z<BaseResponse<List<ConversationResponse>>> {
        val result =
            parseList(ConversationResponse::class.java, readRawResource(ConstantsHolder.conversations, resourceReader))
        return z.j(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    override suspend fun getConversationMessages(conversationId: String): z<BaseResponse<List<MessageResponse>>> {
        // conversationId is ignored, so every conversation returns the same bundled message list.
        val result = parseList(MessageResponse::class.java, readRawResource(ConstantsHolder.messages, resourceReader))
        return z.j(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    /**
     * Falls back to an empty list, so TasksResponse never holds a null task list.
     */
    override suspend fun getTasks(): z<BaseResponse<TasksResponse>> {
        val parsedList = parseList(TaskResponse::class.java, readRawResource(ConstantsHolder.tasks, resourceReader))
            ?: emptyList()
        val result = TasksResponse(
            tasks = parsedList
        )
        return z.j(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    /**
     * Changes nothing. The id and request are ignored, and the data is always Unit.
     */
    override suspend fun markConversationAsRead(
        conversationId: String,
        conversationMarkReadRequest: ConversationMarkReadRequest
    ): z<BaseResponse<Any?>> {
        return z.j(
            BaseResponse(
                data = Unit,
                null,
                null
            )
        )
    }
}
