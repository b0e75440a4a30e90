/*
 * Declares the backend calls the library makes: session refresh and configuration loading, device
 * registration, token requests, pushed authorization for login, PIN and consent flows, PIN and
 * channel enrollment, profile and account lookups, SAML and OAuth 1.0a exchanges, sign-out and
 * session clearing. The request builders are reached through appAuthService. Several methods here
 * take exactly the argument lists of builders there, for example requestPushedAuthorization and
 * createPushedAuthRequest. Suspend methods must be called from a coroutine. Results carry an
 * SdkException on failure, and the annotated methods may also throw the listed exceptions.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import com.github.scribejava.core.model.OAuth1AccessToken
import com.github.scribejava.core.model.OAuth1RequestToken
import com.github.scribejava.core.oauth.OAuth10aService
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AckPushNotificationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinAuthInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinConfigurationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinStatusResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SrCookiesResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch.AppSwitchConsentDetailsResponse
import no.mivarex.ciam.authenticationlib.identity.core.consent.push.PendingConsentsResponse
import no.mivarex.ciam.authenticationlib.identity.core.consent.push.PushConsentDetailsResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentConfigMissingException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import org.json.JSONException
import java.security.PrivateKey
import java.security.Signature
import srp.SrpException

/**
 * CIAM Backend services abstraction.
 *
 */
interface CiamService {

    /**
     * Gives access to the token, redirect and request-building operations declared by
     * CiamAppAuthService.
     */
    val appAuthService: CiamAppAuthService

    /**
     * This is a suspend call, and success yields the WellKnownConfiguration.
     */
    suspend fun refreshSession(): Result<WellKnownConfiguration, SdkException>

    suspend fun loadConfiguration(): Result<AttestationInitResponse, SdkException>

    suspend fun registerDevice(registrationRequest: RegistrationRequest): Result<RegistrationResponse, SdkException>

    /**
     * Unlike registerDevice, the caller supplies an access token, and success carries only a
     * Boolean rather than a RegistrationResponse.
     */
    suspend fun registerDeviceWithToken(
        registrationRequest: RegistrationRequest,
        accessToken: String
    ): Result<Boolean, SdkException>

    suspend fun fetchDevices(accessToken: String): Result<PendingConsentsResponse, SdkException>

    /**
     * Takes a TokenRequest, the type produced by the CiamAppAuthService token methods, and returns
     * the matching TokenResponse.
     */
    suspend fun requestToken(tokenRequest: TokenRequest): Result<TokenResponse, SdkException>

    /**
     * Takes the same arguments and declares the same two exceptions as
     * appAuthService.createPushedAuthRequest, but yields the PushedAuthorizationResponse inside a
     * Result.
     */
    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun requestPushedAuthorization(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException>

    /**
     * The name differs from requestPushedAuthorization only by "Push" versus "Pushed". It takes no
     * uuid, matching the argument list of createPushedAuthRequestByHint.
     */
    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun requestPushAuthorization(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException>

    /**
     * Only SrpException is declared here, although createPinPushedAuthRequest with the same arguments also
     * declares the JWT errors.
     */
    @Throws(SrpException::class)
    fun loginWithPin(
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
    ): Result<AuthRequestPayload, SdkException>

    /**
     * Needs both the client id and an access token, and success is reported only as a Boolean.
     */
    suspend fun fetchClientInfo(
        clientId: String,
        accessToken: String
    ): Result<Boolean, SdkException>

    suspend fun fetchSessionStatus(accessToken: String): Result<Boolean, SdkException>

    /**
     * This is a suspend call that takes a prepared AckPushNotificationRequest, and success carries
     * only a Boolean.
     */
    suspend fun acknowledgePushNotification(ackPushNotificationRequest: AckPushNotificationRequest): Result<Boolean, SdkException>

    /**
     * srToken is nullable, and unlike the SAML and OAuth exchanges no endPoint pair is passed.
     */
    fun exchangeSrToken(srToken: String?): Result<Boolean, SdkException>

    /**
     * Takes its target as a Pair<String, String> endPoint, as do the profile, account, consent,
     * channel and OAuth 1.0a methods below.
     */
    fun exchangeSamlAssertion(
        samlAssertion: String,
        endPoint: Pair<String, String>
    ): Result<SrCookiesResponse, SdkException>

    /**
     * oauth may be null. On success the Result holds the OAuth1RequestToken that
     * exchangeOAuth10Token and exchangeOAuth10Verifier take as input.
     */
    fun exchangeOAuthToken(
        oauth: OAuth10aService?,
        endPoint: Pair<String, String>
    ): Result<OAuth1RequestToken, SdkException>

    /**
     * Besides returning a failed Result, this may throw JSONException. The salt and verifier
     * arrive already computed by the caller.
     */
    @Throws(JSONException::class)
    fun enrollPin(
        accessToken: String,
        salt: String,
        verifier: String,
        uuid: String,
        channel: Channel
    ): Result<Boolean, SdkException>

    /**
     * Needs only the access token and the Channel, with no salt or verifier.
     */
    @Throws(JSONException::class)
    fun activateChannel(
        accessToken: String,
        channel: Channel
    ): Result<Boolean, SdkException>

    /**
     * Takes exactly the same parameters as enrollPin and may also throw JSONException.
     */
    @Throws(JSONException::class)
    fun enrollChannel(
        accessToken: String,
        salt: String,
        verifier: String,
        uuid: String,
        channel: Channel
    ): Result<Boolean, SdkException>

    fun fetchProfile(
        accessToken: String,
        endPoint: Pair<String, String>
    ): Result<Boolean, SdkException>

    fun fetchAccounts(
        accessToken: String,
        endPoint: Pair<String, String>
    ): Result<PushConsentDetailsResponse, SdkException>

    fun fetchConsents(
        accessToken: String,
        endPoint: Pair<String, String>
    ): Result<AuthenticationMethodsResponse, SdkException>

    fun fetchChannels(
        accessToken: String,
        endPoint: Pair<String, String>
    ): Result<SamlResponse, SdkException>

    /**
     * Takes only the access token, with no endPoint pair, unlike the profile, account, consent and
     * channel lookups above.
     */
    fun fetchPinStatus(accessToken: String): Result<PinStatusResponse, SdkException>

    /**
     * Takes the request token from exchangeOAuthToken together with a cookie string and device
     * name. Success yields a plain String rather than a token object.
     */
    fun exchangeOAuth10Token(
        oAuth10RequestToken: OAuth1RequestToken?,
        cookieString: String,
        deviceName: String,
        endPoint: Pair<String, String>
    ): Result<String, SdkException>

    /**
     * Given the request token, a verifier code and the OAuth10aService, this yields the scribejava
     * OAuth1AccessToken.
     */
    fun exchangeOAuth10Verifier(
        oAuth10RequestToken: OAuth1RequestToken?,
        oAuth10VerifierCode: String,
        oauth: OAuth10aService?,
        endPoint: Pair<String, String>
    ): Result<OAuth1AccessToken, SdkException>

    fun fetchAccountDetails(
        accessToken: String
    ): Result<PinConfigurationResponse, SdkException>

    /**
     * Looks the device up by uuid rather than by access token.
     */
    fun fetchDeviceInfo(
        uuid: String
    ): Result<PinAuthInitResponse, SdkException>

    /**
     * Sends a blob string with the access token, and success returns an
     * AppSwitchConsentDetailsResponse.
     */
    fun saveSessionBlob(
        accessToken: String,
        blob: String
    ): Result<AppSwitchConsentDetailsResponse, SdkException>

    /**
     * Has the same argument list as appAuthService.createConsentApprovalRequest, except that the
     * key is named oAuthPrivateKey. consentParams may be null.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class
    )
    fun approveConsent(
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
    ): Result<PushedAuthorizationResponse, SdkException>

    /**
     * Matches createApprovedConsentRequest, but approvalId and consentParams default to null so
     * callers may omit them. Success returns an AuthRequestPayload holding both the request and
     * the response.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class,
        JSONException::class
    )
    fun createConsentSignedRequest(
        uuid: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        signature: Signature,
        oAuthPrivateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig,
        approvalId: String? = null,
        consentParams: ConsentApprovalAuthorizationRequestParameters? = null
    ): Result<AuthRequestPayload, SdkException>

    /**
     * Takes the same arguments and declares the same exceptions as
     * appAuthService.createConsentPushedAuthRequest, returning the response as a Result.
     */
    @Throws(
        ServiceException.JwtGenerationError::class,
        ServiceException.NotSupportedError::class,
        ConsentConfigMissingException::class
    )
    fun sendConsentRequest(
        uuid: String,
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result<PushedAuthorizationResponse, SdkException>

    /**
     * Takes a sign-out request string with the access token, and success is reported only as a
     * Boolean.
     */
    fun signOut(
        accessToken: String,
        signOutRequest: String
    ): Result<Boolean, SdkException>

    /**
     * Returns nothing, so a failure cannot be reported through a Result. It is keyed by clientId
     * rather than an access token.
     */
    fun clearSession(clientId: String)
}
