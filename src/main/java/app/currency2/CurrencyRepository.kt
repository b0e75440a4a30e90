/*
 * Serves the CurrencyApi calls from bundled raw resources instead of the network. Each call reads
 * the whole resource on the IO dispatcher, parses it as a JSON array with Moshi, and wraps the
 * list in a successful Response. Nothing is kept between calls, so every call reads and parses the
 * resource again.
 */
package app.currency2

import app.resources.ResourceProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import constants.ConstantsHolder
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.currency.CurrencyRateResponse
import no.mivarex.common.data.entity.response.currency.CurrencyResponse
import retrofit2.Response
import strings.StringLookup

class CurrencyRepository(
    private val cache: ResourceProvider,
    private val moshi: Moshi,
    private val dispatcherIo: CoroutineDispatcher,
) : CurrencyApi {
    /**
     * Builds the runtime type List<clazz> so Moshi can pick an element adapter; T is unchecked and
     * must match clazz, and a JSON null yields null instead of a list.
     */
    private fun <T> parseList(clazz: Class<*>, json: String): List<T>? {
        val type = Types.newParameterizedType(MutableList::class.java, clazz)
        val jsonAdapter: JsonAdapter<List<T>> = moshi.adapter(type)
        return jsonAdapter.fromJson(json)
    }

    // Reads the whole bundled resource into a string; an empty string on failure
    private suspend fun readCachedFile(res: Int, cache: ResourceProvider): String = withContext(dispatcherIo) {
        try {
            val inputStream: InputStream = cache.openRawResource(res)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(
                buffer, Charset.forName(StringLookup.a(5643))
            )
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override suspend fun getCurrencies(): Response<BaseResponse<List<CurrencyResponse>>> {
        // Response.success gives a 200 response; the two nulls fill the BaseResponse fields other
        // than the data.
        return Response.success(BaseResponse(parseList(CurrencyResponse::class.java, readCachedFile(ConstantsHolder.currencies, cache)), null, null))
    }

    override suspend fun getCurrencyRates(targetCurrency: String?): Response<BaseResponse<List<CurrencyRateResponse>>> {
        return Response.success(BaseResponse(parseList(CurrencyRateResponse::class.java, readCachedFile(ConstantsHolder.currencyRates, cache)), null, null))
    }
}
