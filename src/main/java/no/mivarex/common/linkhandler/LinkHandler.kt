/*
 * Turns a Link into the matching Android action on the given activity. SSO links wait until the
 * activity is resumed and then either load a SAML page directly or fetch a token and open a custom
 * tab. Plain web links and host-relative paths share openUri, which adds a value taken from the
 * stored privacy-insight preference. Call links open the dialer, and app links start an installed
 * app or fall back to a URL. handleLink is the only public entry point; everything else is reached
 * through it.
 */
package no.mivarex.common.linkhandler

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStateAtLeast
import app.config2.ConfigProvider
import ciam.login.SamlWebLauncher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.util.append
import saml.SsoService

class LinkHandler(
    private val activity: Activity,
    private val customTabActivityHelper: SamlWebLauncher,
    private val commonConfig: ConfigProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val ssoService: SsoService,
) {

    private fun openUri(uri: String) {
        // The URI is rebuilt rather than used as given, so that the append extension can receive
        // the negated privacy-insight flag before the intent is built.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri).buildUpon().append(!isPrivacyInsightEnabled()).build())
        activity.startActivity(browserIntent)
    }

    private fun openUrlLink(link: Link.WebLink) {
        openUri(link.url)
    }

    private fun openHostedLink(link: Link.WebLinkPath) {
        // The domain comes from the shared config settings for the two fixed LinkDomain cases, and
        // from the link itself for Custom.
        val domain = when (val linkDomain = link.host) {
            LinkDomain.OwnDomain -> commonConfig.settings.domains.ownDomain
            LinkDomain.BlankDomain -> commonConfig.settings.domains.blankDomain
            is LinkDomain.Custom -> linkDomain.domain
        }
        // Domain and path are joined after an https scheme without encoding, so the path must
        // already be valid URL text.
        openUri("https://$domain/${link.path}")
    }

    private fun isPrivacyInsightEnabled(): Boolean {
        // If the key has never been written this returns true, so openUri passes false to append
        // until the preference is stored.
        return sharedPreferences.getBoolean("preference_key_privacy_insight", true)
    }

    fun handleLink(link: Link) {
        when (link) {
            is Link.WebLinkSso -> {
                // The cast throws ClassCastException unless the activity is also a LifecycleOwner,
                // which is a precondition for SSO links.
                val lifecycle = (activity as LifecycleOwner).lifecycle
                // The lifecycle scope is cancelled when the activity is destroyed, so a pending
                // SSO open is dropped rather than run against a dead activity.
                lifecycle.coroutineScope.launch(mainDispatcher) {
                    // Open the link only once the activity has reached the resumed state
                    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                        // The block given to withStateAtLeast is not a suspend lambda, so the SSO
                        // work starts here as a new coroutine after the resumed check passes.
                        lifecycle.coroutineScope.launch(mainDispatcher) {
                            // MOBILE_IDENTITY links go straight to the SAML page using ssoPath,
                            // while every other type first needs a SAML token.
                            if (link.type == Link.WebLinkSso.SsoType.MOBILE_IDENTITY) {
                                customTabActivityHelper.loadSamlPage(link.ssoPath)
                            } else {
                                // When fetchSamlToken returns false nothing is opened and no error
                                // is shown.
                                if (ssoService.fetchSamlToken()) {
                                    val uri = ssoService.getMobileUrl(link.ssoPath)
                                    customTabActivityHelper.launchCustomTab(Uri.parse(uri))
                                }
                            }
                        }
                    }
                }
            }
            is Link.WebLink -> openUrlLink(link)
            is Link.WebLinkPath -> openHostedLink(link)
            is Link.CallLink -> {
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call.
                Intent(Intent.ACTION_DIAL, Uri.parse(link.phoneNumberUri)).apply {
                    activity.startActivity(this)
                }
            }
            is Link.AppLink -> {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which is what selects the URL fallback.
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(link.appPackageName)
                if (launchIntent == null) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(link.url)).apply {
                        activity.startActivity(this)
                    }
                } else {
                    activity.startActivity(launchIntent)
                }
            }
        }
    }
}
