package no.mivarex.ciam.authenticationlib.identity.core.ciam

import dy.h_2
import kotlin.Pair
import m7.b_2
import n7.a_2
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AckPushNotificationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentConfigMissingException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import org.json.JSONException
import java.security.PrivateKey
import java.security.Signature

/**
 * CIAM Backend services abstraction.
 *
 */
interface CiamService {

    /**
     * Its builders take the same argument sets as the pushed-authorization and consent calls
     * below.
     */
    val appAuthService: CiamAppAuthService

    /**
     * Only the suspend members need a coroutine. The plain ones return their Result directly to
     * the caller.
     */
    suspend fun refreshSession(): Result

    suspend fun loadConfiguration(): Result

    suspend fun registerDevice(registrationRequest: RegistrationRequest): Result

    suspend fun registerDeviceWithToken(
        registrationRequest: RegistrationRequest,
        accessToken: String
    ): Result

    suspend fun fetchDevices(accessToken: String): Result

    suspend fun requestToken(tokenRequest: TokenRequest): Result

    /**
     * The names are close: this one takes a uuid, and requestPushAuthorization below does not.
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
    ): Result

    @Throws(ServiceException.JwtGenerationError::class, ServiceException.NotSupportedError::class)
    fun requestPushAuthorization(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
        clientId: String,
        privateKey: PrivateKey,
        device: Device,
        applicationInfo: ApplicationInfo,
        authenticationLibConfig: AuthenticationLibConfig
    ): Result

    /**
     * Only h_2 is declared here, although createPinPushedAuthRequest with the same arguments also
     * declares the JWT errors.
     */
    @Throws(h_2::class)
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
    ): Result

    suspend fun fetchClientInfo(
        clientId: String,
        accessToken: String
    ): Result

    suspend fun fetchSessionStatus(accessToken: String): Result

    suspend fun acknowledgePushNotification(ackPushNotificationRequest: AckPushNotificationRequest): Result

    /**
     * The signature admits null, so implementations must handle a missing token.
     */
    fun exchangeSrToken(srToken: String?): Result

    fun exchangeSamlAssertion(
        samlAssertion: String,
        endPoint: Pair
    ): Result

    fun exchangeOAuthToken(
        oauth: a_2,
        endPoint: Pair
    ): Result

    /**
     * enrollPin and enrollChannel share one parameter list of adjacent Strings. Kotlin callers
     * should name salt and verifier so they are not swapped.
     */
    @Throws(JSONException::class)
    fun enrollPin(
        accessToken: String,
        salt: String,
        verifier: String,
        uuid: String,
        channel: Channel
    ): Result

    /**
     * Unlike enrollChannel, this needs no salt, verifier or uuid.
     */
    @Throws(JSONException::class)
    fun activateChannel(
        accessToken: String,
        channel: Channel
    ): Result

    @Throws(JSONException::class)
    fun enrollChannel(
        accessToken: String,
        salt: String,
        verifier: String,
        uuid: String,
        channel: Channel
    ): Result

    fun fetchProfile(
        accessToken: String,
        endPoint: Pair
    ): Result

    fun fetchAccounts(
        accessToken: String,
        endPoint: Pair
    ): Result

    fun fetchConsents(
        accessToken: String,
        endPoint: Pair
    ): Result

    fun fetchChannels(
        accessToken: String,
        endPoint: Pair
    ): Result

    fun revokeToken(accessToken: String): Result

    fun exchangeOAuth10Token(
        oAuth10RequestToken: b_2,
        cookieString: String,
        deviceName: String,
        endPoint: Pair
    ): Result

    fun exchangeOAuth10Verifier(
        oAuth10RequestToken: b_2,
        oAuth10VerifierCode: String,
        oauth: a_2,
        endPoint: Pair
    ): Result

    fun fetchAccountDetails(
        accessToken: String
    ): Result

    fun fetchDeviceInfo(
        uuid: String
    ): Result

    fun saveSessionBlob(
        accessToken: String,
        blob: String
    ): Result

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
        consentParams: ConsentApprovalAuthorizationRequestParameters
    ): Result

    /**
     * approvalId and consentParams default to null here, while approveConsent requires both.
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
    ): Result

    /**
     * This is the only consent call that takes a DeliveryMethod.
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
    ): Result

    /**
     * Both arguments are plain Strings; pass them by name to keep their order right.
     */
    fun signOut(
        accessToken: String,
        signOutRequest: String
    ): Result

    /**
     * This returns nothing, so a failure cannot be reported through Result.
     */
    fun clearSession(deviceCookies: String)
}
