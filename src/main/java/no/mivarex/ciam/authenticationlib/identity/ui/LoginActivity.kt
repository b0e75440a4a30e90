/*
 * Runs the login screen: it builds the login navigation graph, then turns events from six
 * activity-scoped view models into navigation, Custom Tab launches, a biometric activity result,
 * an error screen or finishing the activity. Whether a session already exists decides between the
 * hybrid and the bootstrap login, both when a login starts and when the browser hands back a
 * redirect URI through onNewIntent. The Custom Tab helper is bound from onStart to onStop, and
 * onOpenBrowser uses its session to pre-load, style and launch the page. Library state is saved
 * and restored through IdentityLibInternalImpl alongside the activity state.
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.login.BootstrapViewModel
import navigation.NavigationHelper
import app.pin.binding.PinFragmentDirections
import app.pin.binding.PinViewModel
import log.Logger
import customtab.CustomTabHelper
import designsystem.IntIds
import identity.contract.BiometricContract
import identity.contract.BiometricContract.ResultContractData
import identity.contract.BiometricContract.BiometricStatus
import identity.errors.ActivityCloser
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorCodeIds
import identity.errors.ErrorHosts
import identity.errors.NavActionIds
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import theme2.ThemeUtils
import viewbinding.FragmentContainerViewBinding
import strings.StringLookup

internal class LoginActivity : BaseActivity() {

    /**
     * Every view model here comes from AuthViewModelFactory and is scoped to this activity, so it
     * outlives configuration changes and keeps its observers' state.
     */
    private val commonViewModel: CommonViewModel by viewModels { AuthViewModelFactory(this) }
    private val chooserViewModel: LoginChooserViewModel by viewModels { AuthViewModelFactory(this) }
    private val bootstrapViewModel: BootstrapViewModel by viewModels { AuthViewModelFactory(this) }
    private val hybridLoginViewModel: HybridLoginViewModel by viewModels { AuthViewModelFactory(this) }
    private val pinViewModel: PinViewModel by viewModels { AuthViewModelFactory(this) }
    private val biometricViewModel: BiometricViewModel by viewModels { AuthViewModelFactory(this) }

    /**
     * Bound in onStart and unbound in onStop; onOpenBrowser relies on the session it provides
     * while bound.
     */
    private var customTabHelper: CustomTabHelper = CustomTabHelper()
    override fun createBinding() = FragmentContainerViewBinding.inflate(layoutInflater)

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the result API requires; the outcome is routed to handleBiometricResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(BiometricContract(), ::handleBiometricResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Auto-select defaults to false and redirect-after-success to true when the caller omits
        // them; finishWithLaunchMode later reads the redirect flag back from this LoginOptions.
        val shouldAutoSelect = intent.getBooleanExtra("no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD", false)
        val redirectAfterSuccess = intent.getBooleanExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_REDIRECT_AFTER_LOGIN_SUCCESS", true)
        chooserViewModel.launchMode = LaunchMode.LoginOptions(shouldAutoSelect, redirectAfterSuccess)
        // The container must hold a NavHostFragment, otherwise this cast throws.
        val navHost = supportFragmentManager.findFragmentById(NavActionIds.fragment_container) as NavHostFragment
        val navController = navHost.navController
        val destination = navController.navInflater.inflate(ErrorCodeIds.loginNavGraph)
        // Making the host the primary navigation fragment lets it take part in back handling for
        // the graph.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHost).commit()
        chooserViewModel.bind(this)
        navController.graph = destination

        // A session routes the request to the hybrid login, otherwise to the bootstrap login;
        // handleIntent uses the same test so the redirect completes in the view model that started
        // it.
        commonViewModel.events.observe(this) { event ->
            when (commonViewModel.hasSession()) {
                true -> hybridLoginViewModel.startLogin(event.loginHint.value, event.authenticationMethod)
                else -> bootstrapViewModel.startBootstrapLogin(event.loginHint.value, event.authenticationMethod)
            }
        }

        // Only OpenBrowser, Completed and ShowError states act here; any other state is ignored.
        hybridLoginViewModel.result.observe(this) { result ->
            when (result) {
                is HybridLoginViewModel.LoginState.OpenBrowser -> onOpenBrowser(result.uri)
                is HybridLoginViewModel.LoginState.Completed -> findNavController(
                    NavActionIds.fragment_container
                ).navigate(GlobalDirections.actionFinish())
                is HybridLoginViewModel.LoginState.ShowError -> showError(result.sdkException, null)
                else -> Unit
            }
        }

        // OpenBiometricWebView goes through the activity result launcher, so its outcome returns
        // in handleBiometricResult rather than through this observer.
        biometricViewModel.getResults().observe(this) { result ->
            when (result) {
                is BiometricViewModel.Effect.OpenBiometricWebView -> activityResultLauncher.launch(result.uri)
                is BiometricViewModel.Effect.OpenBrowser -> onOpenBrowser(result.uri)
                is BiometricViewModel.Effect.AccessTokenEffect -> finishWithLaunchMode()
                is BiometricViewModel.Effect.CompletedForConsent -> {
                }
                is BiometricViewModel.Effect.ShowErrorScreen -> showError(result.ex, null)
                BiometricViewModel.Effect.Dismissed -> Unit
            }
        }

        bootstrapViewModel.events.observe(this) { event ->
            when (event) {
                is BootstrapViewModel.ViewEvent.OpenBrowser -> onOpenBrowser(event.uri)
                is BootstrapViewModel.ViewEvent.Completed -> {
                    // Bootstrap completion navigates home, whereas hybrid completion navigates to
                    // the finish action.
                    this@LoginActivity.findNavController(NavActionIds.fragment_container).navigate(GlobalDirections.actionHome())
                }
                is BootstrapViewModel.ViewEvent.ShowErrorScreen -> showError(event.ex, null)
                BootstrapViewModel.ViewEvent.Done -> Unit
            }
        }

        pinViewModel.events.observe(this) { event ->
            when (event) {
                is PinViewModel.ViewEvent.OpenBottomSheetWebView -> {
                    // The URI from the event is packed into directions and shown through
                    // NavigationHelper with the sheet action id instead of a Custom Tab.
                    val navDirections = PinFragmentDirections.create(event.uri)
                    NavigationHelper.navigate(
                        findNavController(NavActionIds.fragment_container),
                        navDirections,
                        NavActionIds.sheetAction
                    )
                }
                is PinViewModel.ViewEvent.OpenBrowser -> onOpenBrowser(event.uri)
                is PinViewModel.ViewEvent.Completed -> finishWithLaunchMode()
                is PinViewModel.ViewEvent.ShowErrorScreen -> {
                    showError(event.ex, null)
                }
            }
        }

        // A selected option always starts the hybrid login, without checking hasSession, using a
        // fixed hint passed through LoginHint.validateValue.
        chooserViewModel.hybridLoginEvents.observe(this) { result ->
            when (result) {
                is LoginChooserViewModel.HybridLoginAction.OptionSelected -> hybridLoginViewModel.startLogin(
                    LoginHint.validateValue(
                        StringLookup.a(12002)
                    ).value, result.authenticationMethod)
            }
        }

        chooserViewModel.effects.observe(this) { event -> onChooserEvent(event) }
    }

    /**
     * Passed both to mayLaunchUrl and to the session used for the tab; it only logs when the tab
     * is shown or hidden and ignores other navigation events.
     */
    private val customTabCallback: CustomTabsCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                CustomTabsCallback.TAB_SHOWN -> Logger.d("CUSTOM_TAB_SHOWN")
                CustomTabsCallback.TAB_HIDDEN -> Logger.d(StringLookup.a(12056))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop so the service connection follows the visible lifetime.
        customTabHelper.bindService(this)
    }

    override fun onStop() {
        super.onStop()
        customTabHelper.unbindService(this)
    }

    private fun onOpenBrowser(uri: Uri) {
        // Pre-loading the URL is skipped when this browser check fails; the tab is still launched
        // below.
        if (isNotSamsungBrowser()) customTabHelper.mayLaunchUrl(uri, customTabCallback, null, null)
        val colorScheme = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ThemeUtils.INSTANCE.getDefaultColor2(
                    this@LoginActivity,
                    IntIds.toolbarColor
                )
            ).setSecondaryToolbarColor(
                ThemeUtils.INSTANCE.getDefaultColor2(
                    this@LoginActivity,
                    IntIds.secondaryToolbarColor
                )
            ).build()
        // Building the intent on the helper's session links the tab to customTabCallback.
        val customTabsIntent = CustomTabsIntent.Builder(customTabHelper.getSession(customTabCallback))
            .setDefaultColorSchemeParams(colorScheme)
            .build()

        // Adds the helper's keep-alive extra to the raw intent before it is launched.
        customTabHelper.putKeepAliveExtra(
            context = this@LoginActivity,
            customTabIntent = customTabsIntent.intent
        )

        // Reported before the launch, while the chooser still holds the current launch mode.
        chooserViewModel.reportLaunchMode()
        // Launches with every known error host and the device-trust flag from the chooser view
        // model.
        CustomTabHelper.launch(
            this,
            customTabsIntent,
            uri,
            ErrorHosts.INSTANCE.allHosts,
            chooserViewModel.isDeviceTrusted
        )
        // Pops the current destination once the tab is launched; the flow resumes when the
        // redirect reaches onNewIntent.
        this@LoginActivity.findNavController(NavActionIds.fragment_container).popBackStack()
    }

    private fun finishWithLaunchMode() {
        // The cast depends on the LoginOptions value set in onCreate; any other launch mode would
        // throw here.
        val launchMode = chooserViewModel.launchMode as LaunchMode.LoginOptions
        ActivityCloser.INSTANCE.finishActivity(this@LoginActivity, launchMode.redirectAfterLoginSuccess)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Redirects that arrive while this activity is already running are handled here.
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Library state is restored after the framework has restored its own state.
        IdentityLibInternalImpl.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Library state is written into the same bundle the framework saves.
        IdentityLibInternalImpl.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null intent does nothing; an intent without data only logs, so no login step is taken.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val uriData = intent.data
            if (uriData != null) {
                // For example, with a session the redirect URI completes the hybrid login, without
                // one it completes the bootstrap login.
                when (commonViewModel.hasSession()) {
                    true -> hybridLoginViewModel.completeLogin(uriData)
                    false -> bootstrapViewModel.completeBootstrapLogin(uriData)
                }
            } else {
                Logger.d("Without intent.uriData we cannot trigger next steps. This behaviour has been observed when consumer app for some reason launches LoginActivity twice at the same time.")
            }
        }
    }

    /**
     * A failed redirect or a timeout becomes a ServiceException shown on the error screen, success
     * starts attestation with the returned URI, and cancel goes back.
     */
    private fun handleBiometricResult(result: ResultContractData) {
        when (val status = result.status) {
            is BiometricStatus.BiometricRedirectFailed -> showError(ServiceException.AuthorizationRedirectError(status.reason), null)
            is BiometricStatus.BiometricTimeout -> showError(ServiceException.AuthorizationTimeOut(), null)
            is BiometricStatus.BiometricRedirectSuccess -> biometricViewModel.startAttestation(
                uri = status.uri
            )
            is BiometricStatus.BiometricCancelled -> {
                // The biometric state is reset before navigating back, so the previous screen sees
                // the general state.
                biometricViewModel.setGeneralState()
                findNavController(NavActionIds.fragment_container).navigate(GlobalDirections.actionBack())
            }
        }
    }
}
