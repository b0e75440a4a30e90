/*
 * Implements PaymentsEntryPoint by handing out configuration objects, all derived from one
 * environment read from EnvironmentProvider when the object is built. The environment picks
 * apiHost, identityHost follows from it, and every getter that needs a URL builds it from those
 * two fields, so all URLs one instance hands out point at the same environment. The other getters
 * return fixed values. The fields are set in declaration order at construction, so environment
 * must stay above apiHost and apiHost above identityHost.
 */
package no.mivarex.minbank.dnbconfig

import android.net.Uri
import app.auth.config.AccountsSettingsComponent
import app.auth.config.AuthenticationConfig
import app.auth.config.FeatureFlags
import app.auth.config.FirebaseConfig
import app.auth.config.PaymentsNavigator
import app.config2.AdobeConfig
import app.config2.AppInfo
import app.config2.Settings
import app.config2.Timestamp
import app.payments.entry.AppVariant
import app.payments.entry.Flavor
import app.payments.entry.PaymentsEntryPoint
import app.payments.entry.PinningConfig
import environment.EnvironmentProvider
import java.util.Locale
import java.util.concurrent.TimeUnit
import no.mivarex.ciam.authenticationlib.identity.core.AppConfig
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibDebugConfig
import no.mivarex.ciam.authenticationlib.identity.core.BankIdConfig
import no.mivarex.ciam.authenticationlib.identity.core.BiometricConfig
import no.mivarex.ciam.authenticationlib.identity.core.BootstrapConfig
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.LongLivedTokenConfig
import no.mivarex.ciam.authenticationlib.identity.core.PinConfig
import no.mivarex.ciam.authenticationlib.identity.core.SsoConfig
import no.mivarex.ciam.authenticationlib.identity.core.TransactionApprovalConfig
import no.mivarex.common.environment.Environment
import no.mivarex.common.environment.config.AppScope
import no.mivarex.minbank.dnbconfig.data.FcmRegistryApplication

/**
 * The app's configuration for the environment chosen in the environment setting: the host of the
 * bank's API, the identity server, and the settings of the identity library. CUSTOM takes both
 * hosts from the setting's URL, so a server of one's own (such as the stand-in that the tests start)
 * answers for the bank; the other environments name hosts of their own. Switching the environment
 * restarts the app, so each start reads the setting once.
 */
class MobilebankConfig(private val environmentProvider: EnvironmentProvider) : PaymentsEntryPoint {

    /**
     * Both hosts below read this value in their initializers; if it were declared after them, they
     * would read it before it is set.
     */
    private val environment: Environment = environmentProvider.getEnvironment()

    /** Ends with a slash, as Retrofit wants of a base URL. */
    private val apiHost: String = when (environment) {
        // A CUSTOM environment with no saved URL falls back to the production host instead of
        // failing. A saved URL without a trailing slash gets one from the let step below, and one
        // that already ends in a slash is kept as it is.
        Environment.CUSTOM -> environmentProvider.getCustomUrl() ?: PROD_HOST
        Environment.UAT_DNB -> UAT_HOST
        Environment.UAT_SBANKEN -> UAT_SBANKEN_HOST
        // MOCK talks to the production API host. The when is used as an expression over the enum,
        // so it must cover every Environment value, and a new value will not compile until it is
        // mapped here.
        Environment.MOCK, Environment.PROD -> PROD_HOST
    }.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * For CUSTOM the identity server is the API host, already ending in a slash, so one server
     * answers both. Every other environment uses the fixed identity host.
     */
    private val identityHost: String = if (environment == Environment.CUSTOM) apiHost else IDENTITY_HOST

    override fun getAccountsSettings() = AccountsSettingsComponent(baseUrl = apiHost, apiKey = "", prefix = "")

    override fun getPaymentsRepository() = PaymentsNavigator()

    /**
     * Remote config answers are cached for REMOTE_CONFIG_CACHE_SECONDS, which is 3600 seconds, one
     * hour. The push registry entry is named by APPLICATION_ID.
     */
    override fun getNavigator() = FirebaseConfig(REMOTE_CONFIG_CACHE_SECONDS, FcmRegistryApplication(APPLICATION_ID))

    override fun getFeatureFlags() = FeatureFlags()

    /**
     * Each identity flow uses the authorization-code response type with its own scope string. The
     * SSO endpoints are made by appending a path to apiHost, which gives a well-formed URL only
     * because apiHost ends with a slash: a base of X/ gives X/retail/sso/v1/authorize. The
     * library's debug mode is on in every environment except PROD, MOCK included.
     */
    override fun getAnalytics() = AuthenticationConfig(
        bootstrapConfig = BootstrapConfig(RESPONSE_TYPE, "openid", clientCredentialScope = "bootstrap"),
        bankIdConfig = BankIdConfig(RESPONSE_TYPE, "openid bankid"),
        biometricConfig = BiometricConfig(RESPONSE_TYPE, "openid biometric", clientCredentialScope = "biometric"),
        transactionApprovalConfig = TransactionApprovalConfig(RESPONSE_TYPE, "openid approval", "approval"),
        pinConfig = PinConfig(RESPONSE_TYPE, "openid pin", clientCredentialScope = "pin"),
        longLivedTokenConfig = LongLivedTokenConfig("offline_access", "long-lived"),
        appConfig = AppConfig(0L, Locale.getDefault(), REDIRECT_URI, Channel.MINBANK, identityHost),
        ciamEndpointUrl = identityHost,
        ssoConfig = SsoConfig(
            consumerKey = APPLICATION_ID,
            consumerSecret = "",
            requestTokenUrl = "${apiHost}retail/sso/v1/request-token",
            accessTokenUrl = "${apiHost}retail/sso/v1/access-token",
            authorizeUrl = "${apiHost}retail/sso/v1/authorize",
            postSamlAssertionUrl = "${apiHost}appo/logon/singlesignonwithsaml",
            srLogoutUrl = "${apiHost}retail/sso/v1/logout",
        ),
        debugConfig = AuthenticationLibDebugConfig(runDebug = environment != Environment.PROD),
    )

    override fun getFlavor() = Flavor(isSpb1Production = false)

    override fun getPinningConfig() = PinningConfig()

    override fun appVariant() = AppVariant(false)

    override fun getAdobeConfig() = AdobeConfig("", "")

    override fun getAppInfo() = AppInfo(AppScope.DNB_MOBILBANK)

    /**
     * The same slash-terminated API host as the one used for the accounts settings and the SSO
     * URLs, here given as a Uri.
     */
    override fun getSettings() = Settings(Uri.parse(apiHost))

    /** How long cached answers of the bank's API stay fresh. */
    override fun getTimestamp() = Timestamp(TimeUnit.MINUTES.toMillis(5))

    /**
     * Every host constant already ends in a slash, so the normalising step in apiHost leaves them
     * unchanged. PROD_HOST also serves MOCK and the CUSTOM fallback.
     */
    companion object {
        const val PROD_HOST = "https://mobilbank.api.example/"
        const val UAT_HOST = "https://uat.mobilbank.api.example/"
        const val UAT_SBANKEN_HOST = "https://uat-sb.mobilbank.api.example/"
        const val IDENTITY_HOST = "https://login.api.example/"
        // Used both as the push registry application id and as the SSO consumer key.
        const val APPLICATION_ID = "no.mivarex.minbank"
        const val REDIRECT_URI = "https://m.bank.example/app-links/minbank"
        const val RESPONSE_TYPE = "code"
        const val REMOTE_CONFIG_CACHE_SECONDS = 3600
    }
}
