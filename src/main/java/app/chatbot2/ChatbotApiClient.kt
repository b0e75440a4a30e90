/*
 * Serves the chatbot session-initiate call from a bundled raw resource rather than over the
 * network. postInitiateChatbotSession reads the resource given by
 * ConstantsHolder.chatbotSessionResId on the IO dispatcher and decodes the bytes with a charset
 * named through StringLookup. It then parses the text with Moshi into
 * ChatbotSessionInitiateResponse and wraps it in a Retrofit Response. An IOException while reading
 * is printed and yields an empty string.
 */
package app.chatbot2

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.common.data.entity.response.chatbot.ChatbotSessionInitiateResponse
import app.resources.ResourceProvider
import constants.ConstantsHolder
import retrofit2.Response
import strings.StringLookup
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class ChatbotApiClient(private val api: ResourceProvider, private val moshi: Moshi,
                       private val dispatcherIo: CoroutineDispatcher) : ChatbotSessionApi  {

    private fun <T> Moshi.fromJson(classz: Class<T>, json: String): T? {
        return adapter(classz).fromJson(json)
    }

    private suspend fun readRawResource(
        res_id: Int,
        api: ResourceProvider
    ) = withContext(dispatcherIo) {
        try {
            val inputStream: InputStream = api.openRawResource(res_id)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName(StringLookup.lookup(8742)))
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override suspend fun postInitiateChatbotSession(): Response<ChatbotSessionInitiateResponse> {
        val stringContent = readRawResource(ConstantsHolder.chatbotSessionResId, api)
        // The result is always wrapped with Response.success, so callers get a successful response
        // even when the parsed body is null.
        return Response.success(moshi.fromJson(ChatbotSessionInitiateResponse::class.java, stringContent))
    }
}
