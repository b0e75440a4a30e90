package no.mivarex.ciam.authenticationlib.identity.core

import android.app.Activity
import android.app.Application
import android.webkit.URLUtil
import no.mivarex.ciam.authenticationlib.identity.core.ciam.DeleteClientControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.RefreshAccessTokenControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.SignOutControllerImpl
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

    var callbackEvent: Function1<*, *>? = null
        private set
    private lateinit var storedIdentity: StoredIdentity

    private var police: Police = ThePolice

    private var strongAuthConfig: StrongAuthConfig? = null

    private var appDebugId: String? = null

    private var internalIdentityLib: IdentityLibInternal = IdentityLibInternalImpl

    /**
     * The value is kept both here and in the internal instance, so both must be written together
     * to stay in step.
     */
    override fun configure(value: StrongAuthConfig) {
        internalIdentityLib.strongAuthConfig = value
        strongAuthConfig = value
    }

    /**
     * As with configure, the listener is stored in both places. The public callbackEvent can only
     * change through this method.
     */
    override fun setEventListener(value: Function1<*, *>) {
        internalIdentityLib.callbackEvent = value
        callbackEvent = value

    }

    /**
     * Pending consents are always fetched through the PushNotification controller.
     */
    override suspend fun getPendingConsents(): Result<List<Consent>> {
        val result = internalIdentityLib.getConsentController(DeliveryMethod.PushNotification).fetchConsents()
        return when(result) {
            is ConsentController.MultipleConsentsResult.Completed -> Result.Success(result.consents)
            is ConsentController.MultipleConsentsResult.Failed    -> Result.Failure(result.ex)
        }
    }

    override fun getLogger(): Police = police

    /**
     * A new controller is built on each call from the shared services and config.
     */
    override suspend fun refresh(): Result<String> {
        val newAccessToken =
            RefreshAccessTokenControllerImpl(
                internalIdentityLib.googleService,
                internalIdentityLib.ciamService,
                internalIdentityLib.secureSharedPreferences,
                internalIdentityLib.authenticationLibConfig
            ).refreshAccessToken()
        return newAccessToken
    }

     /**
      * Built fresh for each SSO controller from the key, secret and the three token and authorize
      * URLs of the given config.
      */
     private fun buildOauthClient(ssoConfig: SsoConfig): n7.a {
        return e7.a(ssoConfig.consumerKey)
            .b(ssoConfig.consumerSecret)
            .c(
                CiamOauthApi(
                    ssoConfig.accessTokenUrl,
                    ssoConfig.requestTokenUrl,
                    ssoConfig.authorizeUrl
                )
            )
    }

    private fun createSsoController(ssoConfig: SsoConfig): SsoController {
        return SsoControllerImpl(
            ciamService = internalIdentityLib.ciamService,
            ssoConfig = ssoConfig,
            secureSharedPreferences = internalIdentityLib.secureSharedPreferences,
            deviceInfo = internalIdentityLib.deviceInfo,
            oauthService = buildOauthClient(ssoConfig)
        )
    }

    override suspend fun getSAMLAssertion(): Result<String> {
        // A missing SSO config returns Result.Failure instead of throwing. A new controller is
        // built on every call, so nothing carries over between calls.
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSamlResponse()
    }

    override suspend fun getConsentDetails(blob: String, redirectionUrl: String): Result<Consent> {
        try {
            val isUrlValid = URLUtil.isValidUrl(redirectionUrl)
            val isBlobPresent = blob.isNotEmpty()
            // An invalid URL or an empty blob is thrown here and caught below. Callers therefore
            // get Result.Failure rather than an exception, and no controller is asked.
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

    override suspend fun denyConsent(
        consentId: String,
        consentDeliveryMethod: DeliveryMethod
    ): Result<Boolean> {
        val result = internalIdentityLib.getConsentController(consentDeliveryMethod)
            .fetchConsent(
                consentId = consentId,
            )

        // Completed carries no payload here and is reported as Success(true). A failure passes its
        // exception on unchanged.
        return when(result) {
            is ConsentController.ApproveDenyResult.Completed-> Result.Success(true)
            is ConsentController.ApproveDenyResult.Failed   -> Result.Failure(result.ex)
        }

    }

    override suspend fun deleteClient() {
        // Does nothing unless bootstrap has completed. The USER level is cleared only after
        // deleteClient returns, so an exception there leaves it in place.
        if (internalIdentityLib.secureSharedPreferences.isBootstrapCompleted) {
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
     * Lookup by id goes through the PushNotification controller, while the blob overload uses
     * AppSwitch.
     */
    override suspend fun getConsentDetails(consentId: String): Result<Consent> {
        val result = internalIdentityLib.getConsentController(DeliveryMethod.PushNotification)
            .fetchConsentDetails(
                params = ConsentController.FetchConsentDetailsParams.ById(consentId)
            )
        return when(result) {
            is ConsentController.SingleConsentResult.Completed -> Result.Success(result.consent)
            is ConsentController.SingleConsentResult.Failed    -> Result.Failure(result.ex)
        }
    }

    override suspend fun clearSession(): Result<Boolean> =
        SignOutControllerImpl(
            internalIdentityLib.googleService,
            internalIdentityLib.ciamService,
            internalIdentityLib.secureSharedPreferences
        ).performSignOut()

    override fun getStoredIdentity(): StoredIdentity {
        return storedIdentity
    }

    /**
     * Same missing-config handling as getSAMLAssertion, with a fresh controller each call.
     */
    suspend fun performSrSignOut(srToken: String): Result<Unit> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.exchangeSrToken(srToken)
    }

    suspend fun getSrCookies(): Result<SrCookies> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSrCookies()
    }

    suspend fun getLltFromSr(): Result<SroAccessToken> {
        val ssoConfig = internalIdentityLib.authenticationLibConfig.ssoConfig
            ?: return Result.Failure(Exception("Missing SSO Configurations"))
        val ssoController: SsoController = createSsoController(ssoConfig)
        return ssoController.fetchSroAccessToken()
    }

    fun initialize(
        application: Application,
        authenticationLibConfig: AuthenticationLibConfig,
    ) {
        internalIdentityLib.initialize(
            application = application,
            authenticationLibConfig = authenticationLibConfig
        )

        // Must run after the internal initialize, because the stored identity is built from its
        // secureSharedPreferences. Until then, getStoredIdentity throws
        // UninitializedPropertyAccessException on the lateinit field.
        storedIdentity = StoredIdentityImpl(internalIdentityLib.secureSharedPreferences)
    }
}
