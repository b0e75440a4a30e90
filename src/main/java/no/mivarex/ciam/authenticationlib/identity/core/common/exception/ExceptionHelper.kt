/*
 * Turns failed HTTP calls into NetworkException values for callers. handleResponseFailure sorts a
 * non-successful Response by status code. For 4xx and most 5xx responses it decodes the CIAM error
 * body into one of the private ErrorBody classes to choose a more specific exception.
 * toNetworkException maps exceptions thrown before any response arrived. Every exception is
 * labelled with endpoint.second, so callers must pass a Pair whose second element is a String.
 */
package no.mivarex.ciam.authenticationlib.identity.core.common.exception

import kotlinx.serialization.SerializationException
import kotlin.Pair
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModule
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModuleImpl
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import strings.StringLookup

internal object ExceptionHelper {
    private val jsonModule: JsonModule = JsonModuleImpl()

    /**
     * Picks one of three consent exceptions by error code. The code from StringLookup.a(2811)
     * gives ConsentRequestExpiredError, "NOT_PENDING" gives ConsentRequestNotPendingError, and any
     * other code gives ConsentRequestValidationError. A null message becomes an empty string.
     */
    private fun mapConsentError(endpoint: Pair<*, *>, ciamErrorBody: ErrorBody): NetworkException {
        return if (ciamErrorBody.errorCode == StringLookup.a(2811)) {
            NetworkException.ConsentRequestExpiredError(endpoint.second as String, ciamErrorBody.errorMessage ?: "")
        } else if (ciamErrorBody.errorCode == "NOT_PENDING") {
            NetworkException.ConsentRequestNotPendingError(endpoint.second as String, ciamErrorBody.errorMessage ?: "")
        } else {
            NetworkException.ConsentRequestValidationError(endpoint.second as String, ciamErrorBody.errorMessage ?: "")
        }
    }

    private fun parseClientErrorBody(
        httpErrorBody: ResponseBody?,
        code: Int,
        endpoint: Pair<*, *>
    ): Result.Failure<NetworkException> {
        return if (httpErrorBody != null) {
            try {
                // An OkHttp body can be read only once, so it is read into a string here and
                // reused by both decode attempts and by the fallback.
                val errorString = httpErrorBody.string()

                val ciam400Error = try {
                    jsonModule.serializer.run {
                        decodeFromString(serializersModule.serializer<CiamError400Body>(), errorString)
                    }
                } catch (e: SerializationException) {
                    // Bodies without errorCode, such as OAuth token errors shaped as {"error":
                    // ..., "error_description": ...}, fail the first decode and are tried again as
                    // CiamError400TokenBody.
                    try {
                        jsonModule.serializer.run {
                            decodeFromString(serializersModule.serializer<CiamError400TokenBody>(), errorString)
                        }
                    } catch (tokenException: SerializationException) {
                        // If neither shape matches, the status code becomes the error code and the
                        // raw body becomes the message, for example errorCode "404".
                        CiamError400TokenBody(errorCode = "$code", errorMessage = errorString)
                    }
                }

                // A null errorMessage is rendered as the text null, for example "REAUTH_REQUIRED -
                // null".
                val requestedErrorMessage = "${ciam400Error.errorCode} - ${ciam400Error.errorMessage}"

                val isReAuthError = code == HttpURLConnection.HTTP_UNAUTHORIZED && ciam400Error.errorCode == "REAUTH_REQUIRED"
                val isConsentError = Constant.ServiceErrorCode.CONSENT_ERROR_CODES.contains(ciam400Error.errorCode)

                // Re-authentication is checked first and needs both a 401 status and
                // REAUTH_REQUIRED. A 400 carrying REAUTH_REQUIRED becomes a ClientError unless
                // that code is listed in CONSENT_ERROR_CODES.
                val exception = when {
                    isReAuthError -> {
                        NetworkException.ReAuthRequired(endpoint.second as String, requestedErrorMessage)
                    }
                    isConsentError -> {
                        mapConsentError(endpoint, ciam400Error)
                    }
                    else -> {
                        NetworkException.ClientError(endpoint.second as String, requestedErrorMessage)
                    }
                }

                Result.Failure(exception)
            } catch (e: Exception) {
                Result.Failure(NetworkException.CiamErrorBodyParseError(endpoint.second as String, e))
            }
        } else {
            Result.Failure(NetworkException.ClientError(endpoint.second as String, "Body was null"))
        }
    }

    private fun badGatewayFailure(endpoint: Pair<*, *>): Result.Failure<NetworkException> {
        return Result.Failure(NetworkException.ServerError(endpoint.second as String, "502 Bad Gateway"))
    }

    private fun parseServerErrorBody(
        httpErrorBody: ResponseBody?,
        endpoint: Pair<*, *>
    ): Result.Failure<NetworkException> {
        return if (httpErrorBody != null) {
            try {
                // errorCode is required, and the message is read from the JSON key "message". A
                // body without errorCode ends in CiamErrorBodyParseError.
                val ciam500Error = jsonModule.serializer.run {
                    decodeFromString(serializersModule.serializer<CiamError500Body>(), httpErrorBody.string())
                }

                Result.Failure(
                    NetworkException.CiamServerError(
                        endpoint.second as String,
                        ciam500Error.errorCode,
                        ciam500Error.errorMessage
                    )
                )
            } catch (e: Exception) {
                Result.Failure(NetworkException.CiamErrorBodyParseError(endpoint.second as String, e))
            }
        } else {
            Result.Failure(NetworkException.ServerError(endpoint.second as String, "Body was null"))
        }
    }

    /**
     * SSLHandshakeException and UnknownHostException are subclasses of IOException, so their
     * branch must stay above the IOException branch for them to be reported as InternetError.
     */
    fun toNetworkException(endpoint: Pair<*, *>, ex: Exception): NetworkException = when (ex) {
        is SerializationException, is JSONException -> NetworkException.ParseError(endpoint.second as String, ex)
        is SSLHandshakeException, is UnknownHostException -> NetworkException.InternetError(endpoint.second as String, ex)
        is IOException -> NetworkException.RequestError(endpoint.second as String, ex)
        else -> NetworkException.RequestError(endpoint.second as String, ex)
    }

    fun handleResponseFailure(response: Response, endpoint: Pair<*, *>): Result.Failure<NetworkException> {
        // For example, 401 or 409 goes to the client parser, 502 is reported without reading the
        // body, 503 goes to the server parser, and any other code, such as a 3xx, yields
        // UnknownError.
        return when (response.code) {
            in 400..499 -> {
                parseClientErrorBody(response.body, response.code, endpoint)
            }
            in 500..599 -> {
                when (response.code) {
                    HttpURLConnection.HTTP_BAD_GATEWAY -> {
                        badGatewayFailure(endpoint)
                    }
                    else -> {
                        parseServerErrorBody(response.body, endpoint)
                    }
                }
            }
            else -> {
                Result.Failure(NetworkException.UnknownError(endpoint.second as String))
            }
        }
    }

    /**
     * Shared shape that lets mapConsentError accept whichever 400 body variant was decoded.
     */
    private interface ErrorBody{
        val errorCode: String
        val errorMessage: String?
    }

    @Serializable
    private data class CiamError400Body(
        override val errorCode: String,
        override val errorMessage: String? = null,
        // Not used by this helper
        val action: String? = null
    ) : ErrorBody

    @Serializable
    private data class CiamError400TokenBody(
        @SerialName("error") override val errorCode: String,
        @SerialName("error_description") override val errorMessage: String? = null,
    ) : ErrorBody

    @Serializable
    private data class CiamError500Body(
        override val errorCode: String,
        @SerialName("message") override val errorMessage: String? = null,
    ) : ErrorBody
}
