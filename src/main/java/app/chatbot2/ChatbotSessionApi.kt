/*
 * Declares the Retrofit contract for starting a chatbot session: one suspend POST to the initiate
 * path, tagged with endpoint code SSCB.
 */
package app.chatbot2

import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse
import retrofit2.Response
import retrofit2.http.POST

interface ChatbotSessionApi {

    @POST("retail/chatbot/v1/sessions/initiate")
    @EndpointCode(code = "SSCB")
    suspend fun postInitiateChatbotSession(): Response<ChatbotSessionInitiateResponse>
}
