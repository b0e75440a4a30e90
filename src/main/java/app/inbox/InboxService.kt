/*
 * Declares the inbox HTTP endpoints for Retrofit as suspend functions. Each returns the full
 * Response, so callers can check the status before reading the BaseResponse body. Paths are
 * resolved against the Retrofit base URL, and conversationId is substituted into the path. The
 * three GET reads carry DataSourceCache. The PUT mark-read call carries NullableBodyResponse
 * instead, matching its Any? data.
 */
package app.inbox

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.DataSourceCache
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest
import no.mivarex.common.data.entity.response.inbox.conversations.ConversationResponse
import no.mivarex.common.data.entity.response.inbox.messages.MessageResponse
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The annotations take effect only in the implementation Retrofit generates. InboxRepository
 * overrides these methods directly, so for it only the signatures must match.
 */
interface InboxService {
    /**
     * Inbox: Get all conversations
     */
    @GET(value = "platform/inbox/v1/conversations")
    @EndpointCode(code = "ICS")
    @DataSourceCache
    suspend fun getAllConversations(): Response<BaseResponse<List<ConversationResponse>>>

    /**
     * Inbox: Get messages from one conversation
     */
    @GET(value = "platform/inbox/v1/conversations/{conversationId}/messages")
    @EndpointCode(code = "ICM")
    @DataSourceCache
    suspend fun getConversationMessages(
            @Path(value = "conversationId") conversationId: String
    ): Response<BaseResponse<List<MessageResponse>>>

    /**
     * Inbox: Get all tasks
     */
    @GET(value = "task/v1/tasks")
    @EndpointCode(code = "IMT")
    @DataSourceCache
    suspend fun getTasks(): Response<BaseResponse<TasksResponse>>

    /**
     * Inbox: Mark conversation as read
     */
    @PUT(value = "platform/inbox/v1/conversations/{conversationId}/read")
    @EndpointCode(code = "ICR")
    @NullableBodyResponse
    suspend fun markConversationAsRead(
            @Path(value = "conversationId") conversationId: String,
            @Body conversationMarkReadRequest: ConversationMarkReadRequest
    ): Response<BaseResponse<Any?>>
}
