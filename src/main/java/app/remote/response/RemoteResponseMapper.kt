package app.remote.response

import java.net.HttpURLConnection
import kotlin.reflect.KFunction
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.repository.core.Status
import org.json.JSONObject
import status.Resource
import strings.StringLookup
import retrofit2.Response

/**
 * Mapper handling remote API response transformations
 * 
 * Responsibilities:
 * - Parse API responses and error bodies
 * - Extract error codes from responses
 * - Map successful responses to Resource success/partial success
 * - Build detailed error results
 * - Provide endpoint-specific response handling
 */
object RemoteResponseMapper {

    // The form Java and Kotlin callers reach the mapper by.
    @JvmField
    val instance: RemoteResponseMapper = this

    // The same, under the name some Java repositories use.
    @JvmField
    val that: RemoteResponseMapper = this
    
    // Builds a Throwable from the error body
    fun Response<*>.extractThrowable(): Throwable {
        val errorBody = errorBody()?.string()
        return Throwable(errorBody)
    }
    
    // Map error response to Resource.error with details
    private fun mapErrorResponse(response: Response<*>, endpointCode: String?): Resource<Any?> {
        val errorBody = response.errorBody()?.string()
        val throwable = Throwable(errorBody)
        return buildErrorResult(response.code(), throwable, errorBody, endpointCode)
    }
    
    // Map successful response to Resource.success/partialSuccess
    private fun mapSuccessResponse(response: Response<*>): Resource<Any?> {
        // HTTP 206 is the only success code that maps to partial success.
        return if (response.code() == HttpURLConnection.HTTP_PARTIAL) {
            Resource.partialSuccess(response.body())
        } else {
            Resource.success(response.body())
        }
    }
    
    /**
     * Get API response and map to Resource with error mapping
     * @param endpoint Endpoint whose annotations are checked
     * @param block suspend block that makes API call
     * @return Resource with the response data or error
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getResponse2(
        endpoint: KFunction<*>,
        block: suspend () -> Response<T>
    ): Resource<T> {
        return (try {
            val response = block()
            if (!response.isSuccessful) {
                // The first EndpointCode annotation wins. With none, the code passed on is null.
                val code = endpoint.annotations.firstOrNull { 
                    it is EndpointCode 
                } as? EndpointCode
                return mapErrorResponse(response, code?.code) as Resource<T>
            }
            
            // Check if body is null and endpoint doesn't allow it
            val hasNullableBody = endpoint.annotations.any { 
                it is NullableBodyResponse 
            }
            // A null body counts as a failure unless the endpoint carries NullableBodyResponse.
            if (response.body() == null && !hasNullableBody) {
                val code = endpoint.annotations.firstOrNull { 
                    it is EndpointCode 
                } as? EndpointCode
                return Resource.error(
                    Resource.ErrorCode.NullBody(
                        code?.code, 
                        "Response body is null"
                    )
                )
            }
            
            mapSuccessResponse(response)
        } catch (e: Exception) {
            Timber.d("Failed to getResponse()")
            Timber.e(e)
            val code = endpoint.annotations.firstOrNull { 
                it is EndpointCode 
            } as? EndpointCode
            Resource.error(
                Resource.ErrorCode.UnknownError(
                    Throwable(e.message), 
                    code?.code
                )
            )
        }) as Resource<T>
    }

    /**
     * The same mapping as [getResponse2], under the name the other callers use.
     */
    suspend fun <T> getResponse(
        endpoint: KFunction<*>,
        block: suspend () -> Response<T>
    ): Resource<T> = getResponse2(endpoint, block)
    
    // Map status to Resource with data
    private fun toResultState(resource: Resource<Any?>, data: Any?): Resource<Any?> {
        return when (resource.status) {
            Status.SUCCESS -> 
                Resource.success(data)
            Status.PARTIAL_SUCCESS -> 
                Resource.partialSuccess(data)
            else -> 
                Resource.error(Resource.ErrorCode.UnknownError(resource.errorCode?.throwable, null))
        }
    }
    
    // Map data, run success callback and emit
    private suspend fun emitResult(
        collector: FlowCollector<Resource<Any?>>,
        resource: Resource<Any?>,
        mapper: ((Any?) -> Any?)?,
        onSuccess: ((Any?) -> Any?)?
    ) {
        // The mapper runs only when there is data and a mapper. Without a mapper the data is
        // passed on unmapped.
        val data = if (resource.data != null && mapper != null) {
            mapper(resource.data)
        } else {
            resource.data
        }
        // onSuccess gets the unmapped data and runs before the emit, so it finishes before
        // collectors see the result.
        onSuccess?.invoke(resource.data)
        collector.emit(toResultState(resource, data))
    }
    
    // Build error result based on HTTP status code
    private fun buildErrorResult(
        status: Int, 
        throwable: Throwable, 
        error: String?, 
        endpointCode: String?
    ): Resource<Any?> {
        val fallbackMessageKey = StringLookup.get(7985)
        // A null or non-JSON error body throws here, outside any try. When reached from
        // getResponse2, that exception is caught there and becomes UnknownError.
        val params = JSONObject(error ?: "")

        if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return Resource.error(
                Resource.ErrorCode.NetworkFailure(
                    throwable, 
                    endpointCode, 
                    extractErrorCode(params)
                )
            )
        } else if (status == HttpURLConnection.HTTP_FORBIDDEN) {
            try {
                if (params.has("data")) {
                    val jsonObject = params.getJSONObject("data")
                    // getString throws when transactionId or errorType is missing. The catch below
                    // then turns this 403 into ParseFailure.
                    val transactionId = jsonObject?.getString("transactionId")
                    val errorType = params.getString("errorType")
                    val errorCode = extractErrorCode(params)
                    return Resource.error(
                        Resource.ErrorCode.ApiError(
                            endpointCode, 
                            transactionId, 
                            errorType, 
                            errorCode
                        )
                    )
                } else {
                    // Without "data", a 403 never fails on missing fields. Message and type fall
                    // back to fixed text, and the message is looked up under the fallback key
                    // second.
                    val errorMessage = when {
                        params.has("errorMessage") -> params.getString("errorMessage")
                        params.has(fallbackMessageKey) -> params.getString(fallbackMessageKey)
                        else -> "Could not parse error-message"
                    }
                    val errorType = when {
                        params.has("errorType") -> params.getString("errorType")
                        else -> "Could/not/parse/errorType"
                    }
                    val errorCode = extractErrorCode(params)
                    return Resource.error(
                        Resource.ErrorCode.ApiError(
                            endpointCode, 
                            errorMessage, 
                            errorType, 
                            errorCode
                        )
                    )
                }
            } catch (e: Exception) {
                Timber.d("Exception while parsing error body JSON object")
                Timber.e(e)
                return Resource.error(
                    Resource.ErrorCode.ParseError(
                        throwable, 
                        endpointCode, 
                        extractErrorCode(params)
                    )
                )
            }
        } else if (400 > status || status > 498) {
            if (500 > status || status > 599) {
                val unknownErrorCode = extractErrorCode(params)
                return Resource.error(
                    Resource.ErrorCode.UnknownError(
                        throwable, 
                        endpointCode, 
                        unknownErrorCode
                    )
                )
            } else {
                val serverErrorCode = extractErrorCode(params)
                return Resource.error(
                    Resource.ErrorCode.ServerError(
                        throwable, 
                        endpointCode, 
                        serverErrorCode
                    )
                )
            }
        } else {
            // A 4xx body without "errorType" is reported as ParseFailure instead of BadRequest.
            return try {
                val errorType = params.getString("errorType")
                val errorCode = extractErrorCode(params)
                Resource.error(
                    Resource.ErrorCode.BadRequestError(
                        throwable, 
                        endpointCode, 
                        errorCode, 
                        errorType
                    )
                )
            } catch (e: Exception) {
                Timber.d("400 Bad Request parsing JSON object exception")
                val parseErrorCode = extractErrorCode(params)
                Resource.error(
                    Resource.ErrorCode.ParseError(
                        throwable, 
                        endpointCode, 
                        parseErrorCode
                    )
                )
            }
        }
    }
    
    // Extract error code from the error body JSON
    private fun extractErrorCode(params: JSONObject): String? {
        // Returns null when the body has no "code" field.
        return if (params.has("code")) {
            params.getString("code")
        } else {
            null
        }
    }
    
    /**
     * The decompiled Java callers call Kotlin's defaults bridge of [remoteFlow] by name: each set
     * bit of [mask] takes that parameter's default, as the bridge does.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> `remoteFlow$default`(
        mapper: RemoteResponseMapper,
        useRemote: Boolean,
        clickListener: Any?,
        onCallRemoteApi: Any,
        onResponseMap: Any?,
        onSuccess: Any?,
        mask: Int,
        marker: Any?
    ): Flow<Resource<T>> = mapper.remoteFlow(
        if (mask and 1 != 0) true else useRemote,
        if (mask and 2 != 0) null else clickListener as (() -> Any?)?,
        onCallRemoteApi as suspend () -> Resource<Any?>,
        if (mask and 8 != 0) null else onResponseMap as ((Any?) -> Any?)?,
        if (mask and 16 != 0) null else onSuccess as ((Any?) -> Any?)?
    ) as Flow<Resource<T>>

    /**
     * Emits loading and the mapped remote result, or the cached data when [useRemote] is false
     */
    fun remoteFlow(
        useRemote: Boolean = true,
        clickListener: (() -> Any?)? = null,
        onCallRemoteApi: suspend () -> Resource<Any?>,
        onResponseMap: ((Any?) -> Any?)? = null,
        onSuccess: ((Any?) -> Any?)? = null
    ): Flow<Resource<Any?>> = flow {
        // Loading is emitted only on the remote path. The cached path emits exactly one value and
        // completes without calling the API.
        if (useRemote) {
            emit(Resource.loading())
        } else {
            val data = clickListener?.invoke()
            if (data != null) {
                emit(Resource.success(data))
                return@flow
            } else {
                // "CACHE" takes the endpoint-code slot so a missing cached value can be told apart
                // from an endpoint failure.
                emit(Resource.error(Resource.ErrorCode.NullBody("CACHE", "Cache data is null")))
                return@flow
            }
        }

        val result = onCallRemoteApi()

        when (result.status) {
            Status.PARTIAL_SUCCESS,
            Status.SUCCESS -> 
                emitResult(this, result, onResponseMap, onSuccess)
            // The error code is rewrapped unchanged, and any data in the failed result is dropped.
            Status.ERROR -> 
                emit(Resource.error(result.errorCode))
            Status.LOADING -> 
                emit(Resource.loading())
            else -> Unit
        }
    }
}
