/*
 * Builds the signed requests for an OAuth/OpenID Connect login that uses PKCE and private-key JWT
 * client authentication; it creates requests and makes no network calls. Each create method makes
 * a fresh state and PKCE verifier and challenge, stores them in authStateManager.pkceRequest,
 * packs device and app data as Base64 JSON, signs a request object through jwtHelper and returns a
 * PushedAuthorizationRequest. When the redirect comes back, handleRedirectUri checks its state
 * against that stored pkceRequest and saves the code, which requestAccessToken later reads with
 * the verifier. The calls must therefore run in this order: a create method, then
 * handleRedirectUri, then requestAccessToken. The token builders sign a fresh client assertion
 * through buildClientAssertion on each call.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import android.net.Uri
import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import com.nimbusds.jwt.JWTClaimsSet

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.BiometricRequestObject
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ClientInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.DefaultRequestObject
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinRequestObject
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PkceRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TransactionApprovalRequestObject
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc.ClientAssertion
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc.GrantTypeValues
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager.SessionManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6.Srp6ServiceImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6.SrpClientCredentials
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentConfigMissingException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.util.ApiEndPointHelper
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.core.util.UriUtils

import srp.SrpException

import org.json.JSONException

/**
 * Holds no state of its own: PKCE data and the authorization code live in authStateManager, which
 * these methods read and overwrite. systemLanguage becomes uiLocales in every request object and
 * is also passed into each PushedAuthorizationRequest, and userAgent is passed through unchanged.
 */
class CiamAppAuthServiceImpl(
    override val authStateManager: AuthStateManager,
    override val sessionManager: SessionManager,
    private val jwtHelper: JwtHelper,
    private val systemLanguage: String,
    private val userAgent: String,
) : CiamAppAuthService {

    /**
     * Only gives a valid answer after one of the create methods has stored a pkceRequest, because
     * the redirect's state is compared with that value. On failure the whole redirect URI text is
     * put into the AuthorizationCodeError.
     */
    override fun handleRedirectUri(uri: Uri): Result<Boolean, SdkException> {
        return if (handleRedirectState(uri)) {
            Result.Success(true)
        } else {
            Result.Failure(ServiceException.AuthorizationCodeError(uri.toString()))
        }
    }

    /**
     * Authentication variant: the request object's action is CIAM_AUTHENTICATION_ACR, and scope
     * and response type come from bootstrapConfig. Signing failures come out as
     * JwtGenerationError, and code challenge failures as NotSupportedError.
     */
    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    override fun createPushedAuthRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
    ): PushedAuthorizationRequest {
        // 16 random bytes in standard Base64 without padding give a 22-character state, for
        // example 16 bytes → 24 characters with padding → 22 after the two '=' are dropped.
        val state = generateState()
        val realm = authenticationLibConfig.bootstrapConfig.scope
        val responseType = authenticationLibConfig.bootstrapConfig.responseType
        val requestId = UUID.randomUUID().toString()
        // 64 random bytes in URL-safe Base64 without padding give an 86-character verifier, within
        // the 43–128 length PKCE allows.
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        // Replaces any earlier pending pkceRequest, so a redirect that still carries the state of
        // an older request will no longer match in handleRedirectState.
        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val clientGrantType = authenticationMethod.toMethodName()
        val dc = ClientInfo(device, applicationInfo)
        val dcString = Json.encodeToString(dc)
        // Kotlin's toByteArray encodes as UTF-8; the result uses the standard Base64 alphabet with
        // no padding and no line breaks, so it fits in a single JWT claim.
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        // Only the first character of the lowercase UUID text changes, and only if it is a letter:
        // "e4c1…" becomes "E4c1…", while "3f2a…" stays as it is.
        val nonce = UUID.randomUUID().toString().capitalize()
        // Epoch seconds 300 seconds ahead; the request object and any client assertion built on
        // the same call get nearly the same exp.
        val expires = getExpirationTime()

        // The audience is the JWKS URI from the discovery document, not the token endpoint. Both
        // subject and iss are the clientId.
        val requestObject = DefaultRequestObject(
            jwtId = requestId,
            state = state,
            responseType = responseType,
            prompt = RESPONSE_MODE,
            clientId = clientId,
            action = CIAM_AUTHENTICATION_ACR,
            sessionId = sessionId,
            scope = realm,
            maxAge = KREEST_IN_SECONDS,
            loginHint = loginHint,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            uuid = uuid,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage
        )

        // Only JwtException is wrapped here; any other exception from the signer reaches the
        // caller unchanged.
        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, privateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        // The first eleven arguments are positional, so their order must follow the
        // PushedAuthorizationRequest constructor. The signed request object goes into both
        // requestObjectJwt and clientAssertionKey.
        return PushedAuthorizationRequest(
            clientId,
            responseType,
            uiType,
            loginHint,
            realm,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    /**
     * Builds a refresh-token grant for the dynamically created client. It does not touch
     * pkceRequest or the stored code, so it can run without a login flow in progress.
     * access_token_manager_id is always sent here, while requestAccessToken omits it when it is
     * null.
     */
    override fun refreshAccessToken(
        privateKey: PrivateKey,
        scope: String,
        accessTokenManagerId: String,
        refreshToken: String,
    ): Result<TokenRequest, SdkException> {
        return try {
            val clientId = authStateManager.dynamicallyCreatedClient
            val tokenEndpoint = authStateManager.wellKnownConfiguration.tokenEndpoint
            val tokenRequest = TokenRequest(
                clientId = clientId,
                refreshToken = refreshToken,
                scope = scope,
                grantType = GrantTypeValues.getRefreshToken()
            )

            // A new assertion is built on each call, each with its own jti and an exp 300 seconds
            // ahead, so a TokenRequest should be sent soon after it is built.
            val clientAssertion = buildClientAssertion(clientId, tokenEndpoint, privateKey)
            val additionalParameters = mutableMapOf<String, String>()

            additionalParameters["client_assertion_type"] = CLIENT_ASSERTION_TYPE
            additionalParameters["client_assertion"] = clientAssertion
            additionalParameters["access_token_manager_id"] = accessTokenManagerId

            // The extra parameters are attached after construction, so they replace whatever
            // additionalParameters the TokenRequest constructor set.
            tokenRequest.additionalParameters = additionalParameters

            Result.Success(tokenRequest)
        } catch (e: ServiceException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ServiceException.UnknownError(e))
        }
    }

    /**
     * Authorization-code grant: it reads the verifier and the code that a create method and a
     * successful handleRedirectUri left in authStateManager. Calling it before those steps, or
     * after a newer create call has replaced pkceRequest, pairs the code with the wrong verifier.
     */
    override fun requestAccessToken(
        privateKey: PrivateKey,
        scope: String,
        accessTokenManagerId: String?,
        redirectUri: String,
    ): Result<TokenRequest, SdkException> {
        return try {
            val clientId: String = authStateManager.dynamicallyCreatedClient
            val tokenEndpoint: String = authStateManager.wellKnownConfiguration.tokenEndpoint
            // Must be the verifier whose challenge went into the pushed request that produced the
            // code; the explicit String types turn a null from these properties into an exception,
            // which is caught below.
            val codeVerifier: String = authStateManager.pkceRequest.codeVerifier
            val code: String = authStateManager.code
            val clientAssertion: String = buildClientAssertion(clientId, tokenEndpoint, privateKey)
            val additionalParameters = mutableMapOf<String, String>()
            val tokenRequest = TokenRequest(
                clientId = clientId,
                redirectUri = redirectUri,
                scope = scope,
                grantType = GrantTypeValues.getAuthorizationCode(),
                codeVerifier = codeVerifier,
                authorizationCode = code,
                refreshToken = null
            )

            additionalParameters["client_assertion_type"] = CLIENT_ASSERTION_TYPE
            additionalParameters["client_assertion"] = clientAssertion
            // A null id is left out of the map entirely rather than sent as an empty value.
            if (accessTokenManagerId != null) {
                additionalParameters["access_token_manager_id"] = accessTokenManagerId
            }
            tokenRequest.additionalParameters = additionalParameters

            Result.Success(tokenRequest)
        } catch (e: ServiceException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ServiceException.UnknownError(e))
        }
    }

    /**
     * Unlike the other token builders, this returns an encoded query string instead of a
     * TokenRequest, and client_id goes in as a plain parameter next to the assertion pair.
     */
    override fun requestIdToken(privateKey: PrivateKey): Result<String, SdkException> {
        return try {
            val clientId: String = authStateManager.dynamicallyCreatedClient
            val tokenEndpoint: String = authStateManager.wellKnownConfiguration.tokenEndpoint
            val clientAssertion: String = buildClientAssertion(clientId, tokenEndpoint, privateKey)
            val additionalParameters = mutableMapOf<String, String>()
            additionalParameters["client_assertion_type"] = CLIENT_ASSERTION_TYPE
            additionalParameters["client_assertion"] = clientAssertion
            additionalParameters["client_id"] = clientId

            val res = UriUtils.buildQueryString(additionalParameters)
            Result.Success(res)
        } catch (e: ServiceException) {
            Result.Failure(e)
        } catch (e: Exception) {
            Result.Failure(ServiceException.UnknownError(e))
        }
    }

    /**
     * Client-credentials grant with no user, code or verifier. Only ServiceException is turned
     * into a Failure here; any other exception thrown while building the request reaches the
     * caller.
     */
    override fun requestClientCredentialsToken(privateKey: PrivateKey, clientCredentialScope: String): Result<TokenRequest, SdkException> {
        return try {
            val clientId: String = authStateManager.dynamicallyCreatedClient
            val tokenEndpoint: String = authStateManager.wellKnownConfiguration.tokenEndpoint
            val clientAssertion: String = buildClientAssertion(clientId, tokenEndpoint, privateKey)
            val additionalParameters = mutableMapOf<String, String>()
            val tokenRequest = TokenRequest(
                clientId = clientId,
                scope = clientCredentialScope,
                grantType = GrantTypeValues.getClientCredentials()
            )

            additionalParameters["client_assertion_type"] = CLIENT_ASSERTION_TYPE
            additionalParameters["client_assertion"] = clientAssertion
            tokenRequest.additionalParameters = additionalParameters
            Result.Success(tokenRequest)
        } catch (e: ServiceException) {
            Result.Failure(e)
        }
    }

    /**
     * Same steps as createPushedAuthRequest, but the action is CIAM_REGISTRATION_VALUES and there
     * is no uuid argument, so the request object gets no uuid.
     */
    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    override fun createPushedAuthRequestByHint(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
    ): PushedAuthorizationRequest {
        val state = generateState()
        val realm = authenticationLibConfig.bootstrapConfig.scope
        val responseType = authenticationLibConfig.bootstrapConfig.responseType
        val requestId = UUID.randomUUID().toString()
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val clientGrantType = authenticationMethod.toMethodName()
        val dc = ClientInfo(device, applicationInfo)
        val dcString = Json.encodeToString(dc)
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        val nonce = UUID.randomUUID().toString().capitalize()
        val expires = getExpirationTime()

        val requestObject = DefaultRequestObject(
            jwtId = requestId,
            state = state,
            responseType = responseType,
            prompt = RESPONSE_MODE,
            clientId = clientId,
            action = CIAM_REGISTRATION_VALUES,
            sessionId = sessionId,
            scope = realm,
            maxAge = KREEST_IN_SECONDS,
            loginHint = loginHint,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage
        )

        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, privateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        return PushedAuthorizationRequest(
            clientId,
            responseType,
            uiType,
            loginHint,
            realm,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class,
    )
    /**
     * Consent variant of the authentication request: the response type comes from the delivery
     * method instead of bootstrapConfig, while the scope still comes from bootstrapConfig.
     */
    override fun createConsentPushedAuthRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
    ): PushedAuthorizationRequest {
        // Runs before the state and PKCE values are made, so if resolving throws,
        // authStateManager.pkceRequest keeps its earlier value.
        val defaultMethod = deliveryMethod.resolveConsentValue(authenticationLibConfig)
        val state = generateState()
        val realm = authenticationLibConfig.bootstrapConfig.scope
        val requestId = UUID.randomUUID().toString()
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val clientGrantType = authenticationMethod.toMethodName()
        val dc = ClientInfo(device, applicationInfo)
        val dcString = Json.encodeToString(dc)
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        val nonce = UUID.randomUUID().toString().capitalize()
        val expires = getExpirationTime()

        val requestObject = DefaultRequestObject(
            jwtId = requestId,
            state = state,
            responseType = defaultMethod,
            prompt = RESPONSE_MODE,
            clientId = clientId,
            action = CIAM_AUTHENTICATION_ACR,
            sessionId = sessionId,
            scope = realm,
            maxAge = KREEST_IN_SECONDS,
            loginHint = loginHint,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            uuid = uuid,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage
        )

        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, privateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        return PushedAuthorizationRequest(
            clientId,
            defaultMethod,
            uiType,
            loginHint,
            realm,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class,
        JSONException::class,
    )
    /**
     * Builds a request signed twice: a short-lived receipt signed by the caller's Signature goes
     * inside the client info, and the whole request object is signed with oAuthPrivateKey. Scope
     * and response type depend on which optional arguments are present.
     */
    override fun createApprovedConsentRequest(
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        signature: Signature,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        approvalId: String?,
        consentParams: ConsentApprovalAuthorizationRequestParameters?,
    ): PushedAuthorizationRequest {
        val state = generateState()

        // The scope follows consentParams only: for example, with consentParams null and
        // approvalId "x", the scope comes from biometricConfig while the response type below comes
        // from transactionApprovalConfig.
        val defaultMethod = if (consentParams != null) {
            authenticationLibConfig.transactionApprovalConfig.scope
        } else {
            authenticationLibConfig.biometricConfig.scope
        }

        // Precedence: consent approval first, then approvalId, then biometric. A non-null
        // consentParams whose isConsentApproval is false falls through to the approvalId test.
        val resultMethod = if (consentParams != null && consentParams.isConsentApproval) {
            consentParams.deliveryMethod.resolveConsentValue(authenticationLibConfig)
        } else {
            if (approvalId != null) {
                authenticationLibConfig.transactionApprovalConfig.responseType
            } else {
                authenticationLibConfig.biometricConfig.responseType
            }
        }

        val requestId = UUID.randomUUID().toString()
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val timeNow = Date()
        val calendar = Calendar.getInstance()
        // The Calendar starts at the current instant, so timeIn5Minutes is five minutes after
        // timeNow whatever the time zone.
        calendar.add(Calendar.MINUTE, 5)

        val timeIn5Minutes = calendar.time
        // Besides the installation_id, user_id and client_id entries, the payload is built from
        // clientId, the two instants, a lowercase random UUID and the key-verify URL under
        // appConfig.ciamEndPointUrl.
        val payload = JWTClaimsSet.Builder()
            .issuer(clientId)
            .issueTime(timeNow)
            .jwtID(UUID.randomUUID().toString().lowercase())
            .claim("installation_id", applicationInfo.installationId)
            .expirationTime(timeIn5Minutes)
            .claim("user_id", uuid)
            .claim("client_id", clientId)
            .audience(ApiEndPointHelper.buildUrl(authenticationLibConfig.appConfig.ciamEndPointUrl, "biometric/v1/key/verify"))
            .build()

        // JWTClaimsSet.toString gives the claims as JSON text. The receipt is signed with the
        // given Signature object, not with oAuthPrivateKey, so the caller must prepare that
        // Signature for signing before this call.
        val receipt = try {
            jwtHelper.signPayloadWithSignature(
                payload = payload.toString(),
                signature = signature,
            )
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        // Unlike the other create methods, ClientInfo here also carries the receipt, so the
        // receipt travels inside the Base64 client info claim.
        val clientInfo = ClientInfo(device, applicationInfo, receipt)
        val dcString = Json.encodeToString(clientInfo)
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        // The login hint is derived from uuid and only goes into the returned
        // PushedAuthorizationRequest; BiometricRequestObject gets no loginHint and no prompt.
        val loginHint = LoginHint.buildBiometricUrn(uuid)
        val clientGrantType = authenticationMethod.toMethodName()
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        val nonce = UUID.randomUUID().toString().capitalize()
        val expires = getExpirationTime()

        // approvalId may be null here; it passes straight into the request object.
        val requestObject = BiometricRequestObject(
            jwtId = requestId,
            state = state,
            responseType = resultMethod,
            clientId = clientId,
            action = CIAM_AUTHENTICATION_ACR,
            sessionId = sessionId,
            scope = defaultMethod,
            maxAge = KREEST_IN_SECONDS,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            approvalId = approvalId,
            uuid = uuid,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage
        )

        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, oAuthPrivateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        // The scope chosen above takes the realm position in the PushedAuthorizationRequest
        // constructor.
        return PushedAuthorizationRequest(
            clientId,
            resultMethod,
            uiType,
            loginHint,
            defaultMethod,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    /**
     * PIN variant: scope and response type come from pinConfig, and the PIN is used only to derive
     * SRP-6 client credentials, so the PIN itself goes into neither the request object nor the
     * result.
     */
    @Throws(SrpException::class, ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    override fun createPinPushedAuthRequest(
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
        authenticationLibConfig: AuthenticationLibConfig,
    ): PushedAuthorizationRequest {
        val pinConfig = authenticationLibConfig.pinConfig
        val state = generateState()
        val realm = pinConfig.scope
        val responseType = pinConfig.responseType
        val requestId = UUID.randomUUID().toString()
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        // Stored before the SRP step, so an SrpException thrown below still leaves this new
        // pkceRequest in place.
        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val clientInfo = ClientInfo(device, applicationInfo)
        val dcString = Json.encodeToString(clientInfo)
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        // Built inline from uuid rather than through LoginHint; like the biometric hint, it goes
        // only into the returned request, not into PinRequestObject.
        val loginHint = "urn:dnbid:uid.pin:$uuid"
        val clientGrantType = authenticationMethod.toMethodName()
        // A new Srp6ServiceImpl is made on each call; the salt and serverPublicKey must come from
        // the server's current challenge, since the proof is computed from them together with uuid
        // and the PIN.
        val srpCredentials: SrpClientCredentials =
            Srp6ServiceImpl().createClientCredentials(uuid, pin, salt, serverPublicKey)
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val clientPublicKey: String = srpCredentials.clientPublicKey
        val clientKeyProof: String = srpCredentials.clientKeyProof
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        val nonce = UUID.randomUUID().toString().capitalize()
        val expires = getExpirationTime()

        // id goes in as authId next to the SRP public value and proof; there is no prompt or
        // loginHint claim.
        val requestObject = PinRequestObject(
            jwtId = requestId,
            state = state,
            responseType = responseType,
            clientId = clientId,
            action = CIAM_AUTHENTICATION_ACR,
            sessionId = sessionId,
            scope = realm,
            maxAge = KREEST_IN_SECONDS,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            uuid = uuid,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage,
            authId = id,
            clientPublicKey = clientPublicKey,
            clientKeyProof = clientKeyProof
        )

        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, oAuthPrivateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        return PushedAuthorizationRequest(
            clientId,
            responseType,
            uiType,
            loginHint,
            realm,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class,
    )
    /**
     * Transaction-approval variant: approvalId is used both as the action claim and as the
     * approvalId claim, and the scope always comes from transactionApprovalConfig.
     */
    override fun createConsentApprovalRequest(
        approvalId: String,
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        consentParams: ConsentApprovalAuthorizationRequestParameters?,
    ): PushedAuthorizationRequest {
        val state = generateState()
        val realm = authenticationLibConfig.transactionApprovalConfig.scope
        // The consent delivery method overrides the response type only when consentParams is
        // present and marked as a consent approval; in every other case the
        // transactionApprovalConfig value is used.
        val responseType =
            if (consentParams != null && consentParams.isConsentApproval) {
                consentParams.deliveryMethod.resolveConsentValue(authenticationLibConfig)
            } else {
                authenticationLibConfig.transactionApprovalConfig.responseType
            }
        val requestId = UUID.randomUUID().toString()
        val codeVerifier = generateCodeVerifier(SecureRandom())
        val codeChallenge = createCodeChallenge(codeVerifier)

        authStateManager.pkceRequest = PkceRequest(
            codeVerifier = codeVerifier,
            codeVerifierChallenge = codeChallenge,
            codeVerifierChallengeMethod = CODE_CHALLENGE_METHOD,
            state = state
        )

        val clientGrantType = authenticationMethod.toMethodName()
        val dc = ClientInfo(device, applicationInfo)
        val dcString = Json.encodeToString(dc)
        val deviceClient = Base64.encodeToString(dcString.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        val sessionId = sessionManager.getSessionId()
        val uiType = authenticationLibConfig.appConfig.redirectUri
        val installationId = applicationInfo.installationId
        val jwksUri = authStateManager.wellKnownConfiguration.jwksUri
        val nonce = UUID.randomUUID().toString().capitalize()
        val expires = getExpirationTime()

        val requestObject = TransactionApprovalRequestObject(
            jwtId = requestId,
            state = state,
            responseType = responseType,
            prompt = RESPONSE_MODE,
            clientId = clientId,
            action = approvalId,
            sessionId = sessionId,
            scope = realm,
            maxAge = KREEST_IN_SECONDS,
            loginHint = loginHint,
            redirectUri = uiType,
            subject = clientId,
            authMethod = clientGrantType,
            authBranch = DC_HASH_CHANGE,
            installationId = installationId,
            codeChallenge = codeChallenge,
            codeChallengeMethod = CODE_CHALLENGE_METHOD,
            clientInfo = deviceClient,
            approvalId = approvalId,
            uuid = uuid,
            codeVerifier = codeVerifier,
            audience = jwksUri,
            iss = clientId,
            nonce = nonce,
            expirationTime = expires,
            uiLocales = systemLanguage
        )

        val requestUri = try {
            jwtHelper.signRequestObject(requestObject, privateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }

        return PushedAuthorizationRequest(
            clientId,
            responseType,
            uiType,
            loginHint,
            realm,
            state,
            codeVerifier,
            codeChallenge,
            CODE_CHALLENGE_METHOD,
            requestId,
            systemLanguage,
            requestObjectJwt = requestUri,
            appId = CIAM_SERVICE_KEY,
            userAgent = userAgent,
            clientAssertionKey = requestUri,
            clientAssertionTypeKey = CLIENT_ASSERTION_TYPE
        )
    }

    /**
     * Builds the signed client assertion the token builders use: iss and sub are the clientId, aud
     * is the token endpoint, and exp is 300 seconds ahead. It signs with signPayload rather than
     * signRequestObject.
     */
    @Throws(ServiceException.JwtGenerationError::class)
    private fun buildClientAssertion(
        clientId: String,
        tokenEndpoint: String,
        privateKey: PrivateKey,
    ): String {
        return try {
            // A new capitalised UUID on each call gives every assertion its own jti.
            val jti = UUID.randomUUID().toString().capitalize()
            val expires = getExpirationTime()
            val clientAssertion = ClientAssertion(
                issuer = clientId,
                audience = tokenEndpoint,
                subject = clientId,
                jwtId = jti,
                expirationTime = expires
            )
            // Errors from JSON encoding are not caught here; in the token builders they end up as
            // UnknownError.
            val payload = Json.encodeToString(clientAssertion)
            jwtHelper.signPayload(payload, privateKey)
        } catch (e: JwtException) {
            throw ServiceException.JwtGenerationError(e)
        }
    }

    // Stores the authorization code when the redirect carries the expected state and no error.
    private fun handleRedirectState(redirect: Uri): Boolean {
        // For example, with a stored state "abc", "?state=abc&code=xyz" stores "xyz" and returns
        // true, while "?state=abc&error=access_denied" returns false.
        val state: String? = redirect.getQueryParameter("state")
        val error: String? = redirect.getQueryParameter("error")
        // A missing state matches only if the stored state is also null; an error parameter that
        // is present but empty counts as no error.
        if (state == authStateManager.pkceRequest.state && error.isNullOrEmpty()) {
            val authorizationCode: String? = redirect.getQueryParameter("code")
            if (authorizationCode != null) {
                // The code is stored only on success, so a failed redirect leaves any earlier code
                // in place.
                authStateManager.code = authorizationCode
                return true
            }
        }
        return false
    }

    // Epoch seconds used for the exp claim, EXPIRATION_DELAY seconds from now.
    private fun getExpirationTime(): Long {
        // Integer division drops the milliseconds: 1_700_000_000_999 ms gives 1_700_000_000 s,
        // plus 300 gives 1_700_000_300.
        return Date().time / 1000 + EXPIRATION_DELAY
    }


    /**
     * Maps each method to the auth method claim; BIOMETRIC and PIN share one value, as do BANKID
     * and BANKID_MOBILE. The when has no else branch, so a new AuthenticationMethod case must be
     * added here or this will not compile.
     */
    private fun AuthenticationMethod.toMethodName(): String {
        return when (this) {
            AuthenticationMethod.BIOMETRIC, AuthenticationMethod.PIN -> "bio-pin"
            AuthenticationMethod.BANKID, AuthenticationMethod.BANKID_MOBILE -> "bid"
            AuthenticationMethod.OBNEZA -> "obneza"
        }
    }

    /**
     * Gives the S256 PKCE challenge: the verifier holds only URL-safe ASCII characters, so its
     * ISO-8859-1 bytes match its ASCII bytes. The 32-byte SHA-256 digest becomes 43 URL-safe
     * Base64 characters without padding.
     */
    @Throws(ServiceException.NotSupportedError::class)
    private fun createCodeChallenge(codeVerifier: String): String {
        return try {
            val bytes: ByteArray = codeVerifier.toByteArray(Charset.forName("ISO_8859_1"))
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes)
            val digest: ByteArray = messageDigest.digest()
            Base64.encodeToString(digest, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (@Suppress("SwallowedException") exception: UnsupportedEncodingException) {
            throw ServiceException.NotSupportedError(exception)
        }
    }

    /**
     * The caller passes a new SecureRandom on each call; 64 bytes become 86 characters.
     */
    private fun generateCodeVerifier(entropySource: SecureRandom): String {
        val verifierBytes = ByteArray(64)
        entropySource.nextBytes(verifierBytes)
        return Base64.encodeToString(verifierBytes, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Uses the standard alphabet, so the state may contain '+' or '/', unlike the URL-safe
     * verifier and challenge.
     */
    private fun generateState(): String {
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Titlecases only a lowercase first character; upper-case letters and digits stay as they are,
     * and the rest of the string is unchanged.
     */
    private fun String.capitalize(): String {
        return replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
    }

    /**
     * Fixed values shared by all request builders and client assertions.
     */
    companion object {
        /**
         * Must stay in step with the SHA-256 hashing in createCodeChallenge, since the server
         * checks the verifier against the challenge by this method.
         */
        private const val CODE_CHALLENGE_METHOD: String = "S256"
        /**
         * Seconds from now to the exp claim of each request object and client assertion.
         */
        private const val EXPIRATION_DELAY: Int = 300
        /**
         * Passed as the prompt claim of the default and transaction approval request objects only.
         */
        private const val RESPONSE_MODE: String = "login"
        private const val CIAM_AUTHENTICATION_ACR: String = "urn:dnbid:fp.mob.authentication"
        private const val CIAM_REGISTRATION_VALUES: String = "urn:dnbid:fp.mob.registration"
        /**
         * Used as maxAge in every request object: 86400 seconds, that is 24 hours.
         */
        private const val KREEST_IN_SECONDS: Int = 86400
        /**
         * Passed as authBranch in every request object.
         */
        private const val DC_HASH_CHANGE: String = "v1"
        /**
         * Passed as appId in every PushedAuthorizationRequest.
         */
        private const val CIAM_SERVICE_KEY: String = "dnbAuth"
        /**
         * The standard JWT-bearer client assertion type, sent as client_assertion_type by the
         * token builders and as clientAssertionTypeKey in pushed requests.
         */
        private const val CLIENT_ASSERTION_TYPE: String = "urn:ietf:params:oauth:client-assertion-type:jwt-bearer"
    }
}
