/*
 * Singleton facade that hands each public identity call to the shared IdentityLibInternal
 * services, and to controllers it builds new for each call, then maps their sealed results onto
 * Result.Success or Result.Failure. initialize must run first: it sets up the internal library and
 * then builds storedIdentity from that library's secure preferences. configure and
 * setEventListener write each value twice, once into the internal library and once into a field
 * here. Every SSO call reads ssoConfig, returns a Failure with no network work when it is null,
 * and otherwise builds a new OAuth 1.0a client and SsoController.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import android.app.Activity
import android.app.Application
import android.webkit.URLUtil
import no.mivarex.ciam.authenticationlib.identity.core.ciam.DeleteClientControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.RefreshAccessTokenControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.SignOutControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.SignOutController
import no.mivarex.ciam.authenticationlib.identity.core.ciam.RefreshAccessTokenController
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SrCookiesResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SroAuth10AccessTokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import com.github.scribejava.core.builder.ServiceBuilder
import com.github.scribejava.core.oauth.OAuth10aService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sso.CiamOauthApi
import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentController
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.identity.StoredIdentity
import no.mivarex.ciam.authenticationlib.identity.core.identity.StoredIdentityImpl
import no.mivarex.ciam.authenticationlib.identity.core.logger.Police
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.core.sso.SsoController
import no.mivarex.ciam.authenticationlib.identity.core.sso.SsoControllerImpl

object IdentityLibImpl : IdentityLib {

    var destinationLoginSuccess: Class<out Activity>? = null

    /**
     * Readable from outside but settable only through setEventListener, which also hands the same
     * lambda to the internal library.
     */
    var callbackEvent: ((CallbackEvent) -> Unit)? = null
        private set
    /**
     * lateinit, so reading it before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var storedIdentity: StoredIdentity
        private set

    /**
     * Returned by the logger getter and not reassigned anywhere in this object.
     */
    private var police: Police = ThePolice

    private var strongAuthConfig: StrongAuthConfig? = null

    private var appDebugId: String? = null

    /**
     * Every service, config and controller factory used here comes from this field, which points
     * at the IdentityLibInternalImpl singleton. State set through it is therefore shared with
     * other code that uses that object.
     */
    private var internalIdentityLib: IdentityLibInternal = IdentityLibInternalImpl

    /**
     * The internal copy is written first and this object's copy second; nothing here reads the
     * local copy back.
     */
    override fun configure(value: StrongAuthConfig) {
        internalIdentityLib.strongAuthConfig = value
        strongAuthConfig = value
    }

    override fun setEventListener(value: (CallbackEvent) -> Unit) {
        internalIdentityLib.callbackEvent = value
        callbackEvent = value

    }

    /**
     * Asks the push-notification consent controller for all consents; Completed becomes Success
     * with its list, and Failed passes its SdkException through.
     */
    override suspend fun getState(): Result<List<ConsentData>, SdkException> {
        val result = internalIdentityLib.getConsentController(DeliveryMethod.PushNotification).fetchConsents()
        return when(result) {
            is ConsentController.MultipleConsentsResult.Completed -> Result.Success(result.consents)
            is ConsentController.MultipleConsentsResult.Failed    -> Result.Failure(result.ex)
        }
    }

    override val logger: Police
        get() = police

    /**
     * A new refresh controller is built from the internal services and config on every call, so
     * nothing is cached between refreshes. On success the caller gets the new access token string.
     */
    override suspend fun refresh(): Result<String, SdkException> {
        val newAccessToken =
            RefreshAccessTokenControllerImpl(
                internalIdentityLib.googleService,
                internalIdentityLib.ciamService,
                internalIdentityLib.secureSharedPreferences,
                internalIdentityLib.authenticationLibConfig
            ).refreshAccessToken()
        return when (newAccessToken) {
            is RefreshAccessTokenController.ControllerResult.Completed -> Result.Success(newAccessToken.accessToken)
            is RefreshAccessTokenController.ControllerResult.Failed -> Result.Failure(newAccessToken.ex)
        }
    }

     /**
      * Builds a ScribeJava OAuth 1.0a client from the consumer key and secret. The three endpoint
      * URLs go to CiamOauthApi in access-token, request-token, authorize order, which must match
      * that constructor's parameter order.
      */
     private fun buildOauthClient(ssoConfig: SsoConfig): OAuth10aService {
        return ServiceBuilder(ssoConfig.consumerKey)
            .apiSecret(ssoConfig.consumerSecret)
            .build(
                CiamOauthApi(
                    ssoConfig.accessTokenUrl,
                    ssoConfig.requestTokenUrl,
                    ssoConfig.authorizeUrl
                )
            )
    }

    /**
     * Each SSO operation gets its own controller and its own OAuth client, so a config change
     * between calls takes effect at once.
     */
    private fun createSsoController(ssoConfig: SsoConfig): SsoController {
        return SsoControllerImpl(
            ciamService = internalIdentityLib.ciamService,
            ssoConfig = ssoConfig,
            secureSharedPreferences = internalIdentityLib.secureSharedPreferences,
            deviceInfo = internalIdentityLib.deviceInfo,
            oAuthClient = buildOauthClient(ssoConfig)
        )
    }

    /**
     * Without ssoConfig it fails at once with "Missing SSO Configurations"; otherwise it returns
     * the controller's SAML response result unchanged.
     */
    override suspend fun logout(): Result<SamlResponse, Exception> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSamlResponse()
    }

    /**
     * Uses the app-switch consent controller and looks the consent up by blob plus redirect URL.
     * Every exception, including the one thrown for bad input, is caught below, so callers only
     * ever get a Result.
     */
    override suspend fun completeAuthentication(blob: String, redirectionUrl: String): Result<ConsentData, Exception> {
        try {
            val isUrlValid = URLUtil.isValidUrl(redirectionUrl)
            val isBlobPresent = blob.isNotEmpty()
            // Both checks are made before any network work. For example, an empty blob with a
            // valid URL fails with "isUrlValid=true isBlobPresent=false".
            return if (!isUrlValid || !isBlobPresent) {
                throw Exception("Could not get consent. isUrlValid=$isUrlValid isBlobPresent=$isBlobPresent")
            } else {
                val result = internalIdentityLib.getConsentController(DeliveryMethod.AppSwitch).fetchConsentDetails(
                    ConsentController.FetchConsentDetailsParams.ByBlob(blob, redirectionUrl)
                )
                return when(result) {
                    is ConsentController.SingleConsentResult.Completed -> Result.Success(result.consent)
                    is ConsentController.SingleConsentResult.Failed    -> Result.Failure(result.ex)
                }
            }
        } catch (ex: Exception) {
            return Result.Failure(ex)
        }
    }

    /**
     * Unlike fetchConsent, the caller picks the delivery method, and that choice selects the
     * controller that approves the consent.
     */
    override suspend fun deliverConsent(
        consentId: String,
        deliveryMethod: DeliveryMethod
    ): Result<Boolean, SdkException> {
        // The consent is approved with the stored access token.
        val result = internalIdentityLib.getConsentController(deliveryMethod)
            .approveConsent(
                accessToken = internalIdentityLib.secureSharedPreferences.getAccessToken(),
                consentId = consentId,
            )

        // Success only ever carries true; a failure carries the controller's SdkException.
        return when(result) {
            is ConsentController.ApproveDenyResult.Completed-> Result.Success(true)
            is ConsentController.ApproveDenyResult.Failed   -> Result.Failure(result.ex)
        }

    }

    /**
     * Does nothing unless bootstrap has completed. Otherwise it deletes the client and then wipes
     * the USER encryption level. The deletion result is not checked, so the wipe runs whatever
     * that result is, unless deleteClient throws.
     */
    override suspend fun cancel() {
        if (internalIdentityLib.secureSharedPreferences.isBootstrapCompleted()) {
            DeleteClientControllerImpl(
                internalIdentityLib.googleService,
                internalIdentityLib.ciamService,
                internalIdentityLib.secureSharedPreferences,
                internalIdentityLib.authenticationLibConfig
            )
                .deleteClient()
            internalIdentityLib.secureSharedPreferences.clearLevel(EncryptionLevel.USER)
        }
    }

    /**
     * Looks the consent up by id through the push-notification controller, the same one getState
     * uses.
     */
    override suspend fun fetchConsent(consentId: String): Result<ConsentData, SdkException> {
        val result = internalIdentityLib.getConsentController(DeliveryMethod.PushNotification)
            .fetchConsentDetails(
                params = ConsentController.FetchConsentDetailsParams.ById(consentId)
            )
        return when(result) {
            is ConsentController.SingleConsentResult.Completed -> Result.Success(result.consent)
            is ConsentController.SingleConsentResult.Failed    -> Result.Failure(result.ex)
        }
    }

    /**
     * The sign-out controller gets no library config, only the Google service, CIAM service and
     * secure preferences.
     */
    override suspend fun clearSession(): Result<Boolean, Exception> =
        when (val result = SignOutControllerImpl(
            internalIdentityLib.googleService,
            internalIdentityLib.ciamService,
            internalIdentityLib.secureSharedPreferences
        ).performSignOut()) {
            is SignOutController.ControllerResult.Completed -> Result.Success(true)
            is SignOutController.ControllerResult.Failed -> Result.Failure(result.exception)
        }

    /**
     * Returns the SSO controller's fetchAccessToken result for the given token as it is.
     */
    suspend fun performSrSignOut(srToken: String): Result<Boolean, Exception> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchAccessToken(srToken)
    }

    /**
     * Same SSO config guard as logout, then returns the controller's cookie result.
     */
    suspend fun getSrCookies(): Result<SrCookiesResponse, Exception> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSrCookies()
    }

    /**
     * Same SSO config guard, then returns the controller's OAuth 1.0a access token result.
     */
    suspend fun getLltFromSr(): Result<SroAuth10AccessTokenResponse, Exception> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSroAccessToken()
    }

    /**
     * The internal library must be initialized first, because storedIdentity is built from its
     * secureSharedPreferences.
     */
    fun initialize(
        application: Application,
        authenticationLibConfig: AuthenticationLibConfig,
    ) {
        internalIdentityLib.initialize(
            application = application,
            authenticationLibConfig = authenticationLibConfig
        )

        storedIdentity = StoredIdentityImpl(internalIdentityLib.secureSharedPreferences)
    }
}
