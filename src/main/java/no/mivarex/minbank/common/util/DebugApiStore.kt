/*
 * Serves mocked HTTP responses in which each API endpoint's status code and delay can be chosen
 * and kept in SharedPreferences under the key preference_debug_apis. mergeApiData reads the saved
 * list, or flattens the given endpoint definitions when nothing is saved. buildListItems turns
 * that list into headed, sorted rows, and updateApiData writes one changed entry back by saving
 * the whole list. resolveResponse and buildResponse wait for the entry's delay, then return a
 * Retrofit success carrying the given body, or an error whose body is read from a raw resource.
 * Moshi handles all the JSON conversion.
 */
package no.mivarex.minbank.common.util

import android.content.SharedPreferences
import app.resources.ResourceProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_PARTIAL
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.net.HttpURLConnection.HTTP_UNSUPPORTED_TYPE
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.Pagination
import no.mivarex.common.data.entity.response.PollingInfo
import no.mivarex.common.data.entity.response.debugger.ApiDebugData
import no.mivarex.common.data.entity.response.debugger.ApiListItem
import no.mivarex.common.data.entity.response.debugger.ApiSharedPrefsData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import strings.StringLookup

/**
 * Holds no settings of its own; every saved choice lives in the SharedPreferences passed to each
 * call.
 */
class DebugApiStore(
    private val moshi: Moshi,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) {
    // Reads the saved API list from SharedPreferences, or an empty list if none is stored
    private fun readDebugApis(preferences: SharedPreferences): List<ApiSharedPrefsData> {
        // getString yields null when the key was never written, and parseList may also return
        // null, so both cases end as an empty list.
        return preferences.getString("preference_debug_apis", null)?.let { json ->
            parseList(ApiSharedPrefsData::class.java, json)
        }.orEmpty()
    }

    /**
     * Replaces the whole stored list at once; apply writes in the background, but later reads in
     * the same process see the new value immediately.
     */
    fun saveDebugApis(sharedPreferences: SharedPreferences, apiList: List<ApiSharedPrefsData>) {
        sharedPreferences.edit()
            .putString("preference_debug_apis", serializeApis(ApiSharedPrefsData::class.java, apiList))
            .apply()
    }

    // Serializing input list to a JSON string and returning it
    fun <T> serializeApis(dataType: Class<T>, dataList: List<T>): String {
        // Builds the List<T> type token Moshi needs, because a raw List class loses the element
        // type. parseList builds the same java.util.List shape, so saved JSON reads back as the
        // same type.
        val type = Types.newParameterizedType(List::class.java, dataType)
        val listAdapter = moshi.adapter<List<T>>(type)
        return listAdapter.toJson(dataList)
    }

    fun delayUnlessTest(duration: Long) {
        if (!isRunningTest()) {
            // runBlocking holds the calling thread for the full duration, even when it is reached
            // from the suspend functions below.
            runBlocking { delay(duration) }
        }
    }

    // If preference_debug_apis exists read from readDebugApis() and load every saved apiEndpoint to add to the list being built
    fun buildListItems(
        sharedPreferences: SharedPreferences, endpoints: List<ApiDebugData>
    ): MutableList<ApiListItem> {
        val list = mutableListOf<ApiListItem>()

        // The merged list is empty only when nothing is saved and no definition lists an endpoint,
        // so the first branch then adds just one header per definition.
        mergeApiData(sharedPreferences, endpoints).let { apiList ->
            if (apiList.isEmpty()) {
                endpoints.sortedBy { it.apiCategory }.forEach { data ->
                    list.add(ApiListItem.HeaderItem(data.apiCategory))
                    data.apiEndpoints.sorted().forEach { endpoint ->
                        list.add(ApiListItem.ApiItems(endpoint, data.httpCode, data.apiDelay))
                    }
                }
            } else {
                // Headers come from the definitions sorted by category, so a saved entry whose
                // category matches none of them is never shown. For example, categories B and A
                // give header A and its entries sorted by endpoint, then header B. Two definitions
                // sharing a category give two headers, and each one lists all entries of that
                // category.
                endpoints.sortedBy { it.apiCategory }.forEach { data ->
                    list.add(ApiListItem.HeaderItem(data.apiCategory))
                    apiList.filter { it.apiCategory == data.apiCategory }.sortedBy { it.apiEndpoint }
                        .forEach { apiData ->
                            list.add(
                                ApiListItem.ApiItems(
                                    apiData.apiEndpoint, apiData.httpCode, apiData.apiDelay
                                )
                            )
                        }
                }
            }
        }
        return list
    }

    // Provides an up to date list of APIs either from SharedPreferences or the given endpoints
    fun mergeApiData(
        sharedPreferences: SharedPreferences, endpoints: List<ApiDebugData>
    ): List<ApiSharedPrefsData> {
        // Saved data wins whenever it is non-empty. Once any update has been stored, later changes
        // to the definitions are ignored until the preference is cleared.
        return readDebugApis(sharedPreferences).ifEmpty {
            // Adds one entry per endpoint, carrying its definition's category, code and delay; a
            // definition with two endpoints and code 200 gives two entries with code 200.
            mutableListOf<ApiSharedPrefsData>().apply {
                endpoints.forEach { debugData ->
                    debugData.apiEndpoints.forEach { endpoint ->
                        add(ApiSharedPrefsData(debugData.apiCategory, endpoint, debugData.httpCode, debugData.apiDelay))
                    }
                }
            }
        }
    }

    // Builds a JSON response body from the content of the given raw resource file
    suspend fun sendJsonRequest(fileID: Int): ResponseBody {
        // If reading fails, readAsset returns an empty string, which still becomes an empty JSON
        // body here.
        return readAsset(fileID).toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    // Using moshi adapter to parse the JSON list
    fun <T> parseList(responseObject: Class<T>, jsonString: String): List<T>? {
        val type = Types.newParameterizedType(MutableList::class.java, responseObject)
        val jsonAdapter = moshi.adapter<List<T>>(type)
        return jsonAdapter.fromJson(jsonString)
    }

    // Using moshi adapter to parse normal JSON
    fun <T> parseObject(responseObject: Class<T>, jsonString: String): T? {
        val jsonAdapter = moshi.adapter(responseObject)
        return jsonAdapter.fromJson(jsonString)
    }

    // Returns a mocked response for the HTTP code saved for the given API
    suspend fun <T> resolveResponse(
        currentApi: ApiSharedPrefsData?, responseObject: T?, fileID: Int
    ): Response<T> {

        // With no entry, the default 2000 ms delay still runs; the null code then falls to the
        // else branch and throws.
        delayUnlessTest(currentApi?.apiDelay ?: 2000L)

        // Codes 200, 204 and 206 return the given object. The listed 4xx and 5xx codes return an
        // error whose body comes from raw resource fileID, so 404 gives Response.error(404, that
        // body). Any other code, such as 302, throws.
        when (val apiCode = currentApi?.httpCode) {
            in listOf(HTTP_OK, HTTP_NO_CONTENT, HTTP_PARTIAL) -> {
                // Retrofit's Response.success with a code accepts only 2xx codes, and
                // Response.error accepts only codes of 400 or more, which these lists satisfy.
                return Response.success(currentApi!!.httpCode, responseObject)
            }

            in listOf(
                HTTP_BAD_REQUEST,
                HTTP_UNAUTHORIZED,
                HTTP_FORBIDDEN,
                HTTP_UNSUPPORTED_TYPE,
                HTTP_NOT_FOUND,
                HTTP_INTERNAL_ERROR,
                HTTP_UNAVAILABLE,
                HTTP_GATEWAY_TIMEOUT,
            ) -> return Response.error(currentApi!!.httpCode, sendJsonRequest(fileID))

            else -> {
                throw IllegalAccessException("Unknown javaClass code or API. $apiCode is an invalid code. All new codes/APIs should be added in the corresponding api endpoints file, clear app data and restart")
            }
        }
    }

    // Same as resolveResponse, with the successful body wrapped in a BaseResponse
    suspend fun <T> buildResponse(
        currentApi: ApiSharedPrefsData?,
        responseObject: T?,
        fileID: Int,
        pagination: Pagination? = null,
        polling: PollingInfo? = null,
    ): Response<BaseResponse<T>> {

        // Same delay and code dispatch as resolveResponse, so a null entry or an unlisted code
        // also throws here.
        delayUnlessTest(currentApi?.apiDelay ?: 2000L)

        when (val apiCode = currentApi?.httpCode) {
            in listOf(HTTP_OK, HTTP_NO_CONTENT, HTTP_PARTIAL) -> {
                // Pagination and polling are attached only on success; error responses carry just
                // the resource body.
                return Response.success(
                    currentApi!!.httpCode,
                    BaseResponse(responseObject, pagination, polling)
                )
            }

            in listOf(
                HTTP_BAD_REQUEST,
                HTTP_UNAUTHORIZED,
                HTTP_FORBIDDEN,
                HTTP_UNSUPPORTED_TYPE,
                HTTP_NOT_FOUND,
                HTTP_INTERNAL_ERROR,
                HTTP_UNAVAILABLE,
                HTTP_GATEWAY_TIMEOUT,
            ) -> return Response.error(currentApi!!.httpCode, sendJsonRequest(fileID))

            else -> {
                throw IllegalAccessException("Unknown javaClass code or API. $apiCode is an invalid code. All new codes/APIs should be added in the corresponding api endpoints file, clear app data and restart")
            }
        }
    }

    // Attempts to load a test-only class to determine whether the app is running under tests
    fun isRunningTest(): Boolean {
        return try {
            // Class.forName throws when the class is not on the classpath, and any exception here
            // is read as not running under test.
            Class.forName("no.mivarex.minbank.RunningTest")
            true
        } catch (e: Exception) {
            false
        }
    }

    // Takes a raw resource file and reads it, returning the decoded content as a string
    suspend fun readAsset(fileId: Int): String = withContext(dispatcherIo) {
        try {
            val inputStream: InputStream = openAsset(fileId)
            // The buffer is sized from the stream's available() count and filled by a single read
            // call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // Decodes the bytes with the charset name returned by StringLookup.
            String(buffer, Charset.forName(StringLookup.get(14646)))
        } catch (e: IOException) {
            // An IOException is printed and turned into an empty string, so callers get an empty
            // body instead of an exception.
            e.printStackTrace()
            ""
        }
    }

    fun openAsset(fileId: Int): InputStream {
        // fileId must be a raw resource id the ResourceProvider can open; the caller closes the
        // stream.
        return applicationContextService.openRawResource(fileId)
    }

    fun updateApiData(
        sharedPreferences: SharedPreferences, apiData: ApiSharedPrefsData, endpoints: List<ApiDebugData>
    ) {
        // Merging first means the first update saves the full list, including every unchanged
        // entry derived from the definitions.
        val apiList = mergeApiData(sharedPreferences, endpoints).toMutableList()
        // With no entries at all, nothing is written.
        if (apiList.isEmpty()) return
        // Replaces the first entry with the same endpoint, whatever its category; the endpoint
        // must already be in the list for the index to be valid.
        apiList[apiList.indexOfFirst { it.apiEndpoint == apiData.apiEndpoint }] = apiData
        saveDebugApis(sharedPreferences, apiList)
    }

    companion object
}
