/*
 * Runs remote calls and turns their outcome into Resource values. getResponse checks an
 * annotation-driven cache, calls the API, maps HTTP failures to typed error codes read from the
 * JSON error body, stores successful GET bodies and classifies the success. fetch wraps a call in
 * a Flow that emits loading first and then the mapped result. The endpoint's KFunction annotations
 * (GET, DataSourceCache, EndpointCode, NullableBodyResponse) steer caching, error tagging and body
 * checks, and the injected Cache is read and written under the key from buildCacheKey.
 */
package app.remote

import cache.Cache
import java.net.HttpURLConnection
import kotlin.reflect.KFunction
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import no.mivarex.common.data.entity.response.DataSourceCache
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.repository.core.Status
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.GET
import status.Resource

class ApiCallExecutorImpl(
    private val cache: Cache
) : DataSourceManager {

    // Cache key: the endpoint path, followed by the joined keys if there are any
    private fun buildCacheKey(keys: Array<out String>, getRequest: GET): String {
        // Example: with no keys, a GET on retail/currency/v1/list uses exactly that path as its
        // key; lookups and stores for the same path with the same keys meet on one entry.
        return if (keys.isNotEmpty())
            getRequest.value + cache.joinKeys(keys)
        else
            getRequest.value
    }

    /**
     * Branches are tried in order, so 401 and 403 win over the general 4xx range. The body must
     * parse as a JSON object, or the JSONObject constructor throws outside any branch's try, and
     * getResponse's catch reports UnknownError instead.
     */
    private fun parseErrorResponse(
        responseCode: Int,
        throwable: Throwable,
        errorMessage: String?,
        endpointCode: String?
    ): Resource<Any?> {
        val json = JSONObject(errorMessage ?: "")
        return when {
            // A 401 becomes NetworkFailure, carrying the body's code field if there is one.
            responseCode == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                Resource.error(
                    Resource.ErrorCode.NetworkFailure(
                        throwable,
                        endpointCode,
                        extractErrorCode(json)
                    )
                )
            }

            responseCode == HttpURLConnection.HTTP_FORBIDDEN -> {
                try {
                    // With a data object, the ApiError carries its transactionId and the top-level
                    // errorType; a missing key or a non-object data throws and lands in the
                    // ParseError catch below.
                    if (json.has("data")) {
                        val id = json.getJSONObject("data")?.getString("transactionId")
                        val type = json.getString("errorType")
                        Resource.error(
                            Resource.ErrorCode.ApiError(
                                endpointCode,
                                id,
                                type,
                                extractErrorCode(json)
                            )
                        )
                    } else {
                        // Without data, the message falls back from errorMessage to message to a
                        // fixed text, and errorType falls back to a fixed text, so missing keys do
                        // not throw on this path.
                        val errorErrorMessage = when {
                            json.has("errorMessage") -> json.getString("errorMessage")
                            json.has("message") -> json.getString("message")
                            else -> {
                                "Could not parse error-message"
                            }
                        }
                        val errorType = when {
                            json.has("errorType") -> json.getString("errorType")
                            else -> {
                                "Could/not/parse/errorType"
                            }
                        }
                        Resource.error(
                            Resource.ErrorCode.ApiError(
                                endpointCode,
                                errorErrorMessage,
                                errorType,
                                extractErrorCode(json)
                            )
                        )
                    }
                } catch (e: Exception) {
                    Timber.d("Exception while parsing error body JSON object")
                    Timber.e(e)
                    Resource.error(
                        Resource.ErrorCode.ParseError(
                            throwable,
                            endpointCode,
                            extractErrorCode(json)
                        )
                    )
                }
            }

            // until excludes 499, so a 404 reaches BadRequestError (or ParseError if errorType is
            // absent) while a 499 falls to the else branch as UnknownError.
            responseCode in 400 until 499 -> {
                try {
                    val errorType = json.getString("errorType")
                    Resource.error(
                        Resource.ErrorCode.BadRequestError(
                            throwable,
                            endpointCode,
                            extractErrorCode(json),
                            errorType
                        )
                    )
                } catch (e: Exception) {
                    Timber.d("400 Bad Request parsing JSON object exception")
                    Resource.error(
                        Resource.ErrorCode.ParseError(
                            throwable,
                            endpointCode,
                            extractErrorCode(json)
                        )
                    )
                }
            }

            // Every 5xx becomes ServerError with no further reading of the body.
            responseCode in 500..599 -> {
                Resource.error(
                    Resource.ErrorCode.ServerError(
                        throwable,
                        endpointCode,
                        extractErrorCode(json)
                    )
                )
            }

            else -> {
                Resource.error(
                    Resource.ErrorCode.UnknownError(
                        throwable,
                        endpointCode,
                        extractErrorCode(json)
                    )
                )
            }
        }
    }

    /**
     * Every error kind carries this value, which is null when the body has no code field.
     */
    private fun extractErrorCode(json: JSONObject): String? {
        return if (json.has("code")) {
            json.getString("code")
        } else {
            null
        }
    }

    private fun errorResult(
        response: Response<*>,
        endpointCode: String?
    ): Resource<Any?> {
        // The error body can be read only once, so it is read here, and the same text serves as
        // the Throwable message and as the JSON to parse; a missing body gives null.
        val errorBody = response.errorBody()?.string()
        return parseErrorResponse(
            responseCode = response.code(),
            throwable = Throwable(errorBody),
            errorMessage = errorBody,
            endpointCode
        )
    }

    // HTTP 206 is reported as a partial success
    private fun successResult(response: Response<*>): Resource<Any?> {

        // The data is the body as it is, null included; for example, a 206 with body b gives
        // partialSuccess(b), and a 200 without a body gives success(null).
        return response.body()?.let {
            if (response.code() == HttpURLConnection.HTTP_PARTIAL) {
                return Resource.partialSuccess(it)
            } else {
                return Resource.success(it)
            }
        } ?: run {
            if (response.code() == HttpURLConnection.HTTP_PARTIAL) {
                return Resource.partialSuccess(null)
            } else {
                return Resource.success(null)
            }
        }
    }

    /**
     * Rewraps the mapped data with the original status; dispatchResult is reached only from fetch
     * for SUCCESS or PARTIAL_SUCCESS, so the else branch is not hit from there.
     */
    private fun mapStatus(
        resource: Resource<Any?>,
        mappedResponse: Any?
    ): Resource<Any?> = when (resource.status) {
        Status.SUCCESS -> Resource.success(mappedResponse)
        Status.PARTIAL_SUCCESS -> Resource.partialSuccess(mappedResponse)
        else -> Resource.error(Resource.ErrorCode.UnknownError(resource.errorCode?.throwable, null))
    }

    /**
     * True when the endpoint is marked NullableBodyResponse or the body is non-null, so marked
     * endpoints may succeed with an empty body.
     */
    private fun hasBody(endpoint: KFunction<*>, response: Response<*>) =
        (endpoint.annotations.firstOrNull { it is NullableBodyResponse } as NullableBodyResponse?) != null || response.body() != null


    private suspend fun dispatchResult(
        collector: FlowCollector<Resource<Any?>>,
        resource: Resource<Any?>,
        mapper: ((Any) -> Any?)?,
        sideEffect: ((Any?) -> Any?)?
    ) {
        // The mapper runs only on non-null data, and without a mapper the data is passed on
        // unmapped; the side effect gets the raw, unmapped data before the emit.
        val mappedResponse = resource.data?.let { if (mapper != null) mapper(it) else it }
        sideEffect?.invoke(resource.data)
        collector.emit(mapStatus(resource, mappedResponse))
    }

    override fun fetch(
        onCallRemoteApi: suspend () -> Resource<Any?>,
        mapper: ((Any) -> Any?)?
    ): Flow<Resource<Any?>> = flow {
        // Loading is emitted before the call, and the flow is cold, so each collection calls
        // onCallRemoteApi again.
        emit(Resource.loading())
        val remoteResource = onCallRemoteApi()
        when (remoteResource.status) {
            // No side effect is passed here, so only the mapper touches the data.
            Status.SUCCESS, Status.PARTIAL_SUCCESS ->
                dispatchResult(this, remoteResource, mapper, null)

            Status.ERROR ->
                emit(Resource.error(remoteResource.errorCode))

            Status.LOADING ->
                emit(Resource.loading())
        }
    }


    override suspend fun getResponse(
        endpoint: KFunction<*>,
        keys: Array<out String>,
        skipCache: Boolean,
        callRemoteApi: suspend () -> Response<*>
    ): Resource<Any?> {
        try {
            // Caching applies only to endpoints that carry both GET and DataSourceCache; skipCache
            // bypasses only the lookup, and the fresh body below is still stored.
            val getRequest = endpoint.annotations.firstOrNull { it is GET } as GET?
            val dataSourceCache = endpoint.annotations.firstOrNull { it is DataSourceCache } as DataSourceCache?
            if (!skipCache && getRequest != null && dataSourceCache != null) {
                val cacheKey = buildCacheKey(keys, getRequest)
                val cacheGetResponse = cache.get(cacheKey)
                if (cacheGetResponse != null) {
                    Timber.d("<-- Cache, Retrieve $cacheKey")
                    // A cache hit is always reported as plain success, even when the stored body
                    // came from a 206.
                    return Resource.success(cacheGetResponse)
                }
            }

            val response = callRemoteApi()

            // Non-2xx responses go to errorResult, tagged with the endpoint's EndpointCode if it
            // has one, and are never cached.
            if (!response.isSuccessful) {
                return errorResult(
                    response,
                    (endpoint.annotations.firstOrNull { it is EndpointCode } as EndpointCode?)?.code
                )
            }
            // This check comes before caching, so a null body is stored only for endpoints marked
            // NullableBodyResponse.
            if (!hasBody(endpoint, response))
                return Resource.error(
                    Resource.ErrorCode.NullBody(
                        (endpoint.annotations.firstOrNull { it is EndpointCode } as EndpointCode?)?.code,
                        "Response body is null"
                    )
                )
            if (getRequest != null && dataSourceCache != null) {
                val cacheKey = buildCacheKey(keys, getRequest)

                Timber.d("<-- Cache, Putting $cacheKey")

                // The expiry comes in minutes from the endpoint's DataSourceCache annotation.
                cache.put(cacheKey, response.body(), dataSourceCache.expireTimeInMinutes)
            }
            return successResult(response)
        } catch (e: Exception) {

            Timber.d("Failed to getResponse()")
            Timber.e(e)

            // Any exception, including a JSON failure inside errorResult, ends here; the new
            // Throwable keeps only the message, not the original type or stack trace.
            return Resource.error(
                Resource.ErrorCode.UnknownError(
                    Throwable(e.message),
                    (endpoint.annotations.firstOrNull { it is EndpointCode } as EndpointCode?)?.code
                )
            )
        }
    }
}
