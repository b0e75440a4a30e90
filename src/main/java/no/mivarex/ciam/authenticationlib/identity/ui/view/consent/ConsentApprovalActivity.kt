/*
 * Runs a consent approval flow. It reads the consent id, delivery method and options from the
 * launching intent and stores them as the chooser view model's launch mode. It then hosts a
 * navigation graph where the user picks an authentication method, and that choice starts
 * authorization in the consent view model. Authorization either opens a custom tab, whose redirect
 * returns through onNewIntent into authorize, or yields an access token. A biometric path launches
 * its own contract and starts attestation on a successful redirect. Tokens from both paths end in
 * approveOrDeny, whose completion finishes the activity, while failures at each step go to
 * showError.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.consent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.fragment.NavHostFragment
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorHosts
import no.mivarex.minbank.R
import app.base.BaseActivity
import identity.contract.ApprovalContract
import identity.contract.BiometricContract
import customtab.CustomTabHelper
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import strings.StringLookup
import theme2.ThemeUtils
import viewbinding.FragmentContainerViewBinding

internal class ConsentApprovalActivity : BaseActivity() {

    private val chooserViewModel: LoginChooserViewModel by viewModels { AuthViewModelFactory(this) }

    private val consentViewModel: ConsentViewModel by viewModels { AuthViewModelFactory(this) }

    private val biometricViewModel: BiometricViewModel by viewModels { AuthViewModelFactory(this) }

    private val customTabHelper = CustomTabHelper()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; every result is handed to onBiometricResult.
     */
    private val biometricLauncher = registerForActivityResult(BiometricContract()) { result ->
        onBiometricResult(result)
    }

    /**
     * Casts whatever onCreate stored, so it must not be read before that assignment or after the
     * launch mode is replaced with another type, or it throws ClassCastException;
     * onBiometricResult and handleNewIntent both read it.
     */
    private val consentApproval: LaunchMode.ConsentApproval
        get() = chooserViewModel.launchMode as LaunchMode.ConsentApproval

    override fun createBinding(): FragmentContainerViewBinding =
        FragmentContainerViewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fade pair applies to this activity's entry
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.onCreate(savedInstanceState)

        val intent = intent
        // A missing consent id or delivery method throws IllegalStateException and ends the
        // launch. The approval id may be null, biometrics default to allowed, and auto-select
        // defaults to off.
        val consentId = intent.getStringExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID")
            ?: error("Cannot start flow without consent data.")
        val deliveryMethod: DeliveryMethod =
            intent.getParcelableExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD")
                ?: error("Cannot start flow without consent data.")
        val approvalId = intent.getParcelableExtra<ApprovalId>("no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID")
        val allowBiometric = intent.getBooleanExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ALLOW_BIOMETRIC", true)
        val autoSelectAuthMethod = intent.getBooleanExtra("no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD", false)

        chooserViewModel.launchMode = LaunchMode.ConsentApproval(
            consentId = consentId,
            deliveryMethod = deliveryMethod,
            approvalId = approvalId,
            allowBiometricAuthentication = allowBiometric,
            autoSelectAuthMethod = autoSelectAuthMethod
        )
        // Cleared on each creation so the biometric path starts from its reset state for this
        // consent.
        biometricViewModel.reset()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.consent_approval_nav_graph)
        val navController = navHostFragment.navController
        // Making the nav host the primary navigation fragment routes back handling to its
        // navigation controller.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        chooserViewModel.attach(this)
        // Assigning the graph navigates to its start destination, so the launch mode and attach
        // call above are already in place when that destination first runs.
        navController.graph = navGraph

        consentViewModel.authorizationResult.observe(this) { state ->
            when (state) {
                is ConsentViewModel.AuthorizationState.Completed -> {
                    // Uses the consent id and delivery method captured from the intent in this
                    // method, which hold the same values as the stored launch mode.
                    consentViewModel.approveOrDeny(state.accessToken, consentId, deliveryMethod)
                }
                is ConsentViewModel.AuthorizationState.OpenBrowser -> {
                    // Authorization that needs a browser goes to a custom tab, and its redirect
                    // comes back through onNewIntent.
                    launchCustomTab(state.uri)
                }
                is ConsentViewModel.AuthorizationState.Failed -> {
                    showError(state.ex, null)
                }
                else -> {}
            }
        }

        consentViewModel.approvalResult.observe(this) { state ->
            when (state) {
                is ConsentViewModel.ApprovalState.ApprovalCompleted -> {
                    // On success, finishes through ApprovalContract with the state's value wrapped
                    // as an approval message; any other state is ignored.
                    ApprovalContract.finishWithResult(this, 201, ApprovalContract.ApprovalStatus.ApprovalMessage(state.value))
                }
                is ConsentViewModel.ApprovalState.Failed -> {
                    showError(state.ex, null)
                }
                else -> {}
            }
        }

        chooserViewModel.hybridLoginEvents.observe(this) { event ->
            when (event) {
                is LoginChooserViewModel.HybridLoginAction.OptionSelected -> {
                    // Only OptionSelected starts authorization, pairing the chosen method with the
                    // intent's delivery method.
                    consentViewModel.initialise(event.authenticationMethod, deliveryMethod)
                }
                else -> {}
            }
        }
        // Every other chooser effect goes to onChooserEvent.
        chooserViewModel.effects.observe(this) { effect ->
            onChooserEvent(effect)
        }

        // A web view URI goes to the biometric contract and a plain URI to the custom tab. Unlike
        // the regular path, a consent token here takes its consent id and delivery method from the
        // effect itself.
        biometricViewModel.getResults().observe(this) { effect ->
            when (effect) {
                is BiometricViewModel.Effect.OpenBiometricWebView -> {
                    biometricLauncher.launch(effect.uri)
                }
                is BiometricViewModel.Effect.OpenBrowser -> {
                    launchCustomTab(effect.uri)
                }
                is BiometricViewModel.Effect.AccessTokenEffect -> {
                    // Not handled
                }
                is BiometricViewModel.Effect.CompletedForConsent -> {
                    consentViewModel.approveOrDeny(
                        effect.accessToken,
                        effect.consentId,
                        effect.deliveryMethod
                    )
                }
                is BiometricViewModel.Effect.ShowErrorScreen -> {
                    showError(effect.ex, null)
                }
                BiometricViewModel.Effect.Dismissed -> {}
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restored after super so the library state rebuilds alongside the activity state saved in
        // onSaveInstanceState.
        IdentityLibInternalImpl.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so it lands in the same bundle that onRestoreInstanceState receives.
        IdentityLibInternalImpl.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unbindService in onStop so the custom tabs binding is held only while the
        // activity is started.
        customTabHelper.bindService(this)
    }

    override fun onStop() {
        super.onStop()
        customTabHelper.unbindService(this)
    }

    private fun onBiometricResult(result: BiometricContract.ResultContractData) {
        when (val status = result.status) {
            is BiometricContract.BiometricStatus.BiometricRedirectFailed -> {
                // Redirect failures and timeouts are wrapped in ServiceException types so they
                // reach the same error screen as the other failures.
                showError(ServiceException.AuthorizationRedirectError(status.reason), null)
            }
            is BiometricContract.BiometricStatus.BiometricTimeout -> {
                showError(ServiceException.AuthorizationTimeOut(), null)
            }
            is BiometricContract.BiometricStatus.BiometricRedirectSuccess -> {
                // Attestation runs on the redirect URI with the consent data read through
                // consentApproval.
                biometricViewModel.startAttestation(
                    status.uri,
                    consentApproval.consentId,
                    consentApproval.deliveryMethod
                )
            }
            is BiometricContract.BiometricStatus.BiometricCancelled -> {
                // On cancel, the biometric state is set back to general and the graph's global
                // back action returns to the previous destination.
                biometricViewModel.setGeneralState()
                androidx.navigation.Navigation.findNavController(
                    this, R.id.fragment_container
                ).navigate(
                    GlobalDirections.actionBack()
                )
            }
        }
    }

    private val customTabCallback = object : CustomTabsCallback() {
        @Suppress("SwitchIntDef")
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            // Only shown and hidden events are logged; all other navigation events fall through
            // the when without action.
            when (navigationEvent) {
                CustomTabsCallback.TAB_SHOWN -> {
                    Logger.d("CUSTOM_TAB_SHOWN")
                }
                CustomTabsCallback.TAB_HIDDEN -> {
                    Logger.d(StringLookup.get(2006))
                }
            }
        }
    }

    private fun launchCustomTab(uri: Uri) {
        // Prewarming with mayLaunchUrl is skipped when isNotSamsungBrowser returns false; the tab
        // is still launched below.
        if (isNotSamsungBrowser()) {
            customTabHelper.mayLaunchUrl(uri, customTabCallback, null, null)
        }

        // Both toolbar colors are resolved from theme attributes on this activity, so the tab
        // follows the current theme.
        val colorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, R.attr.toolbarColor))
            .setSecondaryToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, R.attr.secondaryToolbarColor))
            .build()

        val intent = CustomTabsIntent.Builder(customTabHelper.getSession(customTabCallback))
            .setDefaultColorSchemeParams(colorParams)
            .build()

        // The order is: add the keep-alive extra, report the launch mode, launch with the error
        // host list and device-trust flag, then pop the current destination off the nav graph.
        customTabHelper.putKeepAliveExtra(this, intent.intent)
        chooserViewModel.reportLaunchMode()
        CustomTabHelper.launch(this, intent, uri, ErrorHosts.INSTANCE.allHosts, chooserViewModel.isDeviceTrusted)
        androidx.navigation.Navigation.findNavController(this, R.id.fragment_container).navigateUp()
    }

    private fun handleNewIntent(intent: Intent?) {
        // Browser redirects arrive here through onNewIntent. The redirect URI is passed to
        // authorize together with the consent data from consentApproval.
        if (intent == null) return
        val uri = intent.data
        if (uri != null) {
            consentViewModel.authorize(uri, consentApproval.consentId, consentApproval.deliveryMethod)
        } else {
            /**
             * Without intent.uriData we cannot trigger next steps.
             * This behaviour has been observed when consumer app for some reason launches LoginActivity twice at the same time.
             */
            Logger.d("Without intent.uriData we cannot trigger next steps. This behaviour has been observed when consumer app for some reason launches LoginActivity twice at the same time.")
        }
    }
}
