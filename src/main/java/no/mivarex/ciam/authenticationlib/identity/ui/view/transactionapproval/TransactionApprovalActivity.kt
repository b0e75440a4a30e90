/*
 * Runs a transaction approval as a single activity that wires four view models together and
 * finishes with a result for its caller. onCreate reads the approval ID and consent details from
 * the launch intent and stores them as the chooser's launch mode. It then observes each view
 * model's output and routes it onward. A chosen authentication method starts the approval, browser
 * steps open a custom tab whose redirect returns through onNewIntent, and biometric steps return
 * through loginLauncher. Every success path ends in launchUrl, and failures show an error screen
 * or end in launchLoginChooser.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorHosts
import no.mivarex.minbank.R
import identity.contract.ApprovalContract
import identity.contract.BiometricContract
import identity.contract.BiometricContract.ResultContractData
import identity.contract.BiometricContract.BiometricStatus
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentViewModel
import app.base.BaseActivity
import customtab.CustomTabHelper
import no.mivarex.minbank.R as DesignR
import theme2.ThemeUtils
import viewbinding.FragmentContainerViewBinding
import strings.StringLookup
import timber.log.Timber

/**
 * Only one observer at a time reacts to each step, so this class holds no flow state of its own
 * beyond the launch mode kept in chooserViewModel.
 */
class TransactionApprovalActivity: BaseActivity() {

    private val chooserViewModel: LoginChooserViewModel by viewModels { AuthViewModelFactory(this) }
    private val transactionApprovalViewModel: TransactionApprovalViewModel by viewModels { AuthViewModelFactory(this) }
    private val consentViewModel: ConsentViewModel by viewModels { AuthViewModelFactory(this) }
    private val biometricViewModel: BiometricViewModel by viewModels { AuthViewModelFactory(this) }
    /**
     * The helper's service binding follows the visible lifecycle: it is bound in onStart and
     * unbound in onStop.
     */
    private var customTabs = CustomTabHelper()

    override fun createBinding(): FragmentContainerViewBinding {
        return FragmentContainerViewBinding.inflate(layoutInflater)
    }

    /**
     * Despite the name, nothing is shown: the activity is handed to
     * ApprovalContract.finishWithResult with code 400 and an ApprovalFailed status that carries
     * the launch mode back to the caller.
     */
    private fun launchLoginChooser(launchMode: LaunchMode.TransactionApproval.LoginChooser) {
        ApprovalContract.finishWithResult(this, 400, ApprovalContract.ApprovalStatus.ApprovalFailed(launchMode))
    }

    /**
     * Callers pass a bearer token, an access token or a consent approval value here, so each
     * successful outcome leaves with code 201 wrapped in ApprovalMessage.
     */
    private fun launchUrl( url: String?) {
        ApprovalContract.finishWithResult(this, 201, ApprovalContract.ApprovalStatus.ApprovalMessage(url))
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val loginLauncher = registerForActivityResult(BiometricContract()) { result ->
        handleAuthorizationResult(result)
    }

    /**
     * This is an unchecked cast, so it throws if chooserViewModel.launchMode holds a mode outside
     * TransactionApproval.
     */
    private fun getLaunchMode() = chooserViewModel.launchMode as LaunchMode.TransactionApproval

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate so it applies to this activity's entry.
        overridePendingTransition( R.anim.enter_animation, R.anim.exit_animation)
        super.onCreate(savedInstanceState)

        // The approval ID is mandatory; without it error throws an IllegalStateException and the
        // activity fails to start.
        val approvalId = intent.getParcelableExtra<ApprovalId>("no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID") ?: error("Cannot start approval flow without approval ID.")
        // The consent ID and delivery method may be null, and auto-select defaults to false when
        // the extra is absent.
        val consentId = intent.getStringExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID")
        val consentDeliveryMethod = intent.getParcelableExtra<DeliveryMethod>("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD")
        val autoSelectAuthMethod = intent.getBooleanExtra( "no.mivarex.ciam.authenticationlib.identity.core.AUTO_SELECT_AUTH_METHOD", false)
        val launchMode = LaunchMode.TransactionApproval.LoginChooser(approvalId, autoSelectAuthMethod, consentId, consentDeliveryMethod)
        // Stored here so that handleNewIntent and handleAuthorizationResult can later read the
        // consent ID and delivery method through getLaunchMode.
        chooserViewModel.launchMode = launchMode
        biometricViewModel.setApprovalState(approvalId, consentDeliveryMethod)

        // setPrimaryNavigationFragment lets the nav host receive back presses.
        val host = supportFragmentManager.findFragmentById( R.id.fragment_container) as NavHostFragment
        val inflater = host.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)
        val controller = host.navController
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(host).commit()

        chooserViewModel.launchChooser(this, approvalId.value)
        controller.graph = graph

        // The launchMode captured in onCreate is the one that the Reset case reports back in its
        // ApprovalFailed result.
        transactionApprovalViewModel.state.observe(this) { state ->
            when (state) {
                is TransactionApprovalViewModel.ApprovalState.BearerToken -> launchUrl( state.token)
                is TransactionApprovalViewModel.ApprovalState.CompletedForConsent -> {
                    // Consent flows do not finish here; the result arrives later through
                    // consentViewModel.approvalResult.
                    consentViewModel.approveOrDeny(state.accessToken, state.consentId, state.deliveryMethod)
                }
                is TransactionApprovalViewModel.ApprovalState.OpenBrowser -> openCustomTab(state.uri)
                is TransactionApprovalViewModel.ApprovalState.ShowErrorScreen -> { showError(state.ex, null) }
                is TransactionApprovalViewModel.ApprovalState.Reset -> launchLoginChooser(launchMode)
                else -> { /* no-op */ }
            }
        }
        consentViewModel.approvalResult.observe(this) { state ->
            when (state) {
                is ConsentViewModel.ApprovalState.ApprovalCompleted -> launchUrl( state.value)
                is ConsentViewModel.ApprovalState.Failed -> showError(state.ex, null)
                else -> { /* no-op */ }
            }
        }
        // Both OpenBrowser here and in the approval state lead to the same custom tab path, so the
        // redirect comes back via onNewIntent in either case.
        biometricViewModel.getResults().observe(this) { state ->
            when (state) {
                is BiometricViewModel.Effect.ShowErrorScreen -> showError(state.ex, null)
                is BiometricViewModel.Effect.OpenBrowser -> openCustomTab(state.uri)
                is BiometricViewModel.Effect.OpenBiometricWebView -> {
                    // The URI is handed to the biometric contract. Its outcome returns through
                    // loginLauncher to handleAuthorizationResult.
                    loginLauncher.launch(state.uri)
                }
                is BiometricViewModel.Effect.CompletedForConsent -> {
                    consentViewModel.approveOrDeny(state.accessToken, state.consentId, state.deliveryMethod)
                }
                is BiometricViewModel.Effect.AccessTokenEffect -> launchUrl( state.accessToken)
                BiometricViewModel.Effect.Dismissed -> { /* no-op */ }
            }
        }
        chooserViewModel.hybridLoginEvents.observe(this) { result ->
            when (result) {
                is LoginChooserViewModel.HybridLoginAction.OptionSelected -> {
                    // The user's chosen method starts the approval; its progress then surfaces
                    // through transactionApprovalViewModel.state.
                    transactionApprovalViewModel.initiateApproval(approvalId.value, result.authenticationMethod, consentDeliveryMethod)
                }
                else -> { /* no-op */ }
            }
        }
        // ScaExemptionFinished skips authentication entirely and finishes with the bearer value;
        // every other chooser effect goes to onChooserEvent.
        chooserViewModel.effects.observe(this) { state ->
            when (state) {
                is LoginChooserViewModel.ChooserEffect.ScaExemptionFinished -> launchUrl( state.bearer)
                else -> onChooserEvent(state)
            }
        }
    }

    /**
     * A null intent is ignored, and an intent without a data URI is only logged. Otherwise the
     * redirect URI is authorized using the consent ID and delivery method saved in the launch
     * mode.
     */
    private fun handleNewIntent( intent: Intent?) {
        when {
            intent == null -> Unit
            intent.data != null -> {
                transactionApprovalViewModel.authorize(
                    intent.data!!,
                    getLaunchMode().consentId,
                    getLaunchMode().deliveryMethod)
            }
            else -> Timber.w("Without intent.uriData we cannot trigger next steps. This behaviour has been observed when consumer app for some reason launches LoginActivity twice at the same time.")
        }
    }

    private fun openCustomTab( uri: Uri) {
        // Let the browser prepare the URL before the tab is launched
        if (isNotSamsungBrowser()) {
            customTabs.mayLaunchUrl(uri, customTabCallback, null, null)
        }

        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, DesignR.attr.toolbarColor))
            .setSecondaryToolbarColor(ThemeUtils.INSTANCE.getDefaultColor2(this, DesignR.attr.secondaryToolbarColor))
            .build()

        // The session is tied to customTabCallback, so navigation events from this tab are logged
        // by it.
        val tabsIntent = CustomTabsIntent.Builder(customTabs.getSession(customTabCallback))
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()

        customTabs.putKeepAliveExtra(this, tabsIntent.intent)

        // CustomTabHelper.launch receives the known error hosts along with the device-trusted
        // flag.
        chooserViewModel.reportLaunchMode()
        // The URI is checked against the known hosts, and the device-trusted flag is passed along. The
        // launch mode is reported just before.
        CustomTabHelper.launch(this,
            tabsIntent,
            uri,
            ErrorHosts.INSTANCE.allHosts,
            chooserViewModel.isDeviceTrusted
        )
        // After the tab is launched, the current destination is popped so that the screen
        // underneath shows when the user returns from the browser.
        findNavController(R.id.fragment_container).navigateUp()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        IdentityLibInternalImpl.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        IdentityLibInternalImpl.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Browser redirects come back to this running instance as a new intent instead of creating
        // a new activity.
        handleNewIntent(intent)
    }

    /**
     * Navigation events from the tab are only logged; they do not change the flow.
     */
    private val customTabCallback = object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                CustomTabsCallback.TAB_SHOWN -> Timber.w("CUSTOM_TAB_SHOWN")
                CustomTabsCallback.TAB_HIDDEN -> Timber.w(StringLookup.a(5790))
            }
        }
    }

    /**
     * The redirect failure and timeout cases become ServiceException errors. A redirect success
     * starts attestation with the returned URI, and a cancel dismisses the biometric step.
     */
    private fun handleAuthorizationResult(result: ResultContractData) {
        when (val status = result.status) {
            is BiometricStatus.BiometricRedirectFailed -> showError(ServiceException.AuthorizationRedirectError(status.reason), null)
            is BiometricStatus.BiometricTimeout -> showError(ServiceException.AuthorizationTimeOut(), null)
            is BiometricStatus.BiometricRedirectSuccess -> {
                val launchMode = getLaunchMode()
                biometricViewModel.startAttestation(status.uri, launchMode.consentId, launchMode.deliveryMethod)
            }
            is BiometricStatus.BiometricCancelled -> {
                biometricViewModel.dismiss()
                // The global back action takes the user back after the biometric view model has
                // been dismissed.
                val directions = GlobalDirections.actionBack()
                findNavController(R.id.fragment_container).navigate(directions)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The service is bound here so that warm-up and sessions in openCustomTab have a
        // connection while the activity is visible.
        customTabs.bindService(this)
    }

    override fun onStop() {
        super.onStop()
        customTabs.unbindService(this)
    }
}
