package app.inbox

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.DataSourceCache
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationResponse
import no.mivarex.common.data.entity.response.inbox.messages.MessageResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse
import xx.z
import zx.a_2
import zx.f_2
import zx.p_2
import zx.s_2

/**
 * Each call pairs a relative path with a three-letter EndpointCode. The three reads carry
 * DataSourceCache. markConversationAsRead does not; it is marked NullableBodyResponse instead, and
 * its result is typed BaseResponse<Any?>, so callers must accept a null body.
 */
interface InboxService {
    /**
     * Inbox: Get all conversations
     */
    @f_2(value = "platform/inbox/v1/conversations")
    @EndpointCode(code = "ICS")
    @DataSourceCache
    suspend fun getAllConversations(): z<BaseResponse<List<ConversationResponse>>>

    /**
     * Inbox: Get messages from one conversation
     */
    @f_2(value = "platform/inbox/v1/conversations/{conversationId}/messages")
    @EndpointCode(code = "ICM")
    @DataSourceCache
    suspend fun getConversationMessages(
            @s_2(value = "conversationId") conversationId: String
    ): z<BaseResponse<List<MessageResponse>>>

    /**
     * Inbox: Get all tasks
     */
    @f_2(value = "task/v1/tasks")
    @EndpointCode(code = "IMT")
    @DataSourceCache
    suspend fun getTasks(): z<BaseResponse<TasksResponse>>

    /**
     * Inbox: Mark conversation as read
     */
    @p_2(value = "platform/inbox/v1/conversations/{conversationId}/read")
    @EndpointCode(code = "ICR")
    @NullableBodyResponse
    suspend fun markConversationAsRead(
            @s_2(value = "conversationId") conversationId: String,
            @a_2 conversationMarkReadRequest: ConversationMarkReadRequest
    ): z<BaseResponse<Any?>>
}
