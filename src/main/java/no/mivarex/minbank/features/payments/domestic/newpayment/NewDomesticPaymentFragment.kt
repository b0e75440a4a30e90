/*
 * Hosts the Compose screen for a new domestic payment and turns the view model's events into
 * navigation, browser authentication and in-app approval flows. onCreateView first registers
 * fragment result listeners so the account, date and message pickers can feed their choices back
 * into the view model. It then sets up the approval launchers and builds the Compose UI. The UI
 * renders uiState and forwards user actions as view model method references, while a
 * LaunchedEffect collects eventsFlow and passes each event to handleEvent. pendingCallback links
 * an approval launch to the launcher's success handler, so it must be set before a flow starts.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.payments.state.AuthenticationState
import javax.inject.Inject
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.minbank.features.payments.domestic.newpayment.compose.NewDomesticPaymentScreen
import app.payments.state.RequestResult
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class NewDomesticPaymentFragment: NewDomesticPaymentFragmentBase() {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var approvalAuthenticationLauncher: ApprovalAuthenticationLauncher

    private val viewModel: NewDomesticPaymentViewModel by viewModels()
    /**
     * Assigned in setUpApprovalAuthentication during onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var approvalAuthLaunchers: ApprovalAuthenticationFlowLaunchers
    /**
     * Holds the callback of the latest approval launch, replaced on each launch and read by the
     * success handler registered with the launchers.
     */
    private var pendingCallback: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Listeners are registered again whenever the view is recreated; a new listener for the
        // same key replaces the earlier one.
        registerFromAccountResultListener()
        registerDateResultListener()
        registerMessageReferenceListener()
        // Must run before any approval event can arrive, because launchApprovalFlow reads
        // approvalAuthLaunchers.
        setUpApprovalAuthentication()

        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // A constant key starts the collection once per composition instead of on
                    // every recomposition, and it is cancelled when the composable leaves.
                    LaunchedEffect("init") {
                        viewModel.eventsFlow.collect { event ->
                            handleEvent(event)
                        }
                    }
                    val state by viewModel.uiState.collectAsState()

                    NewDomesticPaymentScreen(
                        state,
                        viewModel::onExitRequested,
                        viewModel::onDialogAction,
                        viewModel::onAmountChanged,
                        viewModel::onCloseClicked,
                        viewModel::onShowAmountInfo,
                        viewModel::onShowAccountDetails,
                        viewModel::onBackClicked,
                        viewModel::onSubmitClicked,
                        viewModel::showInvalidState,
                    )
                }
            }
        }
    }

    private fun registerMessageReferenceListener() {
        // The result key comes from StringLookup; a missing message reference arrives as null and
        // is passed on unchanged.
        setFragmentResultListener(StringLookup.lookup(409)) { _, bundle ->
            val selectedMessageReference = bundle.getString("MESSAGE_REFERENCE_BUNDLE")
            viewModel.setAdditionalMessage(selectedMessageReference)
        }
    }

    private fun registerDateResultListener() {
        setFragmentResultListener("PAYMENT_DATE_REQUEST_KEY") { _, bundle ->
            val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PAYMENT_DATE_BUNDLE", PaymentDateData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("PAYMENT_DATE_BUNDLE") as? PaymentDateData
            }

            // The result is ignored if the bundle has no PaymentDateData or its date is null.
            date?.date?.let { viewModel.onDateSelected(it) }
        }
    }

    private fun registerFromAccountResultListener() {
        setFragmentResultListener("FROM_ACCOUNT_KEY") { _, bundle ->
            val account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("FROM_ACCOUNT_BUNDLE", PaymentAccountDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("FROM_ACCOUNT_BUNDLE") as? PaymentAccountDto
            }

            // A missing or wrongly typed account leaves the view model untouched.
            account?.let { viewModel.onAccountSelected(it) }
        }
    }

    private fun setUpApprovalAuthentication() {
        // In the success handler, a non-null string with a callback set runs the callback. A null
        // string, or no callback, shows a validation error. In the second case invoke yields null,
        // so the elvis branch runs. Failure always shows the error.
        approvalAuthLaunchers = approvalAuthenticationLauncher.registerLaunchers(
            this,
            { context: String? -> context?.let { pendingCallback?.invoke(it) } ?: viewModel.showValidationError() },
            { viewModel.showValidationError() }
        )
    }

    private fun handleEvent(event: AuthenticationState?) {
        // Every AuthenticationState not listed below, and a null event, is ignored.
        when(event) {
            is AuthenticationState.Completed -> navigateToPaymentOptions()
            is AuthenticationState.Dismissed -> navigateBack()
            is AuthenticationState.ErrorMessage -> navigateToMessage(event.message)
            is AuthenticationState.Loading -> navigateToPaymentDateOptions()
            is AuthenticationState.NavigateToShowRecipient -> {
                navigateToRecipientDetails(event)
            }

            is AuthenticationState.AuthenticateExternalPayment -> {
                // Opens the external authentication page in a custom tab through the helper bound
                // in onStart.
                openUrl(event.authenticateUrl)
            }

            is AuthenticationState.AuthenticateInternalPayment -> {
                launchApprovalWithMessage(event.authenticateId)
            }

            is AuthenticationState.AuthenticateRecurringPayment -> {
                launchApprovalWithReference(event.authenticateId)
            }

            is AuthenticationState.Success -> navigateBack()
            is AuthenticationState.NavigateToScreen -> {
                navigateToDialog(event.navigationData)
            }
            else -> {
                //no-op
            }
        }

    }

    private fun openUrl(url: String) {
        customTabActivityHelper.launchCustomTab(Uri.parse(url))
    }

    /**
     * Both wrappers give the view model the application context, the string returned by approval
     * and the same reference that started the flow.
     */
    private fun launchApprovalWithMessage(reference: String) {
        launchApprovalFlow(reference) { context ->
            viewModel.confirmPayment(requireActivity().applicationContext, context, reference)
        }
    }

    private fun launchApprovalWithReference(reference: String) {
        launchApprovalFlow(reference) { context ->
            viewModel.completeRecurringPayment(requireActivity().applicationContext, context, reference)
        }
    }

    private fun launchApprovalFlow(reference: String, callback: (String) -> Unit) {
        // Stored before the launch so the launcher's success handler can reach this callback when
        // the result comes back.
        pendingCallback = callback
        viewModel.launchApprovalFlow(approvalAuthLaunchers, reference, callback)
        // Plays slide_up for the incoming approval screen while the current screen holds still.
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToPaymentOptions() {
        // Uses the activity's nav_host_fragment controller rather than the controller that owns
        // this fragment.
        val navigator = requireActivity().findNavController(R.id.nav_host_fragment)
        navigator.navigate(PaymentFragmentDirections.actionToFromAccountDestination(PaymentType.PAYMENT))
    }

    private fun navigateToMessage(message: String) {
        val directions = PaymentFragmentDirections.actionToMessageReference(message)
        findNavController().navigate(directions)
    }

    private fun navigateToPaymentDateOptions() {
        val navigator = requireActivity().findNavController(R.id.nav_host_fragment)
        navigator.navigate(PaymentFragmentDirections.actionToDateDestination(PaymentType.PAYMENT, DateType.START_DATE, false, false))
    }

    private fun navigateToRecipientDetails(event: AuthenticationState.NavigateToShowRecipient) {
        findNavController().navigate(
            PaymentFragmentDirections.actionToPayToDetails(
                recipientName = event.recipientName,
                bankAccount = event.bankAccount,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a custom tab or an approval screen.
        viewModel.retryPendingAccount()
    }

    override fun onStart() {
        super.onStart()
        // Bound in onStart and unbound in onStop, so the helper is tied to the activity only while
        // the fragment is visible.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    private fun navigateToDialog(result: RequestResult) {
        // resultCode is used as the navigation action or destination id, and the bundle as its
        // arguments.
        findNavController().navigate(result.resultCode, result.bundle)
    }
}
