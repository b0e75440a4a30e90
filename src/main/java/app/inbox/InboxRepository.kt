/*
 * Answers every inbox call locally. readRawResource loads a bundled resource on the IO dispatcher,
 * and parseList turns that text into a typed list with Moshi. Each public method pairs those two
 * steps for its resource and wraps the result in a Retrofit success response, with BaseResponse's
 * two other fields null. No method here builds an error response.
 */
package app.inbox

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationResponse
import no.mivarex.common.data.entity.response.inbox.messages.MessageResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TaskResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse
import constants.ConstantsHolder
import app.resources.ResourceProvider
import retrofit2.Response
import strings.StringLookup
import java.io.IOException
import java.nio.charset.Charset

/**
 * Serves inbox data from bundled raw JSON resources.
 */
class InboxRepository(
    private val resourceReader: ResourceProvider,
    private val moshi: Moshi,
    private val dispatcherIo: CoroutineDispatcher
) : InboxService {

    /**
     * The List<T> type has to be built at runtime because generic arguments are erased. The
     * nullable result from fromJson is passed straight back to callers.
     */
    private fun <T> parseList(c: Class<T>, string: String): List<T>? {
        val listType = Types.newParameterizedType(List::class.java, c)
        val adapter = moshi.adapter<List<T>>(listType)
        return adapter.fromJson(string)
    }

    /**
     * Runs on the injected dispatcher. On an IOException the stack trace is printed and the
     * initial empty string is returned to the parser instead.
     */
    private suspend fun readRawResource(
        i: Int,
        resourceProvider: ResourceProvider
    ): String = withContext(dispatcherIo) {
        var result = ""
        try {
            val inputStream = resourceProvider.openRawResource2(i)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName(StringLookup.a(12332))
            result = String(buffer, charset)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        result
    }

    override suspend fun getAllConversations(): Response<BaseResponse<List<ConversationResponse>>> {
        val result =
            parseList(ConversationResponse::class.java, readRawResource(ConstantsHolder.conversations, resourceReader))
        return Response.success(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    override suspend fun getConversationMessages(conversationId: String): Response<BaseResponse<List<MessageResponse>>> {
        val result = parseList(MessageResponse::class.java, readRawResource(ConstantsHolder.messages, resourceReader))
        return Response.success(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    override suspend fun getTasks(): Response<BaseResponse<TasksResponse>> {
        // A null parse becomes an empty task list, so data is never null here. The conversation
        // and message calls pass a null list through unchanged.
        val parsedList = parseList(TaskResponse::class.java, readRawResource(ConstantsHolder.tasks, resourceReader))
            ?: emptyList()
        val result = TasksResponse(
            tasks = parsedList
        )
        return Response.success(
            BaseResponse(
                data = result,
                null,
                null
            )
        )
    }

    override suspend fun markConversationAsRead(
        conversationId: String,
        conversationMarkReadRequest: ConversationMarkReadRequest
    ): Response<BaseResponse<Any?>> {
        // Reads nothing and reports success with Unit as data.
        return Response.success(
            BaseResponse(
                data = Unit,
                null,
                null
            )
        )
    }
}
