/*
 * Hosts the Compose screen for entering an international payment and connects it to the view model
 * and the navigation graph. Picker screens send results back through fragment result listeners
 * registered in onCreateView, which unpack strings or Parcelables and pass them to the view model.
 * The view model emits PaymentNavigation events, which the composition collects and dispatchState
 * turns into navigation, sometimes on this fragment's controller and sometimes on the
 * activity-level one. Approval authentication launchers are registered before the view is
 * returned, and pendingCallback routes their success code to the payment confirmation for the
 * authorizationId that started the flow.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.flow.screens.ResourceIds
import javax.inject.Inject
import navigation2.NavigationConfig
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.brirozo.DeclarationCodeDto
import app.payments.state2.PaymentNavigation
import app.constants2.SlotConstants
import resources.TransitionConstants
import strings.StringLookup

class NewInternationalPaymentFragment : NewInternationalPaymentFragmentBase() {

    /**
     * Scoped to this fragment, so the same instance survives view recreation while the fragment
     * lives.
     */
    private val viewModel: NewInternationalPaymentViewModel by viewModels()

    /**
     * Field-injected; being lateinit, reading it before injection throws instead of returning
     * null.
     */
    @Inject
    lateinit var approvalAuthenticationLauncher: ApprovalAuthenticationLauncher

    /**
     * Set in initApprovalAuthenticationLaunchers before the ComposeView exists; navigation events
     * are collected only inside that composition, so openApprovalAuthentication runs after this is
     * assigned.
     */
    private lateinit var approvalAuthLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers

    // Receives the result of a successful approval authentication for the pending payment
    private var pendingCallback: ((String) -> Unit)? = null

    /**
     * Listeners and launchers are registered again on each view creation, before the ComposeView
     * is built and returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        registerFragmentResultListeners()
        initApprovalAuthenticationLaunchers()
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.FORMS) {
                    // The constant key starts the collector once per composition and cancels it
                    // when the composition leaves, so no navigation runs after the view is gone.
                    LaunchedEffect("init") {
                        viewModel.navigationEvents.collect {
                            dispatchState(it)
                        }
                    }
                    // collectAsState recomposes the screen on each new state; every user action is
                    // a direct method reference on the view model.
                    NewInternationalPaymentScreen(
                        uiState = viewModel.state.collectAsState().value,
                        navigateBack = viewModel::navigateBack,
                        navigateToCurrency = viewModel::selectCurrency,
                        navigateToPaymentType = viewModel::showInfo,
                        navigateToChangeFromAccount = viewModel::selectAccount,
                        navigateToChangeToAccount = viewModel::openRecipientDetails,
                        navigateToMessage = viewModel::editRecipientMessage,
                        navigateToDate = viewModel::selectDate,
                        onAmountChange = viewModel::onAmountChanged,
                        onAmountCurrencySwitchClicked = viewModel::revalidateCurrency,
                        onAmountInitialFocusDone = viewModel::clearAmountFocus,
                        nextButtonClicked = viewModel::submit,
                        dismissSnackBar = viewModel::dismissError
                    )
                }
            }
        }
    }

    /**
     * Each listener uses its own request key, so the order of registration does not matter.
     */
    private fun registerFragmentResultListeners() {
        registerFromAccountListener()
        registerMessageReferenceListener()
        registerPaymentDateListener()
        registerPaymentPurposeListener()
        registerCurrencyPickerListener()
    }

    private fun registerFromAccountListener() {
        // The key comes from StringLookup rather than a literal, so the sending screen must use
        // the identical string for the result to arrive.
        val listenerKey = StringLookup.get(4013)
        setFragmentResultListener(listenerKey) { _, bundle ->
            val fromAccount: PaymentAccountDto? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("FROM_ACCOUNT_BUNDLE", PaymentAccountDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("FROM_ACCOUNT_BUNDLE") as? PaymentAccountDto
            }

            // A missing or mistyped account is ignored and the current selection stays unchanged.
            fromAccount?.let(viewModel::onPaymentAccountSelected)
        }
    }

    private fun registerMessageReferenceListener() {
        setFragmentResultListener("MESSAGE_REFERENCE_KEY") { _, bundle ->
            val messageReference = bundle.getString("MESSAGE_REFERENCE_BUNDLE")
            // The value is forwarded even when null, so the view model receives a cleared message
            // as null.
            viewModel.setRecipientWarning(messageReference)
        }
    }

    private fun registerPaymentDateListener() {
        val listenerKey = "PAYMENT_DATE_REQUEST_KEY"
        setFragmentResultListener(listenerKey) { _, bundle ->
            val paymentDateData: PaymentDateData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("PAYMENT_DATE_BUNDLE", PaymentDateData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("PAYMENT_DATE_BUNDLE") as? PaymentDateData
            }

            // Only the date is forwarded; if either the data or its date is null nothing is
            // updated.
            paymentDateData?.date?.let(viewModel::onDateSelected)
        }
    }

    private fun registerPaymentPurposeListener() {
        val listenerKey = "PAYMENT_PURPOSE_KEY"
        setFragmentResultListener(listenerKey) { _, bundle ->
            val data = bundle.getString("PAYMENT_PURPOSE_DESCRIPTION_BUNDLE") ?: ""
            val declarationCodeIndex = bundle.getInt("PAYMENT_PURPOSE_CODE_ID_BUNDLE")

            viewModel.onPurposeSelected(data, declarationCodeIndex)
        }
    }

    private fun registerCurrencyPickerListener() {
        val listenerKey = "CURRENCY_PICKER_KEY"
        setFragmentResultListener(listenerKey) { _, bundle ->
            val currencyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("CURRENCY_PICKER_BUNDLE", CurrencyItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("CURRENCY_PICKER_BUNDLE") as? CurrencyItem
            }
            //send currency item back to view model
            if (currencyItem != null) {
                viewModel.onCurrencySelected(currencyItem)
            }
        }
    }

    //region Navigation
    private fun dispatchState(state: PaymentNavigation) {
        // Several targets differ from the event names: NavigateToRecipientMessage opens the
        // message reference screen, NavigateToInfo pops back with a result, and
        // NavigateToCurrencySelection opens the currency picker.
        when (state) {
            is PaymentNavigation.NavigateBack -> navigateBack()
            is PaymentNavigation.NavigateToPaymentPurpose -> navigateToDeclarationCodes(state.description, state.declarationCodes)
            is PaymentNavigation.NavigateToRecipientMessage -> showErrorMessage(state.message)
            is PaymentNavigation.NavigateToAccountSelection -> navigateToAccountPicker()
            is PaymentNavigation.NavigateToDateSelection -> navigateToDatePicker()
            is PaymentNavigation.NavigateToRecipientDetails -> navigateToTransfer(state)
            is PaymentNavigation.NavigateToActivationPage -> navigateToActivationStatus(state.activationStatus)
            is PaymentNavigation.NavigateToSuccess -> navigateToPaymentDetails()
            is PaymentNavigation.NavigateToInfo -> navigateToPaymentRequest()
            is PaymentNavigation.AuthenticatePayment -> openApprovalAuthentication(state.authorizationId)
            is PaymentNavigation.NavigateToCurrencySelection -> navigateToPaymentValidation(state.countryCode, state.selectedCurrencyCode)
        }
    }

    private fun navigateBack() {
        // Uses the fragment's own controller, so it leaves only this screen's graph level.
        findNavController().navigateUp()
    }

    private fun navigateToActivationStatus(activationStatus: TalvoVoStatus) {
        // Pops up to ResourceIds.activationPopUpTo inclusively before pushing, so that destination
        // and everything above it, this screen included, are removed and back from activation does
        // not return here.
        val action = NewInternationalPaymentFragmentDirections.actionToInternationalPaymentActivation(activationStatus)
        findNavController()
            .navigate(
                action,
                NavOptions.Builder().setPopUpTo(ResourceIds.activationPopUpTo, inclusive = true).build()
            )
    }

    private fun navigateToPaymentValidation(countryCode: String, selectedCurrencyCode: String?) {
        // selectedCurrencyCode may be null when no currency has been chosen yet.
        val action = NewInternationalPaymentFragmentDirections.actionToCurrencyPicker(countryCode, selectedCurrencyCode)
        findNavController().navigate(action)
    }

    private fun navigateToAccountPicker() {
        val action = NewInternationalPaymentFragmentDirections.actionToFromAccount(
            paymentType = PaymentType.PAYMENT,
            data = AccountValidationData(recurrenceEnabled = false)
        )
        // Navigates on the activity's controller found by NavigationConfig.loadCount, not this
        // fragment's own; the chosen account returns through registerFromAccountListener.
        requireActivity().findNavController(NavigationConfig.loadCount).navigate(action)
    }

    private fun showErrorMessage(message: String?) {
        // Passes the current message together with a label string looked up by resource id.
        val action = NewInternationalPaymentFragmentDirections.actionToInternationalMessageReference(
            message,
            getString(SlotConstants.messageReferenceLabel)
        )
        findNavController().navigate(action)
    }

    private fun navigateToTransfer(state: PaymentNavigation.NavigateToRecipientDetails) {
        // All recipient fields come straight from the navigation event, with no lookup here.
        val action = NewInternationalPaymentFragmentDirections.actionToPayToDetails(
            recipientName = state.recipientName,
            bankAccount = state.bankAccount,
            currency = state.currency,
            recipientAddress = state.recipientAddress,
        )
        findNavController().navigate(action)
    }

    private fun navigateToDatePicker() {
        val action = NewInternationalPaymentFragmentDirections.actionToDate(
            paymentType = PaymentType.PAYMENT,
            dateType = DateType.START_DATE,
            isRecurringPaymentsEnabled = false,
            isInstantPaymentEnabled = false
        )
        // Also uses the activity-level controller; recurring and instant payment are switched off
        // and the date is treated as a start date.
        requireActivity().findNavController(NavigationConfig.loadCount).navigate(action)
    }

    private fun navigateToPaymentRequest() {
        // The result is set before popping so it is already pending for any listener on that key
        // once the back stack changes.
        setFragmentResult(
            "INTERNATIONAL_PAYMENT_REQUEST_KEY",
            bundleOf("INTERNATIONAL_PAYMENT_BUNDLE_KEY" to true)
        )
        // Pops the activity controller back to ResourceIds.paymentDonePopBackTo; false keeps that
        // destination itself on the stack.
        requireActivity().findNavController(NavigationConfig.loadCount).popBackStack(
            ResourceIds.paymentDonePopBackTo,
            false
        )
    }

    private fun navigateToDeclarationCodes(description: String, declarationCodes: List<DeclarationCodeDto>) {
        // The list is converted to an array to fit the action's argument type.
        val action = NewInternationalPaymentFragmentDirections.actionToPaymentPurpose(
            declarationCodes.toTypedArray(),
            description
        )
        findNavController().navigate(action)
    }

    private fun navigateToPaymentDetails() {
        val action = NewInternationalPaymentFragmentDirections.actionToFinish()
        findNavController().navigate(action)
    }
    //endregion

    //region Approval authentication
    private fun openApprovalAuthentication(authorizationId: String) {
        // The lambda captures authorizationId, so the approval code is confirmed against the same
        // authorization that started the flow; the application context is used rather than the
        // activity.
        val callback: (String) -> Unit = { authorizationCode ->
            viewModel.confirmPayment(requireActivity().applicationContext, authorizationCode, authorizationId)
        }
        // Stored so the onSuccess handler registered in initApprovalAuthenticationLaunchers can
        // reach it; a later call replaces the earlier callback.
        pendingCallback = callback
        viewModel.launchApprovalFlow(
            authLaunchers = approvalAuthLaunchers,
            authorizationId = authorizationId,
            approvalListener = callback
        )
        // Applies the custom enter and exit animations to the activity transition after the flow
        // is launched.
        requireActivity().overridePendingTransition(TransitionConstants.enterAnimation, TransitionConstants.exitAnimation)
    }

    private fun initApprovalAuthenticationLaunchers() {
        // A success with a null code, or with no callback stored yet, is handled like a failure
        // and reported to the view model as a cancellation.
        approvalAuthLaunchers = approvalAuthenticationLauncher.registerLaunchers(
            fragment = this,
            onSuccess = { code ->
                val callback = pendingCallback
                if (code != null && callback != null) callback(code) else viewModel.onApprovalCancelled()
            },
            onFailure = { viewModel.onApprovalCancelled() }
        )
    }
    //endregion

    companion object
}
