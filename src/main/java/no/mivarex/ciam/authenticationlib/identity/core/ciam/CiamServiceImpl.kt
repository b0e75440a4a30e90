/*
 * Sends the SDK's HTTP calls to the CIAM service and turns each outcome into a Result that holds
 * either a decoded model or an SdkException. Most methods build an OkHttp Request from a
 * Constant.ServiceEndpoints path and appConfig.ciamEndPointUrl, run it on the injected client, and
 * then either decode the JSON body with jsonModule or, through doRequest, report only success. The
 * pushed-authorization methods first have appAuthService build a request object and then post it
 * through authorizationCreate. The token and revocation URLs come from the well-known
 * configuration held by appAuthService.authStateManager, and the SAML exchange runs on its own
 * client with a private cookie jar. Every network call here blocks the calling thread, the suspend
 * functions included, so callers must run them off the main thread.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AckPushNotificationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinAuthInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinConfigurationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinStatusResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SrCookiesResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sso.SimpleCookieJar
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ExceptionHelper
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import com.github.scribejava.core.model.OAuth1AccessToken
import com.github.scribejava.core.model.OAuth1RequestToken
import com.github.scribejava.core.oauth.OAuth10aService
import java.net.HttpURLConnection
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch.AppSwitchConsentDetailsResponse
import no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch.AppSwitchConsentRequest
import no.mivarex.ciam.authenticationlib.identity.core.consent.push.PendingConsentsResponse
import no.mivarex.ciam.authenticationlib.identity.core.consent.push.PushConsentDetailsResponse
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModule
import no.mivarex.ciam.authenticationlib.identity.core.util.ApiEndPointHelper
import no.mivarex.ciam.authenticationlib.identity.core.util.UriUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.security.PrivateKey
import java.security.Signature
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * The injected client carries every request except the SAML exchange, which builds its own client.
 * The authenticationLibConfig field supplies the base URL and ssoConfig. Several
 * pushed-authorization methods take a parameter of the same name, and inside them that parameter
 * shadows this field. The parameter is the one handed to the request builders, while
 * authorizationCreate still posts to the field's base URL.
 */
class CiamServiceImpl constructor(
    private val client: OkHttpClient,
    private val ciamAppAuthService: CiamAppAuthService,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val jsonModule: JsonModule
) : CiamService {

    /**
     * Forwards text to Logger. Its only caller is the logging interceptor of the cookie-store
     * client.
     */
    private fun log(message: String) {
        Logger.log(message)
    }

    /**
     * Builds a new client from scratch instead of deriving one from the injected client, so none
     * of that client's settings or interceptors apply. Its connect timeout is 20 seconds, and the
     * cookies that responses set land in the given jar, where the caller can read them after the
     * call.
     */
    private fun createClientWithCookieStore(cookieJar: SimpleCookieJar): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(HttpLoggingInterceptor { log(message = it) })
            .build()
    }

    /**
     * Posts a pushed authorization request as a form to POST_AUTH_REQUEST and decodes the reply
     * into PushedAuthorizationResponse. It is public but not part of CiamService, and every
     * pushed-authorization method below ends by calling it.
     */
    fun authorizationCreate(pushedAuthRequest: PushedAuthorizationRequest): Result<PushedAuthorizationResponse, SdkException> {

        // The request's toMap() entries become the form body through UriUtils.buildQueryString.
        // The same text is sent as the body and measured for the content-length header.
        val body = UriUtils
            .buildQueryString(pushedAuthRequest.toMap())
        // Each endpoint is a Pair. The first element is the path appended to the base URL, and the
        // second is a short code passed into every error so failures can be told apart.
        val endPoint = Constant.ServiceEndpoints.POST_AUTH_REQUEST
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("content-type", "application/x-www-form-urlencoded")
            .header("content-length", body.length.toString())
            .post(body.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
            .build()
        // The with block makes the Response the receiver, so the last expression of whichever
        // branch runs becomes the method's Result.
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    // A 204 is a 2xx, so isSuccessful is true, but there is no body to decode. It
                    // is therefore reported as a ParseError with the message "Empty Body" rather
                    // than as success.
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        // string() reads the whole body into memory, and it can be read only once
                        // per response.
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            // If the JSON does not match the model, decodeFromString throws. That
                            // exception reaches the outer catch and comes back through
                            // toNetworkException, not as a ParseError.
                            Result.Success(jsonModule.serializer.decodeFromString<PushedAuthorizationResponse>(
                                jsonText
                            ))
                        } else {
                            // Reached only when the response carries no body object at all, and
                            // the error then has no cause attached.
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    // For any non-2xx status, ExceptionHelper maps the whole response and the
                    // endpoint code into the failure Result.
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            // Catches I/O errors from execute() and decoding errors alike, and wraps each with the
            // endpoint so the caller always gets a Result instead of an exception.
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Fetches WELL_KNOWN_CONFIGURATION with a GET and returns the decoded WellKnownConfiguration.
     * Nothing in this method stores it. It checks 204, missing bodies and failures in the same
     * order as authorizationCreate.
     */
    override suspend fun refreshSession(): Result<WellKnownConfiguration, SdkException> {
        val endPoint = Constant.ServiceEndpoints.WELL_KNOWN_CONFIGURATION
        val wellKnownRequest =
            Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(
                        authenticationLibConfig.appConfig.ciamEndPointUrl,
                        endPoint.first
                    )
            ).get()
                .build()
        return try {
            with(client.newCall(wellKnownRequest).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<WellKnownConfiguration>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Posts the RegistrationRequest as JSON to REGISTER_CLIENT with no Authorization header, and
     * decodes a RegistrationResponse from the reply.
     */
    override suspend fun registerDevice(registrationRequest: RegistrationRequest): Result<RegistrationResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.REGISTER_CLIENT

        val body = jsonModule.serializer.encodeToString(registrationRequest)
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("content-type", "application/json")
            .header("content-length", body.length.toString())
            .post(body.toRequestBody("application/json".toMediaTypeOrNull()))
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<RegistrationResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Sends the same JSON body as registerDevice, but to REGISTER_BIOMETRIC and with the access
     * token as a Bearer header. The reply body is ignored, and doRequest yields true for any 2xx.
     */
    override suspend fun registerDeviceWithToken(registrationRequest: RegistrationRequest, accessToken: String): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.REGISTER_BIOMETRIC

        val body = jsonModule.serializer.encodeToString(registrationRequest)
        val authorization = "Bearer " + accessToken
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("content-type", "application/json")
            .header("content-length", body.length.toString())
            .header("Authorization", authorization)
            .post(body.toRequestBody("application/json".toMediaTypeOrNull()))
            .build()
        return doRequest(request, endPoint)
    }

    override suspend fun requestToken(
        tokenRequest: TokenRequest
    ): Result<TokenResponse, SdkException> {
        // The URL is the absolute tokenEndpoint taken from authStateManager's well-known
        // configuration, not a path joined to ciamEndPointUrl. "T" is the code passed into errors.
        val endPoint = Pair(appAuthService.authStateManager.wellKnownConfiguration.tokenEndpoint, "T")
        // The TokenRequest's parameters are form-encoded, and Accept asks for a JSON reply, which
        // is then decoded into TokenResponse.
        val body = UriUtils
            .buildQueryString(tokenRequest.buildParameters())
        val request = Request.Builder().url(endPoint.first)
            .header("Accept", "application/json")
            .header("content-type", "application/x-www-form-urlencoded")
            .header("content-length", body.length.toString())
            .post(body.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<TokenResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Builds a pushed authorization request from a login hint through appAuthService, then posts
     * it. This method only wires the two steps together and adds no logic of its own.
     */
    override fun requestPushAuthorization(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException> {
        val pushedAuthRequest = appAuthService.createPushedAuthRequestByHint(
            loginHint,
            authenticationMethod,
            clientId,
            privateKey,
            device,
            applicationInfo,
            authenticationLibConfig
        )
        return authorizationCreate(
            pushedAuthRequest
        )
    }

    /**
     * Like requestPushAuthorization, but it also passes a uuid and the consent delivery method to
     * the builder for a consent request.
     */
    override fun sendConsentRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException> {
        val pushedAuthRequest = appAuthService.createConsentPushedAuthRequest(
            uuid,
            loginHint,
            authenticationMethod,
            deliveryMethod,
            clientId,
            privateKey,
            device,
            applicationInfo,
            authenticationLibConfig
        )
        return authorizationCreate(
            pushedAuthRequest
        )
    }

    /**
     * Passes both a uuid and a login hint to createPushedAuthRequest, then posts the result
     * through authorizationCreate.
     */
    override fun requestPushedAuthorization(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException> {
        val pushedAuthRequest = appAuthService.createPushedAuthRequest(
            uuid,
            loginHint,
            authenticationMethod,
            clientId,
            privateKey,
            device,
            applicationInfo,
            authenticationLibConfig
        )
        return authorizationCreate(
            pushedAuthRequest
        )
    }

    /**
     * Returns an AuthRequestPayload, which pairs the request that was built with the server's
     * reply so the caller keeps both. The builder call sits outside the try, so any exception it
     * throws reaches the caller directly.
     */
    override fun createConsentSignedRequest(
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        signature: Signature,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        approvalId: String?,
        consentParams: ConsentApprovalAuthorizationRequestParameters?
    ): Result<AuthRequestPayload, SdkException> {

        val pushedAuthRequest = appAuthService.createApprovedConsentRequest(
            uuid,
            authenticationMethod,
            clientId,
            signature,
            oAuthPrivateKey,
            device,
            applicationInfo,
            authenticationLibConfig,
            approvalId,
            consentParams
        )
        return try {
            // A Failure is unwrapped by throwing its reason and then caught below. Only
            // NetworkException and ServiceException are caught and wrapped again, so any other
            // SdkException subtype would propagate as a thrown exception.
            when (val response = authorizationCreate(pushedAuthRequest)) {
                is Result.Success ->
                    Result.Success(
                        AuthRequestPayload(pushedAuthRequest, response.value)
                    )
                is Result.Failure -> throw response.reason
            }
        } catch (e: NetworkException) {
            Result.Failure(e)
        } catch (e: ServiceException) {
            Result.Failure(e)
        }
    }

    /**
     * Builds a consent approval request for the given approvalId, with optional consent
     * parameters, and posts it. It returns the bare response, not an AuthRequestPayload.
     */
    override fun approveConsent(
        approvalId: String,
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        consentParams: ConsentApprovalAuthorizationRequestParameters?
    ): Result<PushedAuthorizationResponse, SdkException> {
        val pushedAuthRequest = appAuthService.createConsentApprovalRequest(
            approvalId,
            uuid,
            loginHint,
            authenticationMethod,
            clientId,
            oAuthPrivateKey,
            device,
            applicationInfo,
            authenticationLibConfig,
            consentParams
        )
        return authorizationCreate(
            pushedAuthRequest
        )
    }

    /**
     * Builds the PIN pushed authorization request from the PIN, id, salt and server public key,
     * and always passes AuthenticationMethod.PIN to the builder. It returns the request and the
     * response together.
     */
    override fun loginWithPin(
        pin: String,
        id: String,
        salt: String,
        serverPublicKey: String,
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<AuthRequestPayload, SdkException> {
        // Unlike createConsentSignedRequest, the builder call is inside this try, so a
        // NetworkException or ServiceException thrown while building also becomes a Failure.
        return try {
            val pushedAuthRequest = appAuthService.createPinPushedAuthRequest(
                pin,
                id,
                salt,
                serverPublicKey,
                uuid,
                AuthenticationMethod.PIN,
                clientId,
                oAuthPrivateKey,
                device,
                applicationInfo,
                authenticationLibConfig
            )
            when (val response = authorizationCreate(pushedAuthRequest)) {
                is Result.Success ->
                    Result.Success(
                        AuthRequestPayload(pushedAuthRequest, response.value)
                    )
                is Result.Failure -> throw response.reason
            }
        } catch (e: NetworkException) {
            Result.Failure(e)
        } catch (e: ServiceException) {
            Result.Failure(e)
        }
    }
    /**
     * Only resets the local auth state to this clientId. No request is sent to the server.
     */
    override fun clearSession(clientId: String) {
        appAuthService.authStateManager.dynamicallyCreatedClient = clientId
    }

    /**
     * Revokes the access token at the revocationEndpoint from the well-known configuration, with
     * "RT" as the error code. The token goes in the URL query, and signOutRequest is posted
     * unchanged as the form body.
     */
    override fun signOut(accessToken: String, signOutRequest: String): Result<Boolean, SdkException> {
        val endPoint = Pair(appAuthService.authStateManager.wellKnownConfiguration.revocationEndpoint, "RT")
        val revokeUrl = Uri
            .parse(endPoint.first)
            .buildUpon()
            .appendQueryParameter("token", accessToken)
            .appendQueryParameter("token_type_hint", "access_token")
            .build()
            .toString()
        val request = Request.Builder()
            .url(revokeUrl)
            .header("Accept", "application/json")
            .header("content-type", "application/x-www-form-urlencoded")
            .post(signOutRequest.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Sends a PUT with an empty body and no media type to a path chosen by the caller, with the
     * token as a Bearer header. Only success or failure comes back, and any reply body is ignored.
     */
    override fun fetchProfile(accessToken: String, endPoint: Pair<String, String>): Result<Boolean, SdkException> {
        // This try catches errors raised while the request is built, such as a URL that
        // Request.Builder rejects. doRequest already wraps any errors from the call itself.
        return try {
            val authorization = "Bearer " + accessToken
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorization)
                .put("".toRequestBody(null))
                .build()
            return doRequest(request, endPoint)
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    override fun exchangeSrToken(srToken: String?): Result<Boolean, SdkException> {
        // The token is appended straight onto ssoConfig.srLogoutUrl with no separator, so that URL
        // must already end where the token starts. Without an ssoConfig the URL is empty, and
        // Request.Builder.url throws before doRequest's catch is reached.
        val endPoint = authenticationLibConfig.ssoConfig?.let { it.srLogoutUrl + srToken } ?: ""
        // Kotlin string concatenation turns a null srToken into the text "null", which then ends
        // the URL. "SRL" is the code passed into errors.
        val endPointTuple = Pair(endPoint, "SRL")
        // No method is set on the builder, so OkHttp sends a GET without a body.
        val request = Request.Builder()
            .url(endPoint)
            .build()
        return doRequest(request, endPointTuple)
    }

    /**
     * Sends a DELETE with no body. The clientId is appended directly to the DELETE_CLIENT path
     * with no separator, so a path "/clients/" and the id "abc" would give "/clients/abc".
     */
    override suspend fun fetchClientInfo(clientId: String, accessToken: String): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.DELETE_CLIENT
        val authorization = "Bearer " + accessToken
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first + clientId)
        )
            .header("content-type", "application/json")
            .header("Authorization", authorization)
            .delete(null)
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Posts the SAML assertion as the single form field "saml" and collects the cookies the reply
     * sets. Success requires a 2xx status and a PD-S-SESSION-ID cookie, and the cookies are
     * returned joined into one string.
     */
    override fun exchangeSamlAssertion(samlAssertion: String, endPoint: Pair<String, String>): Result<SrCookiesResponse, SdkException> {
        return try {
            val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
            val requestBody = UriUtils.buildQueryString(mapOf("saml" to samlAssertion))
            val request = Request.Builder().url(endPoint.first)
                .post(requestBody.toRequestBody(mediaType))
                .build()
            // A new jar and client are made for every call, so the only cookies read back are the
            // ones set by this one response.
            var cookiesMap = HashMap<String, String>()
            val cookieJar = SimpleCookieJar()
            val cookieSrResponse = createClientWithCookieStore(cookieJar)
                .newCall(request)
                .execute()

            if (cookieSrResponse.isSuccessful) {
                // Collect the cookies stored for the endpoint URL as "name=value;" entries.
                val httpUrl = endPoint.first.toHttpUrlOrNull()
                if (httpUrl != null) {
                    cookieJar.loadForRequest(httpUrl)
                        ?.forEach {
                            // The map is keyed by cookie name, so when two cookies share a name
                            // the one read last wins. For example, a cookie X=1 is stored under
                            // "X" as "X=1;".
                            cookiesMap[it.name] = it.name + "=" + it.value + ";"
                        }
                }
                // Remove all Cookies
                cookieJar.clearCache()
                // A 2xx reply that lacks this cookie is still treated as a failure, reported as a
                // ParseError with the message "PD Cookies are missing".
                val cookieHasPdSessionId = cookiesMap["PD-S-SESSION-ID"] != null
                if (cookieHasPdSessionId) {
                    // HashSet does not keep insertion order, so the order of cookies in the joined
                    // string is not fixed.
                    val listCookies = HashSet<String>()
                    cookiesMap.entries.forEach{
                        listCookies.add(it.value)
                    }
                    // Each entry already ends in ";", so joining with a space gives text such as
                    // "PD-S-SESSION-ID=a; X=1;". The status code and true are stored alongside it.
                    Result.Success(
                        SrCookiesResponse(
                            cookieSrResponse.code, listCookies.joinToString(" "
                            ), true
                        )
                    )
                }
                else {
                    Result.Failure(
                        NetworkException.ParseError(
                            endPoint.second,
                            Exception("PD Cookies are missing")
                        )
                    )
                }
            } else {
                ExceptionHelper.handleResponseFailure(cookieSrResponse, endPoint)
            }
        } catch (e: Exception) {
            Result.Failure(
                ExceptionHelper.toNetworkException(endPoint, e)
            )
        }
    }

    /**
     * The requestToken property calls scribejava's getRequestToken, which makes a blocking network
     * call. A null service or a null token becomes a failure with a message, and any thrown
     * exception is wrapped with the endpoint.
     */
    override fun exchangeOAuthToken(
        oauth: OAuth10aService?,
        endPoint: Pair<String, String>
    ): Result<OAuth1RequestToken, SdkException> {
        return try {
            oauth?.requestToken?.let {
                Result.Success(it)
            } ?: Result.Failure(ExceptionHelper.toNetworkException(endPoint,
                Exception("Failed to get oAuth10 Request Token")
            ))
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Posts an empty body to the endpoint with friendlyname and oauth_token added to the query and
     * the given text as the Cookie header. On success it returns the raw body text.
     */
    override fun exchangeOAuth10Token(oAuth10RequestToken: OAuth1RequestToken?, cookieString: String, deviceName: String, endPoint: Pair<String, String>): Result<String, SdkException> {

        return try {
            val oAuth1mapUrl = Uri
                .parse(endPoint.first)
                .buildUpon()
                .appendQueryParameter("friendlyname", deviceName)
                .appendQueryParameter("oauth_token", oAuth10RequestToken?.token)
                .build()
            val request = Request.Builder()
                .url(oAuth1mapUrl.toString())
                .header("Cookie", cookieString)
                .post("".toRequestBody(null))
                .build()
            val response = client.newCall(request)
                .execute()

            if (response.isSuccessful) {
                // If the body is null, the non-null assertion throws a NullPointerException, which
                // the catch below turns into a network error.
                val delegateResponse = response.body?.string()!!
                // A 2xx reply with an empty body is still passed to handleResponseFailure, so an
                // empty body is never returned as a success.
                if (delegateResponse.isNotEmpty())
                    Result.Success(delegateResponse)
                else
                    ExceptionHelper.handleResponseFailure(response, endPoint)
            } else {
                ExceptionHelper.handleResponseFailure(response, endPoint)
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Exchanges the request token and the verifier for an access token through scribejava's
     * getAccessToken, a blocking call. A null service or result becomes a failure wrapping an
     * Exception with no message.
     */
    override fun exchangeOAuth10Verifier(oAuth10RequestToken: OAuth1RequestToken?, oAuth10VerifierCode: String, oauth: OAuth10aService?, endPoint: Pair<String, String>): Result<OAuth1AccessToken, SdkException> {
        return try {
            oauth?.getAccessToken(oAuth10RequestToken, oAuth10VerifierCode)
                ?.let {
                    Result.Success(it)
                } ?: Result.Failure(
                ExceptionHelper.toNetworkException(
                    endPoint,
                    Exception()
                )
            )
        } catch (e: Exception) {
            Result.Failure(
                ExceptionHelper.toNetworkException(
                    endPoint,
                    e
                )
            )
        }
    }

    /**
     * Sends a bodiless DELETE to DELETE_BIOMETRIC with the access token as a Bearer header, and
     * reports only whether the status was 2xx.
     */
    override suspend fun fetchSessionStatus(accessToken: String): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.DELETE_BIOMETRIC
        val authorization = "Bearer " + accessToken
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("content-type", "application/json")
            .header("Authorization", authorization)
            .delete(null)
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Exposes the injected CiamAppAuthService. The methods of this class reach the builders and
     * authStateManager through this property.
     */
    override val appAuthService: CiamAppAuthService
        get() = ciamAppAuthService

    /**
     * Posts the acknowledgement as JSON to PUSH_NOTIFICATION_ACK_URL without an Authorization
     * header. The content type comes only from the body's media type, since no content-type header
     * is set.
     */
    override suspend fun acknowledgePushNotification(
        ackPushNotificationRequest: AckPushNotificationRequest
    ): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.PUSH_NOTIFICATION_ACK_URL
        val body = jsonModule.serializer.encodeToString(ackPushNotificationRequest)

        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("content-length", body.length.toString())
            .post(body.toRequestBody("application/json".toMediaTypeOrNull()))
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Sends a DELETE to DELETE_PIN with a JSON body holding the channel name in lower case, and
     * reports only whether the status was 2xx.
     */
    override fun activateChannel(accessToken: String, channel: Channel): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.DELETE_PIN
        val authorization = "Bearer " + accessToken
        val JSON = "application/json".toMediaTypeOrNull()
        val json = JSONObject()
        // The channel's toString() is lowercased before it is sent. For example, if toString()
        // returns "Mobile", the body is {"channel":"mobile"}.
        json.put("channel", channel.toString().lowercase())
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("Authorization", authorization)
            .delete(json.toString().toRequestBody(JSON))
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Sends a PUT to RESET_PIN with a JSON body of salt, verifier and the lowercased channel. The
     * uuid parameter is not placed in the request.
     */
    override fun enrollChannel(
        accessToken: String,
        salt: String,
        verifier: String,
        uuid: String,
        channel: Channel
    ): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.RESET_PIN
        val authorization = "Bearer " + accessToken
        val JSON = "application/json".toMediaTypeOrNull()
        val json = JSONObject()
        json.put("salt", salt)
        json.put("verifier", verifier)
        json.put("channel", channel.toString().lowercase())
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("Authorization", authorization)
            .put(json.toString().toRequestBody(JSON))
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * Builds the same salt, verifier and channel body as enrollChannel and also sends it as a PUT.
     * It differs only in targeting SET_PIN.
     */
    override fun enrollPin(accessToken: String, salt: String, verifier: String, uuid: String, channel: Channel): Result<Boolean, SdkException> {
        val endPoint = Constant.ServiceEndpoints.SET_PIN
        val authorization = "Bearer " + accessToken
        val JSON = "application/json".toMediaTypeOrNull()
        val json = JSONObject()
        json.put("salt", salt)
        json.put("verifier", verifier)
        json.put("channel", channel.toString().lowercase())
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("Authorization", authorization)
            .put(json.toString().toRequestBody(JSON))
            .build()
        return doRequest(request, endPoint)
    }

    /**
     * GETs GET_PIN_AUTH_INIT_CONFIGURATION with the uuid appended directly to the path, with no
     * Authorization header, and decodes the reply into PinAuthInitResponse.
     */
    override fun fetchDeviceInfo(uuid: String): Result<PinAuthInitResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.GET_PIN_AUTH_INIT_CONFIGURATION
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first + uuid)
        )
            .get()
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<PinAuthInitResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * No method is set, so the builder sends a GET to GET_PIN_CONFIGURATION with a Bearer token
     * and decodes the reply into PinConfigurationResponse.
     */
    override fun fetchAccountDetails(accessToken: String): Result<PinConfigurationResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.GET_PIN_CONFIGURATION
        val authorization = "Bearer " + accessToken
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("Authorization", authorization)
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<PinConfigurationResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * GETs a path the caller supplies, with a Bearer token, and decodes the reply into
     * AuthenticationMethodsResponse. The outer try catches errors from building the request, and
     * the inner try catches errors from the call and from decoding.
     */
    override fun fetchConsents(accessToken: String, endPoint: Pair<String, String>): Result<AuthenticationMethodsResponse, SdkException> {
        return try {
            val authorizationValue = "Bearer " + accessToken
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorizationValue)
                .get()
                .build()
            try {
                with(client.newCall(request).execute()) {
                    val responseBody = this.body
                    if (this.isSuccessful) {
                        if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            Result.Failure(
                                NetworkException.ParseError(
                                    endPoint.second,
                                    Exception("Empty Body")
                                )
                            )
                        } else {
                            val jsonText = responseBody?.string()
                            if (jsonText != null) {
                                Result.Success(jsonModule.serializer.decodeFromString<AuthenticationMethodsResponse>(
                                    jsonText
                                ))
                            } else {
                                Result.Failure(NetworkException.ParseError(endPoint.second, null))
                            }
                        }
                    } else {
                        ExceptionHelper.handleResponseFailure(this, endPoint)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Sends a GET by default to GET_PIN_STATUS with a Bearer token and decodes the reply into
     * PinStatusResponse, using the same 204 and missing-body checks as the other decoding calls.
     */
    override fun fetchPinStatus(accessToken: String): Result<PinStatusResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.GET_PIN_STATUS
        val authorization = "Bearer " + accessToken
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .header("Authorization", authorization)
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<PinStatusResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * Wraps the blob in an AppSwitchConsentRequest, posts it as JSON to GET_APP2APP_CONSENT with a
     * Bearer token, and decodes the reply into AppSwitchConsentDetailsResponse.
     */
    override fun saveSessionBlob(
        accessToken: String,
        blob: String
    ): Result<AppSwitchConsentDetailsResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.GET_APP2APP_CONSENT
        return try {
            val authorization = "Bearer " + accessToken
            val JSON = "application/json".toMediaTypeOrNull()
            val bodyValue = jsonModule.serializer.encodeToString(AppSwitchConsentRequest(blob))
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorization)
                .header("content-type", "application/json")
                .header("content-length", bodyValue.length.toString())
                .post(bodyValue.toRequestBody(JSON))
                .build()
            try {
                with(client.newCall(request).execute()) {
                    val responseBody = this.body
                    if (this.isSuccessful) {
                        if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            Result.Failure(
                                NetworkException.ParseError(
                                    endPoint.second,
                                    Exception("Empty Body")
                                )
                            )
                        } else {
                            val jsonText = responseBody?.string()
                            if (jsonText != null) {
                                Result.Success(jsonModule.serializer.decodeFromString<AppSwitchConsentDetailsResponse>(
                                    jsonText
                                ))
                            } else {
                                Result.Failure(NetworkException.ParseError(endPoint.second, null))
                            }
                        }
                    } else {
                        ExceptionHelper.handleResponseFailure(this, endPoint)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * GETs INIT_ATTESTATION without an Authorization header and decodes the reply into
     * AttestationInitResponse.
     */
    override suspend fun loadConfiguration(): Result<AttestationInitResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.INIT_ATTESTATION
        val request = Request.Builder().url(
            ApiEndPointHelper
                .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
        )
            .get()
            .build()
        return try {
            with(client.newCall(request).execute()) {
                val responseBody = this.body
                if (this.isSuccessful) {
                    if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                        Result.Failure(
                            NetworkException.ParseError(
                                endPoint.second,
                                Exception("Empty Body")
                            )
                        )
                    } else {
                        val jsonText = responseBody?.string()
                        if (jsonText != null) {
                            Result.Success(jsonModule.serializer.decodeFromString<AttestationInitResponse>(
                                jsonText
                            ))
                        } else {
                            Result.Failure(NetworkException.ParseError(endPoint.second, null))
                        }
                    }
                } else {
                    ExceptionHelper.handleResponseFailure(this, endPoint)
                }
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * GETs PENDING_CONSENTS with a Bearer token and decodes the reply into
     * PendingConsentsResponse. The endpoint is fixed before the try, so both catch blocks can tag
     * their errors with it.
     */
    override suspend fun fetchDevices(accessToken: String): Result<PendingConsentsResponse, SdkException> {
        val endPoint = Constant.ServiceEndpoints.PENDING_CONSENTS
        return try {
            val authorization = "Bearer " + accessToken
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorization)
                .get()
                .build()
            try {
                with(client.newCall(request).execute()) {
                    val responseBody = this.body
                    if (this.isSuccessful) {
                        if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            Result.Failure(
                                NetworkException.ParseError(
                                    endPoint.second,
                                    Exception("Empty Body")
                                )
                            )
                        } else {
                            val jsonText = responseBody?.string()
                            if (jsonText != null) {
                                Result.Success(jsonModule.serializer.decodeFromString<PendingConsentsResponse>(
                                    jsonText
                                ))
                            } else {
                                Result.Failure(NetworkException.ParseError(endPoint.second, null))
                            }
                        }
                    } else {
                        ExceptionHelper.handleResponseFailure(this, endPoint)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * GETs a path the caller supplies, with a Bearer token, and decodes the reply into
     * PushConsentDetailsResponse. Its nested try blocks work as in fetchConsents.
     */
    override fun fetchAccounts(accessToken: String, endPoint: Pair<String, String>): Result<PushConsentDetailsResponse, SdkException> {
        return try {
            val authorization = "Bearer " + accessToken
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorization)
                .get()
                .build()
            try {
                with(client.newCall(request).execute()) {
                    val responseBody = this.body
                    if (this.isSuccessful) {
                        if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            Result.Failure(
                                NetworkException.ParseError(
                                    endPoint.second,
                                    Exception("Empty Body")
                                )
                            )
                        } else {
                            val jsonText = responseBody?.string()
                            if (jsonText != null) {
                                Result.Success(jsonModule.serializer.decodeFromString<PushConsentDetailsResponse>(
                                    jsonText
                                ))
                            } else {
                                Result.Failure(NetworkException.ParseError(endPoint.second, null))
                            }
                        }
                    } else {
                        ExceptionHelper.handleResponseFailure(this, endPoint)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * GETs a path the caller supplies, with a Bearer token, and decodes the reply into
     * SamlResponse. Only the target model differs from fetchAccounts.
     */
    override fun fetchChannels(accessToken: String, endPoint: Pair<String, String>): Result<SamlResponse, SdkException> {
        return try {
            val authorization = "Bearer " + accessToken
            val request = Request.Builder().url(
                ApiEndPointHelper
                    .buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, endPoint.first)
            )
                .header("Authorization", authorization)
                .get()
                .build()
            try {
                with(client.newCall(request).execute()) {
                    val responseBody = this.body
                    if (this.isSuccessful) {
                        if (this.code == HttpURLConnection.HTTP_NO_CONTENT) {
                            Result.Failure(
                                NetworkException.ParseError(
                                    endPoint.second,
                                    Exception("Empty Body")
                                )
                            )
                        } else {
                            val jsonText = responseBody?.string()
                            if (jsonText != null) {
                                Result.Success(jsonModule.serializer.decodeFromString<SamlResponse>(
                                    jsonText
                                ))
                            } else {
                                Result.Failure(NetworkException.ParseError(endPoint.second, null))
                            }
                        }
                    } else {
                        ExceptionHelper.handleResponseFailure(this, endPoint)
                    }
                }
            } catch (e: Exception) {
                Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
            }
        } catch (e: Exception) {
            Result.Failure(ExceptionHelper.toNetworkException(endPoint, e))
        }
    }

    /**
     * The shared path for calls that need only a yes or no. Any 2xx gives Success(true) and the
     * body is not read, a non-2xx goes to ExceptionHelper, and a thrown exception is wrapped with
     * the endpoint code.
     */
    private fun doRequest(request: Request, endPoint: Pair<String, String>): Result<Boolean, SdkException> {
        return try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                Result.Success(true)
            } else {
                ExceptionHelper.handleResponseFailure(response, endPoint)
            }
        } catch (e: Exception) {
            Result.Failure(
                ExceptionHelper.toNetworkException(endPoint, e)
            )
        }
    }
}
