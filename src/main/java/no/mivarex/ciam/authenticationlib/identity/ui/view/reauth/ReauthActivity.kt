/*
 * Runs a re-authentication flow in a navigation host. A chooser screen picks an authentication
 * method. The view model turns that choice into a browser URI, and a Custom Tab opens it. The
 * redirect that comes back through onNewIntent is then passed to the view model to finish
 * authorization. Both view models come from the same factory: chooser selections feed
 * reauthViewModel.initialise, and reauthViewModel.result makes the activity finish with tokens,
 * show an error or launch the browser. Library state is saved and restored with the activity, and
 * the tab service is bound only between onStart and onStop.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.reauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorHosts
import no.mivarex.minbank.R
import app.base.BaseActivity
import identity.contract.ReauthContract
import customtab.CustomTabHelper
import viewbinding.FragmentContainerViewBinding
import app.constants.ColorAttrs
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import theme2.ThemeUtils
import timber.log.Timber
import strings.StringLookup

/**
 * Hosts the reauth sign-in graph and connects the chooser, the reauth view model and the Custom
 * Tab.
 */
internal class ReauthActivity : BaseActivity() {
    /**
     * Both view models use the same factory with this activity. chooserViewModel supplies the
     * launch mode, the device trust flag and the method choice.
     */
    private val chooserViewModel: LoginChooserViewModel by viewModels {
        AuthViewModelFactory(this)
    }
    private val reauthViewModel: ReauthViewModel by viewModels {
        AuthViewModelFactory(this)
    }

    /**
     * Holds the Custom Tabs service connection, which is bound in onStart and unbound in onStop,
     * and gives the session used when launching.
     */
    private var browserHelper = CustomTabHelper()
    /**
     * The same callback instance is passed to both mayLaunchUrl and getSession.
     */
    private val tabCallback = CustomTabCallback()

    override fun createBinding(): FragmentContainerViewBinding = FragmentContainerViewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requests the enter/exit animation pair for this activity; the call is deprecated on
        // newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        overridePendingTransition(
            R.anim.enter,
            R.anim.exit
        )
        super.onCreate(savedInstanceState)

        // Set before the graph is assigned, so chooser screens see the default mode once
        // navigation starts.
        chooserViewModel.launchMode = LaunchMode.DefaultMode

        // Create graph programmatically
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.reauth_sign_in_flow)
        val navController = navHostFragment.navController

        // Making the host the primary navigation fragment lets it take system back presses before
        // the activity does.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        chooserViewModel.attach(this)
        // Assigning the graph starts navigation at its start destination, so the chooser view
        // model is attached before this line.
        navController.graph = graph

        // Each result maps to one outcome. Complete finishes with RESULT_OK and both tokens
        // through ReauthContract, Failed shows the error with a null second argument, and
        // OpenBrowser opens the Custom Tab.
        reauthViewModel.result.observe(this) { result ->
            when (result) {
                is ReauthViewModel.ReauthResult.Complete -> ReauthContract.finishWithResult(
                    this,
                    Activity.RESULT_OK,
                    result.idToken,
                    result.accessToken,
                )
                is ReauthViewModel.ReauthResult.Failed -> showError(result.ex, null)
                is ReauthViewModel.ReauthResult.OpenBrowser -> launchBrowser(result.uri)
            }
        }

        // Only OptionSelected starts the flow; it passes a fixed looked-up value, validated by
        // LoginHint, as the login hint together with the chosen method. Other events are ignored.
        chooserViewModel.hybridLoginEvents.observe(this) { event ->
            when (event) {
                is LoginChooserViewModel.HybridLoginAction.OptionSelected -> reauthViewModel.initialise(
                    LoginHint.validateValue(
                        StringLookup.a(1359),
                    ).value,
                    event.authenticationMethod,
                )
                else -> {
                    // Do nothing
                }
            }
        }

        chooserViewModel.effects.observe(this, this::onChooserEvent)
    }

    /**
     * The browser redirect reaches this running activity as a new intent, and its data URI carries
     * the authorization response.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores library state after the framework has restored its own, mirroring saveState.
        IdentityLibInternalImpl.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Library state is written before super so it is part of the bundle the framework saves.
        IdentityLibInternalImpl.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        browserHelper.bindService(this)
    }

    override fun onStop() {
        super.onStop()
        browserHelper.unbindService(this)
    }

    /**
     * A null intent is ignored, and an intent without data is only logged, so authorize runs only
     * when a URI is present.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                reauthViewModel.authorize(uri)
            } else {
                Timber.d(StringLookup.a(4910))
            }
        }
    }

    private fun launchBrowser(uri: Uri) {
        // Pre-warming the URL is skipped when the browser check fails; the tab is launched either
        // way.
        if (isNotSamsungBrowser()) {
            browserHelper.mayLaunchUrl(uri, tabCallback, null, null)
        }

        // Both toolbar colours are read from theme attributes of this activity, so the tab follows
        // the current theme.
        val colorParams: CustomTabColorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, ColorAttrs.toolbarColor))
            .setSecondaryToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, ColorAttrs.secondaryToolbarColor))
            .build()
        val customTabsIntent = CustomTabsIntent.Builder(browserHelper.getSession(tabCallback))
            .setDefaultColorSchemeParams(colorParams)
            .build()

        // The keep-alive extra goes into the tab intent before launch. The launch also gets the
        // error hosts and the chooser's device trust flag.
        browserHelper.putKeepAliveExtra(this, customTabsIntent.intent)
        chooserViewModel.reportLaunchMode()
        CustomTabHelper.launch(
            this,
            customTabsIntent,
            uri,
            ErrorHosts.INSTANCE.allHosts,
            chooserViewModel.isDeviceTrusted,
        )
        // The back stack is popped only after the launch call has returned.
        Navigation.findNavController(this, R.id.fragment_container).popBackStack()
    }

    /**
     * Only logs when the tab is shown or hidden; other navigation events match no branch and do
     * nothing.
     */
    class CustomTabCallback : CustomTabsCallback() {

        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                CustomTabsCallback.TAB_SHOWN -> Timber.d("CUSTOM_TAB_SHOWN")
                CustomTabsCallback.TAB_HIDDEN -> Timber.d(StringLookup.a(1337))
            }
        }
    }
}
