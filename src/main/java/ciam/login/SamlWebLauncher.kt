/*
 * Opens web pages for a signed-in user in a Custom Tab, or, in internal environments, hands links
 * on known hosts to another app instead. loadSamlPage gets a SAML assertion from identityLib on
 * the IO dispatcher and puts it, together with a start page, into the query of a login URI on the
 * mobile host. It then passes that URI to launchCustomTab, which may add a site parameter before
 * launching. bindActivity and unbindActivity act on the shared CustomTabHelper, and
 * launchCustomTab uses that same helper to warm up and to get a session for its callback.
 */
package ciam.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import app.config2.ConfigProvider
import app.flags.FeatureFlags
import app.store.ItemStateStore
import customtab.CustomTabHelper
import environment.EnvironmentProvider
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.R
import saml.SamlResources
import status.Resource
import theme2.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import strings.StringLookup

class SamlWebLauncher(
    private val activity: Activity,
    private val identityLib: IdentityLib,
    private val commonConfig: ConfigProvider,
    private val environmentProvider: EnvironmentProvider,
    private val featureTogglingService: ItemStateStore
) {

    /**
     * There is one helper per launcher, and the bind and unbind calls and every launch all go
     * through this same instance.
     */
    private var customTabsHelper = CustomTabHelper()
    /**
     * Built once when the launcher is constructed, so every SAML login URI starts from the
     * mobileHost value read at that moment.
     */
    private val loginUri = Uri.parse("https://${commonConfig.settings.urls.mobileHost}/appo/logon/singlesignonwithsaml")
    private val customTabsListener = CustomTabsListener()
    /**
     * Adds a site query parameter only when the commonConfig.appInfo flag checked here and the
     * HYBRID_DATA_MIGRATION flag are both true; otherwise the builder is returned unchanged. The
     * feature flag is loaded again on every call. The local loginUri shadows the class field and
     * is simply the builder that was passed in, which Uri.Builder changes in place.
     */
    private fun appendSiteParameter(uri: Uri.Builder): Uri.Builder {
        var loginUri = uri
        val isHybridDataMigrationFlagEnabled = featureTogglingService.load(FeatureFlags.HYBRID_DATA_MIGRATION)
        if (commonConfig.appInfo.isSbanken && isHybridDataMigrationFlagEnabled) {
            loginUri = loginUri.appendQueryParameter("site", activity.getString(SamlResources.SITE_NAME))
        }
        return loginUri
    }

    /**
     * This is the default callback for launches: it logs tab hidden and tab shown events and
     * ignores every other navigation event.
     */
    class CustomTabsListener internal constructor() : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                TAB_HIDDEN -> Logger.d(StringLookup.get(1018))
                TAB_SHOWN -> Logger.d("CUSTOM_TAB_SHOWN")
            }
        }
    }
    /**
     * These are the hosts that an internal environment opens outside the Custom Tab; the list type
     * allows null entries for hosts the config leaves unset.
     */
    private fun getTrustedHosts(): List<String?> {
        val urls = commonConfig.settings.urls
        return listOf(urls.mobileHost, urls.desktopHost, urls.chatbotHost)
    }
    /**
     * Builds and starts a Custom Tab for uri, with the toolbar and navigation bar colours taken
     * from theme resources. The same callback is passed to both mayLaunchUrl and getSession.
     */
    fun launchCustomTab(
        uri: Uri,
        customTabsCallback: CustomTabsCallback = this.customTabsListener
    ) {
        var loginUrl = uri
        // Only URIs on the mobile host get the site parameter; a desktop-host link, for example,
        // is launched exactly as given.
        if (loginUrl.host == commonConfig.settings.urls.mobileHost) {
            loginUrl = appendSiteParameter(loginUrl.buildUpon()).build()
        }
        // In internal environments, links to the mobile, desktop or chatbot host go to whatever
        // app handles ACTION_VIEW, and the Custom Tab is skipped.
        if (environmentProvider.isInternal() && loginUrl.host in getTrustedHosts()) {
            openExternally(loginUrl)
            return
        }
        // Warm-up hint for the URL, with no extra bundle and no other URLs, made before the
        // session is fetched for the intent.
        customTabsHelper.mayLaunchUrl(loginUrl, customTabsCallback, null, null)
        val colorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(activity, R.color.custom_tab_toolbar))
            .setNavigationBarColor(ThemeUtils.INSTANCE.getDefaultColor2(activity, R.color.custom_tab_navigation_bar))
            .build()
        val customTabsIntent = CustomTabsIntent.Builder(customTabsHelper.getSession(customTabsCallback))
            .setDefaultColorSchemeParams(colorParams)
            .build()
        CustomTabHelper.launch(activity, customTabsIntent, loginUrl)
    }

    /**
     * Starts a plain view intent; if no app can open the URI, the exception is swallowed and the
     * caller gets no signal.
     */
    fun openExternally(uri: Uri){
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }catch (e: ActivityNotFoundException){
            // No activity can handle the URI; nothing is opened.
        }

    }

    /**
     * Returns a new flow only after the assertion call and the launch have finished, so its value
     * is already final: SUCCESS after a launch, or ERROR for a blank assertion or a failed
     * identity call. Nothing updates the flow after it is returned.
     */
    suspend fun loadSamlPage(
    startPage: String?,
    fallBackStartPage: String? = null
): MutableStateFlow<Resource<Any?>> {
        val result = MutableStateFlow<Resource<Any?>>(Resource(Status.LOADING, null, null))

        result.emit(Resource(Status.LOADING, null, null))
        // The identity call runs on the IO dispatcher, and its Success value carries the SAML
        // assertion string used below.
        when (val assertion = withContext(Dispatchers.IO) { identityLib.logout() }) {
            is Result.Success -> {
                val samlString = assertion.value.assertion
                // A blank assertion, meaning empty or only whitespace, launches nothing and
                // reports ERROR.
                if (!samlString.isBlank()) {
                    Logger.log("Received saml string. Starting web view loading.")
                    var percentEncodedUri = loginUri.buildUpon()
                        .appendQueryParameter("saml", samlString)
                        .appendQueryParameter("startpage", startPage)

                    percentEncodedUri = appendSiteParameter(percentEncodedUri)
                    val uri = percentEncodedUri.build()

                    // A built URI of 8194 characters or more, with a non-null fallBackStartPage,
                    // is rebuilt with the same assertion and the fallback start page. At 8193
                    // characters or fewer, or when there is no fallback, the original URI is
                    // launched whatever its length.
                    if (uri.toString().length > 8193
                        &&
                        fallBackStartPage!=null
                     ) {
                        var fallbackUri = loginUri.buildUpon()
                            .appendQueryParameter("saml", samlString)
                            .appendQueryParameter("startpage", fallBackStartPage)
                        fallbackUri = appendSiteParameter(fallbackUri)
                        launchCustomTab(fallbackUri.build())
                    } else {
                        launchCustomTab(uri)
                    }
                    // SUCCESS is emitted once launchCustomTab returns and says nothing about
                    // whether the page actually loaded.
                    result.emit(Resource(Status.SUCCESS, null, null))
                } else {
                    Logger.log("SAML string is empty")
                    result.emit(Resource(Status.ERROR, null, null))
                }
            }

            is Result.Failure -> {
                // Both kinds of failure report ERROR; the reason only changes the log line, with
                // ReAuthRequired logged on its own.
                result.emit(Resource(Status.ERROR, null, null))
                when(assertion.reason) {
                    is NetworkException.ReAuthRequired -> Logger.log("Saml assertion is failed due to Invalid token. Navigating to ciam login")
                    else -> Logger.log("SAML assertion failed")
                }
            }
        }
        return result
    }

    /**
     * Passes the activity to the shared helper, whose session launchCustomTab later requests.
     */
    fun bindActivity(activity: Activity) {
        customTabsHelper.bindService(activity)
    }

    fun unbindActivity(activity: Activity) {
        customTabsHelper.unbindService(activity)
    }

    /** The names the external provider consent screen uses for bindActivity and unbindActivity. */
    fun bindCustomTabsService(activity: Activity) = bindActivity(activity)
    fun unbindCustomTabsService(activity: Activity) = unbindActivity(activity)

    companion object
}
