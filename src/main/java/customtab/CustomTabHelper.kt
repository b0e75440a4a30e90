/*
 * Keeps a connection to a browser's custom tabs service and opens URIs in a custom tab or a web
 * view fallback. bindService finds a custom-tab package and binds with a connection given this
 * helper as its callback. onConnected stores and warms up the client, and onDisconnected clears
 * it. getSession lazily makes a single session from that client, and mayLaunchUrl uses it to hint
 * an upcoming URL. Both do nothing useful before the connection is up, and unbindService drops the
 * client, the session and the connection.
 */
package customtab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import no.mivarex.ciam.authenticationlib.identity.ui.view.customtab.KeepAliveService
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import strings.StringLookup

class CustomTabHelper : CustomTabCallback {
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Key under which putKeepAliveExtra stores the keep-alive service intent in the custom tab
     * intent.
     */
    private val keepAliveExtraKey = StringLookup.lookup(4336)

    override fun onDisconnected() {
        client = null
        session = null
    }

    override fun onConnected(customTabsClient: CustomTabsClient) {
        client = customTabsClient
        customTabsClient.warmup(0L)
    }

    /**
     * Adds an intent for [KeepAliveService] as an extra to a custom tab intent.
     * @param context context
     * @param customTabIntent intent that opens the custom tab
     */
    fun putKeepAliveExtra(context: Context, customTabIntent: Intent) {
        val keepAliveExtra = Intent().setClassName(context.packageName, KeepAliveService::class.java.name)
        customTabIntent.putExtra(keepAliveExtraKey, keepAliveExtra)
    }

    fun bindService(activity: Activity) {
        // Returns early when a client is already connected, so a second binding is not started.
        if (client != null) return

        // Find a package that can handle custom tabs.
        val packageName = CustomTabProviderFinder.INSTANCE.findCustomTabPackage(activity.packageManager) ?: return
        // Kept so that unbindService can later release this exact connection.
        val connection = CustomTabServiceConnection(this)
        serviceConnection = connection

        CustomTabsClient.bindCustomTabsService(activity, packageName, connection)
    }

    fun unbindService(activity: Activity) {
        serviceConnection?.let {
            activity.unbindService(it)
            // State is cleared directly rather than left for onDisconnected.
            client = null
            session = null
            serviceConnection = null
        }
    }

    fun mayLaunchUrl(
        uri: Uri?, callback: CustomTabsCallback?, extras: Bundle?,
        otherLikelyBundles: List<Bundle>?
    ): Boolean {
        // Returns false until connected, or when no session can be created.
        if (client == null) return false
        val session = getSession(callback)
        session ?: return false
        return session.mayLaunchUrl(uri, extras, otherLikelyBundles)
    }

    /**
     * Returns the cached session when there is one, so the callback only matters when the first
     * session is made. A later call with another callback still gets the old session, and a
     * missing client resets the cache to null.
     */
    fun getSession(callback: CustomTabsCallback?): CustomTabsSession? {
        if (client == null) {
            session = null
        } else if (session == null) {
            session = client!!.newSession(callback)
        }
        return session
    }

    companion object {
        /**
         * Opens [uri] in a custom tab, or with [CustomTabFallbackLauncher] when no custom tab
         * package is found or [fallback] is set.
         * @param trustedOrigins origins passed on to the fallback launcher.
         */
        fun launch(
            activity: Activity,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            trustedOrigins: ArrayList<String> = ArrayList(),
            fallback: Boolean = false
        ) {
            val packageName = CustomTabProviderFinder.INSTANCE.findCustomTabPackage(activity.packageManager)

            // fallback forces the web view path even when a custom-tab package exists.
            if (packageName != null && !fallback) {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            } else {
                CustomTabFallbackLauncher().openInWebViewFallback(activity, uri, trustedOrigins)
            }
        }
    }
}
