package no.mivarex.ciam.authenticationlib.identity.core.common.exception

/**
 * [NetworkException] originate during services call.
 *
 * Whenever identifiable, the [NetworkException.endpointCode] describes the service that has been called.
 *
 * @property endpointCode The endpoint code of the service that was called.
 */
public sealed class NetworkException(
    public val endpointCode: String,
    errorCode: String,
    message: String?,
    rootCause: Throwable?
) : SdkException(errorCode, message, rootCause) {

    /**
     * Built with an empty endpoint code, an empty error code and no message or cause, so neither
     * endpointCode nor errorCode tells it apart from other errors. Only its type identifies it, so
     * handlers must match on the class.
     */
    public class InvalidCertification internal constructor() : NetworkException("", "", null, null)

    /** The client's request was not successful. */
    public class ClientError internal constructor(
        endpointCode: String,
        message: String
    ) : NetworkException(endpointCode, "2006", message, null)

    /** An error occurred while making the request. */
    public class RequestError internal constructor(endpointCode: String, exception: Exception) : NetworkException(
        endpointCode,
        "2000",
        "Request Error",
        exception
    )

    /** An error occurred while parsing the server response into a known object. */
    public class ParseError internal constructor(
        endpointCode: String,
        exception: Exception?
    ) : NetworkException(endpointCode, "2001", "Parse Error", exception)

    /** An error occurred while parsing the server response into a known CIAM error body. */
    public class CiamErrorBodyParseError internal constructor(
        endpointCode: String,
        exception: Exception
    ) : NetworkException(endpointCode, "2001-1", "Parse Error, CiamErrorBody", exception)

    /** An unknown error occurred. */
    public class UnknownError internal constructor(endpointCode: String) : NetworkException(
        endpointCode,
        "2010",
        "Unknown Error",
        null
    )

    /** A re-authentication is required. */
    public class ReAuthRequired internal constructor(
        endpointCode: String,
        message: String
    ) : NetworkException(endpointCode, "100", message, null)

    /** The server returned a CIAM error, refer to [serverErrorCode] and [serverMessage] for more details */
    public class CiamServerError internal constructor(
        endpointCode: String,
        val serverErrorCode: String,
        val serverMessage: String?
    ) : NetworkException(endpointCode, "2002-1", "$serverErrorCode - $serverMessage", null)

    /** A server error occurred. */
    public class ServerError internal constructor(endpointCode: String, message: String) : NetworkException(
        endpointCode,
        "2002",
        message,
        null
    )

    /** No internet connection was available. */
    public class InternetError internal constructor(
        endpointCode: String,
        exception: Exception
    ) : NetworkException(endpointCode, "2008", "Missing Internet", exception)

    /** Fail on consent-request, consent-request period is expired */
    public class ConsentRequestExpiredError internal constructor(
        endpointCode: String,
        message: String
    ) : NetworkException(endpointCode, "2011-1", message, null)

    /** Fail on consent-request, consent-request is not pending */
    public class ConsentRequestNotPendingError internal constructor(
        endpointCode: String,
        message: String
    ) : NetworkException(endpointCode, "2011-2", message, null)

    /** Fail on consent-request, consent-request failed validation */
    public class ConsentRequestValidationError internal constructor(
        endpointCode: String,
        message: String
    ) : NetworkException(endpointCode, "2011-3", message, null)

}
