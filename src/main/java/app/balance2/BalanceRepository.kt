/*
 * Serves BalanceApi from a bundled resource instead of the network, so callers see the same
 * Retrofit contract. getWidgetBalances runs the whole path: readBody fetches the text on the
 * injected I/O dispatcher, parseList turns it into WidgetBalanceResponse items with Moshi, and the
 * list is wrapped as a successful response.
 */
package app.balance2

import app.resources.ResourceProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import constants.ConstantsHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.widgetbalance.WidgetBalanceResponse
import retrofit2.Response
import strings.StringLookup
import java.io.IOException
import java.nio.charset.Charset

class BalanceRepository(
    private val bodyProvider: ResourceProvider,
    private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
) : BalanceApi {

    private suspend fun readBody(resLocation: Int, resourceProvider: ResourceProvider): String =
        withContext(ioDispatcher) {
            try {
                val inStream = resourceProvider.openRawResource2(resLocation)
                // The buffer length comes from available(), and a single read fills it.
                val b = ByteArray(inStream.available())
                inStream.read(b)
                inStream.close()

                return@withContext String(b, Charset.forName(StringLookup.get(11949)))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Reached only after an IOException, so callers get an empty string instead of the
            // exception.
            return@withContext ""
        }

    fun <T> parseList(responseObject: Class<T>, jsonString: String): List<T> {
        // The list type is built at runtime because the element type arrives only as a Class
        // value.
        val tEntityType = Types.newParameterizedType(List::class.java, responseObject)
        return moshi.adapter<List<T>>(tEntityType).fromJson(jsonString) as List<T>
    }

    override suspend fun getWidgetBalances(): Response<BaseResponse<List<WidgetBalanceResponse>>> {
        val jsonData = readBody(
            resLocation = ConstantsHolder.bodyResourceId,
            resourceProvider = bodyProvider
        )

        val result = parseList(
            responseObject = WidgetBalanceResponse::class.java,
            jsonString = jsonData,
        )

        // Only the data slot is filled; the two other BaseResponse arguments stay null.
        val res = BaseResponse<List<WidgetBalanceResponse>>(result, null, null)

        return Response.success(res)
    }
}
