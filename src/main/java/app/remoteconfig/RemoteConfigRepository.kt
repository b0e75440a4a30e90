/*
 * Serves remote config from bundled raw JSON resources, implementing the same interface as the
 * network service. Each getter reads its resource through readRawText on the injected IO
 * dispatcher, parses it with Moshi and wraps the result in a successful Retrofit Response.
 */
package app.remoteconfig

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import app.resources.ResourceProvider
import constants.ConstantsHolder
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response
import strings.StringLookup
import java.io.IOException
import java.nio.charset.Charset

class RemoteConfigRepository
constructor(
    private val rawSource: ResourceProvider,
    private val moshi: Moshi,
    private val dispatcherIo: CoroutineDispatcher
) : RemoteConfigService {

    // Returns an untyped nullable value, so callers cast it to the class they asked for.
    private fun parseJson(valueClass: Class<*>, jsonString: String) = moshi.adapter(valueClass).fromJson(jsonString)

    // Reads the whole raw resource as text on the IO dispatcher; an empty string on failure
    private suspend fun ResourceProvider.readRawText(resId: Int): String = withContext(dispatcherIo) {
        var text = ""

        try {
            val inputReader = this@readRawText.openRawResource(resId)
            val bytes = ByteArray(inputReader.available())

            inputReader.read(bytes)
            inputReader.close()
            // Decodes the bytes with the charset whose name comes from the string lookup.
            text = String(bytes, Charset.forName(StringLookup.lookup(11920)))
        } catch (e: IOException) {
            // The IOException is only printed, so the caller receives the empty text.
            e.printStackTrace()
        }
        return@withContext text
    }

    override suspend fun getRemoteConfigAuthenticated(): Response<BaseResponse<ConfigResponse>> {
        val json = rawSource.readRawText(ConstantsHolder.remoteConfigAuthenticated)
        // A null parse result passes through unchanged; the Response is still built as a success,
        // with null for the other two BaseResponse fields.
        val response = parseJson(ConfigResponse::class.java, json) as ConfigResponse?
        return Response.success(BaseResponse(response, null, null))
    }

    override suspend fun getRemoteConfigGuest(): Response<BaseResponse<ConfigResponse>> {
        val json = rawSource.readRawText(ConstantsHolder.remoteConfigGuest)
        val response = parseJson(ConfigResponse::class.java, json) as ConfigResponse?
        return Response.success(BaseResponse(response, null, null))
    }
}
