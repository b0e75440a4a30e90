/*
 * Holds the identity library's shared state in one object, and initialize must run before almost
 * any other member. initialize stores the application and config, then builds the encrypted
 * preferences, the session manager, the HTTP client and the user agent. The Google and CIAM
 * services and the device and app info are built on first read and then cached in nullable fields.
 * The consent controllers, push handling, launch-mode handling and auth-state save and restore all
 * reuse these cached services and the same encrypted preferences. Reading any lateinit field
 * before initialize throws UninitializedPropertyAccessException.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import kotlinx.coroutines.CoroutineScope
import android.app.Application
import android.os.Bundle
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamAppAuthServiceImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamServiceImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManagerImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelperImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager.SessionManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sessionManager.SessionManagerImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentConfigMissingException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentController
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch.ConsentControllerBlobImpl
import no.mivarex.ciam.authenticationlib.identity.core.consent.push.ConsentControllerIdImpl
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyGenParameterSpecWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyPairGeneratorWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.crypto.KeyStoreWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptedSharedPreferencesWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferencesImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleServiceImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.playIntegrity.PlayIntegrityWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.FirebaseWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.GoogleApiAvailabilityWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.KeyAttestationWrapperImpl
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModule
import no.mivarex.ciam.authenticationlib.identity.core.json.JsonModuleImpl
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.core.pushHandler.PushHelperImpl
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfoImpl
import no.mivarex.ciam.authenticationlib.identity.core.util.ApplicationUserAgent
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfoImpl
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import kotlinx.coroutines.Dispatchers
import java.util.UUID

internal object IdentityLibInternalImpl : IdentityLibInternal {
    private lateinit var application: Application
    override lateinit var authenticationLibConfig: AuthenticationLibConfig
    private val jsonModule: JsonModule = JsonModuleImpl()

    override val jwtHelper: JwtHelper = JwtHelperImpl()

    /**
     * Set only in initialize, and every preference-backed getter below reads through it.
     */
    override lateinit var secureSharedPreferences: SecureSharedPreferences
    private lateinit var sessionManager: SessionManager

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var userAgent: String

    override var strongAuthConfig: StrongAuthConfig? = null

    /**
     * Cache for googleService, which stays null until its first read and is then reused.
     */
    private var _googleService: GoogleService? = null
    /**
     * Cache for ciamService, which stays null until its first read.
     */
    private var _ciamService: CiamService? = null
    /**
     * Read from preferences on every access instead of being cached, so it always shows the stored
     * value.
     */
    override val isBiometricEnabled: Boolean
        get() = secureSharedPreferences.isBiometricEnabled()

    override val isBootstrapCompleted: Boolean
        get() = secureSharedPreferences.isBootstrapCompleted()

    private var _deviceInfo: DeviceInfoImpl? = null
    /**
     * Built on first read from preferences and the application, then reused, so it needs
     * initialize to have run first.
     */
    override val deviceInfo: DeviceInfo
        get() = _deviceInfo ?: DeviceInfoImpl(secureSharedPreferences, application).also {
            _deviceInfo = it
        }

    private var _appInfo: AppInfoImpl? = null
    override val appInfo: AppInfo
        get() = _appInfo ?: AppInfoImpl(application, secureSharedPreferences).also {
            _appInfo = it
        }

    override var callbackEvent: ((CallbackEvent) -> Unit)? = null

    override fun setLaunchMode(launchMode: LaunchMode) {
        secureSharedPreferences.setLaunchMode(launchMode)
    }

    /**
     * Builds the key-attestation chain from the keystore, key-pair generator and key-spec
     * wrappers. Play Integrity takes the config, so the first read must come after initialize.
     */
    override val googleService: GoogleService
        get() = _googleService ?: run {
            val googleApi = GoogleApiAvailabilityWrapperImpl()

            val playIntegrity = PlayIntegrityWrapperImpl(authenticationLibConfig)

            val keyStore = KeyStoreWrapperImpl()
            val keyPairGenerator = KeyPairGeneratorWrapperImpl()
            val keyGenParameterSpec = KeyGenParameterSpecWrapperImpl()
            val keyAttestation =
                KeyAttestationWrapperImpl(keyStore, keyPairGenerator, keyGenParameterSpec)

            val firebase = FirebaseWrapperImpl()

            GoogleServiceImpl(
                application,
                googleApi,
                playIntegrity,
                keyAttestation,
                firebase
            ).also {
                _googleService = it
            }
        }

    /**
     * Maps the cached status string to an enum constant by its exact name. A stored value that
     * matches no constant makes valueOf throw, and that, or any failure while reading, yields
     * UNKNOWN.
     */
    override val pinState: PinState
        get() = try {
            PinState.valueOf(secureSharedPreferences.getCachedPinStatus())
        } catch (_: Exception) {
            PinState.UNKNOWN
        }

    override fun initialize(application: Application, authenticationLibConfig: AuthenticationLibConfig) {
        this.application = application
        this.authenticationLibConfig = authenticationLibConfig

        // Trees are planted only when a debug config is present and runDebug is true. The isDebug
        // flag then also turns on full body logging for HTTP.
        val debugConfig = authenticationLibConfig.debugConfig
        var isDebug = false
        if (debugConfig != null && debugConfig.runDebug) {
            debugConfig.debugTrees.forEach {
                timber.log.Timber.plant(it)
            }
            isDebug = true
        }

        // Order matters here because the session manager takes the preferences built on the line
        // before.
        val encryptedSharedPreferencesWrapper = EncryptedSharedPreferencesWrapperImpl(application)
        secureSharedPreferences = SecureSharedPreferencesImpl(encryptedSharedPreferencesWrapper)
        sessionManager = SessionManagerImpl(secureSharedPreferences)
        // Requests carry the stored session id, so one is made on the first start.
        if (secureSharedPreferences.getSessionId().isEmpty()) {
            sessionManager.generateSessionId()
        }

        // Interceptors run in the order they are added, so the logging one sees the trace and
        // session headers added by the first.
        okHttpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()

                    // A new id is made for every request, so each call can be traced on its own.
                    val tracerId = UUID.randomUUID().toString()

                    // The session id is read when each request is sent, so a session id
                    // regenerated later is picked up without rebuilding the client.
                    val requestBuilder = original.newBuilder()
                        .header("X-DNBAPI-Trace-Id", tracerId)
                        .header("X-DNBAPI-CIAM-Session-Id", sessionManager.getSessionId())

                    return chain.proceed(requestBuilder.build())
                }
            })
            .addInterceptor(HttpLoggingInterceptor {
                log(it)
            }.apply {
                // Without debug, the logging level stays at the library default of NONE, so
                // nothing is logged.
                if (isDebug) {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            })
                .build()
        // Set last, but ciamService needs this value, so that service must not be read before
        // initialize finishes.
        userAgent = ApplicationUserAgent.buildUserAgent(application, authenticationLibConfig.appConfig.channel)
    }

    override fun getConsentController(deliveryMethod: DeliveryMethod): ConsentController {
        // A missing consent config throws before either service is touched, so no service gets
        // built just to fail.
        val consentConfig = authenticationLibConfig.consentConfig ?: throw ConsentConfigMissingException()

        // Push notification uses the Id controller and app switch uses the Blob controller. Both
        // get the same services, preferences and consent config.
        return when (deliveryMethod) {
            DeliveryMethod.PushNotification -> ConsentControllerIdImpl(googleService, ciamService, secureSharedPreferences, consentConfig)
            DeliveryMethod.AppSwitch -> ConsentControllerBlobImpl(googleService, ciamService, secureSharedPreferences, consentConfig)
        }
    }

    /**
     * Built on first read from the HTTP client, session manager, JWT helper, locale language and
     * user agent, all of which come from initialize.
     */
    override val ciamService: CiamService
        get() = _ciamService ?: run {
            val authStateManager = AuthStateManagerImpl()

            val appAuthService = CiamAppAuthServiceImpl(
                authStateManager,
                sessionManager,
                jwtHelper,
                authenticationLibConfig.appConfig.locale.language,
                userAgent
            )
            CiamServiceImpl(
                okHttpClient,
                appAuthService,
                authenticationLibConfig,
                jsonModule
            ).also {
                _ciamService = it
            }
        }

    /**
     * Each call makes a new helper and a new IO coroutine scope, and then acknowledges the given
     * push bundle.
     */
    fun handlePushMessage(bundle: Bundle) {
        PushHelperImpl(
            CoroutineScope(Dispatchers.IO),
            googleService,
            ciamService,
            authenticationLibConfig,
            jwtHelper
        ).acknowledgePushNotification(bundle)
    }

    /*
        Returns the stored launch mode and clears it, so it is only consumed once.
    */
    fun consumeLaunchMode(): LaunchMode {
        val launchMode = secureSharedPreferences.getLaunchMode()
        secureSharedPreferences.clearLaunchMode()
        return launchMode
    }

    /**
     * Going through ciamService builds that service if it does not exist yet, so the state is
     * restored into the same cached auth state manager that later calls use.
     */
    fun restoreState(savedInstanceState: Bundle) {
        ciamService.appAuthService.authStateManager.restoreState(savedInstanceState)

    }
    /**
     * Writes the auth state manager's state into the bundle, which is the counterpart of
     * restoreState.
     */
    fun saveState(outState: Bundle) {
        ciamService.appAuthService.authStateManager.saveState(outState)
    }

    /**
     * Receives HTTP log lines and sends them to Timber debug, which prints nothing unless a tree
     * was planted in initialize.
     */
    private fun log(text: String) {
        timber.log.Timber.d(text)
    }
}
