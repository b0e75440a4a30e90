/*
 * Builds single-sign-on web addresses that carry a SAML token, and sends auth info to the SSO API.
 * The token is kept in one mutable field. fetchSamlToken or fetchSamlString fills it.
 * getMobileUrl, getDesktopUrl and getUrlWithSamlToken read it and then clear it, so each fetch
 * serves exactly one address. Each address is described by a UrlSpec subtype, and buildUrl
 * combines that subtype's host from config, its fixed path and the query map.
 */
package saml

import android.net.Uri
import api.ApiProvider
import app.config2.ConfigProvider
import app.resources.ResourceProvider
import app.store.ItemStateStore
import features.FeatureToggles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.common.data.entity.response.sso.SsoSamlTokenResponse
import app.sso.SsoService as SsoApi
import strings.StringLookup
import java.net.HttpURLConnection

class SsoUrlProvider(
    private val serviceLocator: ApiProvider,
    private val identityLib: IdentityLib,
    private val applicationContextService: ResourceProvider,
    private val commonConfig: ConfigProvider,
    private val featureTogglingService: ItemStateStore
) : SsoService {
    /**
     * Single-use token shared by every URL builder. Null means it was never fetched, the fetch
     * failed, or a built URL already consumed it.
     */
    private var samlToken: String? = null

    /**
     * An unsuccessful response or a thrown exception is only logged, so callers never see a
     * failure.
     */
    override suspend fun sendSamlAuthInfo() {
        try {
            val response = (serviceLocator.getApiUncached(SsoApi::class.java) as SsoApi)
                .putSsoAuthInfo()
            if (response.isSuccessful) Logger.info("SAML-AuthInfo PUT-ted.")
            else Logger.info("Failed to PUT SAML-AuthInfo.")
        } catch (e: Exception) {
            Logger.error(e, "sendSamlAuthInfo")
        }
    }

    override fun getMobileUrl(path: String): String {
        // Throws when the token was already consumed by an earlier URL, so callers must fetch
        // again before each call.
        val token =
            samlToken ?: throw ExceptionInInitializerError("You need to run fetchSamlToken()")

        val fetchMappedSubdomains = featureTogglingService.load(FeatureToggles.fetchMappedSubdomains)

        val params = mapOf(
            "saml" to token,
            "startpage" to path
        ).toMutableMap()

        // The site parameter is added only when both the app flag and the toggle are true.
        // Otherwise the URL carries just saml and startpage.
        if (commonConfig.getAppInfo()
                .isSbanken && fetchMappedSubdomains
        )
            params["site"] = applicationContextService.getString2(SamlResources.SITE_NAME)

        return UrlSpec.Mobile(params).let(::buildUrl)
    }

    override suspend fun fetchSamlString(): Boolean {
        val result = withContext(Dispatchers.IO) {
            identityLib.logout()
        }


        // On success the assertion becomes the token. Any other result clears it and returns
        // false.
        return when (result) {
            is Result.Success -> {
                samlToken = result.value.assertion

                true
            }

            else -> {
                samlToken = null
                Logger.info("Error fetching SAML string")
                false
            }
        }

    }

    override suspend fun fetchSamlToken(): Boolean {
        return try {
            val response = (serviceLocator.getApiUncached(SsoApi::class.java) as SsoApi)
                .getSsoSamlToken()
            if (response.isSuccessful) {
                Logger.info("SAML-Token fetched.")
                val body = response.body()
                // A successful response with no body or no data still returns true but leaves
                // samlToken null, so a following getMobileUrl call throws.
                val data = body?.data
                samlToken = data?.saml

                true

            } else {
                Logger.info("Failed to fetch SAML-Token")
                // Clearing here keeps an older token from being reused after a failed refresh.
                samlToken = null

                // A 403 response only adds an extra log line, and the result is still false.
                if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                    Logger.info("User needs to login with Strong Authentication. To get access to SAML")
                }

                false
            }
        } catch (e: Exception) {
            Logger.error(e, "fetchSamlToken")
            false
        }
    }

    override fun getDesktopUrl(path: String): String {
        val token =
            samlToken ?: throw ExceptionInInitializerError("You need to run fetchSamlToken()")

        // Unlike the mobile URL, the desktop URL always includes site, with no toggle check.
        val params = mapOf(
            "saml" to token,
            "startpage" to path,
            "site" to applicationContextService.getString2(SamlResources.SITE_NAME)
        )

        return UrlSpec.Desktop(params).let(::buildUrl)
    }

    override fun getChatbotUrl(guid: String, isNorwegian: Boolean): String {
        val language = if (isNorwegian) "no" else "en"
        // The app flag chooses a flow type and channel pair. The language is always either no or
        // en.
        val (flowType, channel) = if (commonConfig.getAppInfo().isSbanken) {
            "Sbanken" to "SBANKEN_APP"
        } else {
            "MinBank" to "AINO_MINBANKAPP"
        }
        val params = mapOf(
            "seg" to "pm",
            "guid" to guid,
            "la" to language,
            "chatFlowType" to flowType,
            "channel" to channel
        )
        // No token is needed here, but buildUrl still clears any fetched token.
        return UrlSpec.Chatbot(params).let(::buildUrl)
    }

    override fun getUrlWithSamlToken(
        baseUrl: String,
        startPage: String,
        queryParameters: Map<String, String>
    ): String? {

        // Returns null instead of throwing when no token is held.
        val token =
            samlToken ?: return null

        val fetchMappedSubdomains = featureTogglingService.load(FeatureToggles.fetchMappedSubdomains)

        val link = Uri.parse(baseUrl).buildUpon()

        val queryParams = mapOf(
            "saml" to token,
            "startpage" to startPage
        ).toMutableMap().apply {
            if (commonConfig.getAppInfo()
                    .isSbanken && fetchMappedSubdomains
            )
                this["site"] = applicationContextService.getString2(SamlResources.SITE_NAME)

            // Caller parameters are added last, so a caller key such as startpage replaces the
            // value built above.
            putAll(queryParameters)
        }

        queryParams.forEach { (param, value) -> link.appendQueryParameter(param, value) }

        // Consumed here as well, matching buildUrl.
        samlToken = null
        return link.build().toString()
    }

    // Builds the URL for the given spec and consumes the current SAML token.
    private fun buildUrl(spec: UrlSpec): String {
        // The when is exhaustive over the sealed class, so adding a subtype requires adding a host
        // branch here.
        val host = when (spec) {
            is UrlSpec.Chatbot -> commonConfig.getSettings().urls.chatbotHost
            is UrlSpec.Desktop -> commonConfig.getSettings().urls.desktopHost
            is UrlSpec.Mobile -> commonConfig.getSettings().urls.mobileHost
        }
        val url = Uri.parse("${spec.scheme}://$host${spec.path}").buildUpon()
        // Parameters are appended in map insertion order, and Uri.Builder encodes each key and
        // value.
        spec.queryParams.forEach { (key, value) -> url.appendQueryParameter(key, value) }
        samlToken = null
        return url.build().toString()
    }

    /**
     * No subtype overrides scheme, so all three share the default value.
     */
    private sealed class UrlSpec(
        val path: String, val scheme: String = StringLookup.get(709)
    ) {

        abstract val queryParams: Map<String, String>
        data class Desktop(override val queryParams: Map<String, String>) :
            UrlSpec(path = "/appo/logon/singlesignonwithsaml")

        data class Mobile(override val queryParams: Map<String, String>) :
            UrlSpec("/appo/logon/singlesignonwithsaml")

        data class Chatbot(override val queryParams: Map<String, String>) :
            UrlSpec("/index.html")
    }
}
