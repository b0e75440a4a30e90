/*
 * Runs the biometric step of a transaction approval in a see-through window and ends it by
 * finishing with a result through ApprovalContract. onCreate reads the approval ID, optional
 * consent ID and delivery method from the intent, stores them in BiometricViewModel and in a
 * launch mode, sets up the navigation graph and opens the chooser. Effects from BiometricViewModel
 * either launch the biometric contract, finish as failed, finish with an access token, or pass the
 * token to ConsentViewModel, whose outcome also finishes the activity. Results from the biometric
 * contract feed back into BiometricViewModel. Library state travels with the activity's
 * saved-instance bundle.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import identity.contract.ApprovalContract
import identity.contract.BiometricContract
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorCodeIds
import no.mivarex.minbank.R
import identity.errors.NavActionIds
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.ChooserDirections
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentViewModel
import viewbinding.FragmentContainerViewBinding

/**
 * Transparent activity which hosts the biometric part of the TransactionApproval flow.
 */
internal class BiometricAuthTransparentActivity : BaseActivity() {
    /**
     * Both view models are built by the same AuthViewModelFactory, which is given this activity.
     */
    private val biometricViewModel by viewModels<BiometricViewModel> { AuthViewModelFactory(this) }
    private val consentViewModel by viewModels<ConsentViewModel> { AuthViewModelFactory(this) }
    /**
     * Set in onCreate before any observer or launcher callback that reads it can run.
     */
    private lateinit var launchMode: LaunchMode.TransactionApproval.Biometric

    override fun createBinding(): FragmentContainerViewBinding {
        return FragmentContainerViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The approval ID is required and a missing one throws. The consent ID and delivery method
        // may be null and are passed on as they are.
        val approvalId =
            intent.getParcelableExtra<ApprovalId>("no.mivarex.ciam.authenticationlib.identity.core.APPROVAL_ID")
                ?: throw IllegalStateException("Cannot start approval flow without approval ID.")
        val consentId = intent.getStringExtra("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_ID")
        val deliveryMethod = intent.getParcelableExtra<DeliveryMethod>("no.mivarex.ciam.authenticationlib.identity.core.INTENT_EXTRA_KEY_CONSENT_DELIVERY_METHOD")
        biometricViewModel.setApprovalState(approvalId, deliveryMethod)
        launchMode = LaunchMode.TransactionApproval.Biometric(approvalId, consentId, deliveryMethod)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Throws ClassCastException if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(NavActionIds.fragment_container) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph)
        val navController = navHostFragment.navController
        // Makes the nav host the primary navigation fragment so it receives back-stack handling.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        // The graph must be set before navigateToChooser, because navigating needs a graph.
        navController.graph = graph
        with(biometricViewModel) {
            // OpenBrowser, ShowErrorScreen and Dismissed all lead to the same failed finish.
            getResults().observe(this@BiometricAuthTransparentActivity) { state ->
                when (state) {
                    is BiometricViewModel.Effect.OpenBrowser -> startBiometricFlow(launchMode)
                    is BiometricViewModel.Effect.ShowErrorScreen -> startBiometricFlow(launchMode)
                    BiometricViewModel.Effect.Dismissed -> startBiometricFlow(launchMode)
                    is BiometricViewModel.Effect.OpenBiometricWebView -> approvalLauncher.launch(state.uri)
                    is BiometricViewModel.Effect.AccessTokenEffect -> startRedirectFlow(state.accessToken)
                    is BiometricViewModel.Effect.CompletedForConsent ->
                        consentViewModel.approveOrDeny(state.accessToken, state.consentId, state.deliveryMethod)
                }
            }
        }
        with(consentViewModel) {
            // A completed approval finishes with its value as the token. A failed one finishes
            // like a failed biometric step.
            approvalResult.observe(this@BiometricAuthTransparentActivity) { state ->
                when (state) {
                    is ConsentViewModel.ApprovalState.ApprovalCompleted ->
                        startRedirectFlow(state.value)

                    is ConsentViewModel.ApprovalState.Failed -> startBiometricFlow(launchMode)
                }
            }
        }
        // Runs after both observers are in place, so no effect from the chooser is missed.
        navigateToChooser(navController)
    }

    private fun startBiometricFlow(launchMode: LaunchMode.TransactionApproval.Biometric) {
        // Result code 0 is the platform value of RESULT_CANCELED. The launch mode is returned so
        // the caller has the approval context.
        ApprovalContract.finishWithResult(this@BiometricAuthTransparentActivity, 0, ApprovalContract.ApprovalStatus.ApprovalFailed(launchMode))
    }

    private fun startRedirectFlow(accessToken: String?) {
        // Uses result code 201, unlike the 0 of the failure path. The token may be null.
        ApprovalContract.finishWithResult(this@BiometricAuthTransparentActivity, 201, ApprovalContract.ApprovalStatus.ApprovalMessage(accessToken))
    }

    private fun navigateToChooser(navController: NavController) {
        navController.navigate(ChooserDirections.create())
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. Redirect failure and timeout go to showError. Success starts
     * attestation with the launch mode's consent data.
     */
    private val approvalLauncher = registerForActivityResult(BiometricContract()) { result ->
        when (val status = result.status) {
            is BiometricContract.BiometricStatus.BiometricRedirectFailed -> status.reason
                .also { showError(ServiceException.AuthorizationRedirectError(it), null) }

            is BiometricContract.BiometricStatus.BiometricTimeout -> showError(ServiceException.AuthorizationTimeOut(), null)
            is BiometricContract.BiometricStatus.BiometricRedirectSuccess -> biometricViewModel.startAttestation(status.uri, launchMode.consentId, launchMode.deliveryMethod)
            is BiometricContract.BiometricStatus.BiometricCancelled -> {
                // Resets the view model to its general state before leaving the biometric screen.
                biometricViewModel.setGeneralState()
                Navigation.findNavController(this, NavActionIds.fragment_container)
                    .navigate(GlobalDirections.create())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Library state is written into the bundle before the superclass saves its own.
        IdentityLibInternalImpl.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Library state is restored after the superclass has restored the views.
        IdentityLibInternalImpl.restoreState(savedInstanceState)
    }
}
