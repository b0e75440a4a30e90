/*
 * Shows a consent payment read-only and lets the user approve or cancel it. On first load the
 * fragment builds a read-only state from its navigation args and puts it into the activity-scoped
 * payment flow view model. While the fragment is resumed, it rebuilds the overview list, footer
 * and title from each UI state the view model emits. Confirm passes the consent and the launchers
 * registered in onCreateView to the view model. Success opens the completed redirect URL or an
 * approved screen, and failure shows a snackbar. Back, close and the cancel dialog all lead to
 * navigateBack, which asks the view model for consent delivery before leaving.
 */
package no.mivarex.minbank.features.consent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.minbank.AuthenticationBaseActivity
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.aws.PaymentActions
import no.mivarex.minbank.models.dto.ConsentDto
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.util.popup.SnackBarData
import app.notification.receiver.NotificationHelper
import app.paymentflow.overview.AmountPaymentFlowOverviewItem
import app.paymentflow.overview.DatePaymentFlowOverviewItem
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.RecipientPaymentFlowOverviewItem
import app.consent4.ConsentPaymentFragmentArgs
import app.consent4.ConsentPaymentFragmentBase
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import resources.Strings

/**
 * Read-only payment flow for reviewing and approving a consent.
 */
class ConsentPaymentFragment : ConsentPaymentFragmentBase() {

    /**
     * Injected before use; the same controller is attached to the recycler view and later fed the
     * formatted models by buildPaymentModels.
     */
    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    /**
     * Arguments are parsed lazily, on the first getArgs call, and then reused.
     */
    private val argsDelegate: Lazy<ConsentPaymentFragmentArgs> = navArgs()

    /** Registered [ApprovalAuthenticationLauncher] launchers for this fragment. */
    private lateinit var approvalAuthLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers

    private fun getArgs(): ConsentPaymentFragmentArgs = argsDelegate.value


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Success runs openConsentDocument and error runs onErrorResult; the field is reassigned
        // every time the view is created, so proceedToNextStep always gets the current launchers.
        approvalAuthLaunchers = approvalAuthenticationLauncher.registerLaunchers(
            this,
            { openConsentDocument() },
            { onErrorResult() },
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to this fragment's lifecycle, so it is dropped with the fragment;
        // while active, back shows the cancel dialog instead of popping.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showCancelDialog()
        }

        binding.newPaymentAppBar.closeButton.setOnClickListener {
            showCancelDialog()
        }

        // Runs before collection starts, so the first collected state already holds the consent;
        // on view recreation it returns early because the activity-scoped view model keeps its
        // state.
        loadInitialPayment(getArgs())

        binding.recyclerView.apply {
            setController(paymentFlowListController)
            setLayoutManager(LinearLayoutManager(context))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls (dy > 0) hide the keyboard.
                    if (isFragmentReady() && dy > 0) {
                        hideKeyboard()
                    }
                }
            })
        }

        // Collection runs only while RESUMED and restarts on each resume, where the StateFlow
        // replays its current value; every emission rebuilds the whole list.
        lifecycleScope.launch {
            paymentFlowViewModel.uiStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    buildPaymentModels(state)
                    // Collection starts no earlier than RESUMED, so this runs after the label set
                    // in onViewCreated and replaces it with the view model's submit text.
                    updateSubmitButton()
                    configureInputAndFooter()
                    binding.newPaymentAppBar.collapsingToolbarLayout.title =
                        getString(Strings.consents_forwards_title)
                }
        }

        binding.buttonWrapper.continueButton.apply {
            text = getString(Strings.action_confirm)
            setOnClickListener {
                hideKeyboard()
                proceedToNextStep()
            }
        }
    }

    /**
     * If the state holds no consent, the click does nothing; otherwise the view model receives the
     * launchers and a completion callback that opens the consent document.
     */
    override fun proceedToNextStep() {
        val metadata = paymentFlowViewModel.uiStateFlow.value.metadata
        val consentWithDetailDto = metadata.consentWithDetailDto ?: return
        paymentFlowViewModel.setApprovalListener(
            approvalAuthLaunchers,
            consentWithDetailDto,
        ) {
            openConsentDocument()
        }
    }

    /**
     * Reached from the cancel dialog; Success leaves via the stopped redirect or a close, Failure
     * shows the error snackbar, and any other result leaves the screen unchanged.
     */
    override fun navigateBack() {
        lifecycleScope.launch {
            when (paymentFlowViewModel.requestConsentDelivery()) {
                is Result.Success<*> -> {
                    openSecondaryLinkOrClose()
                }

                is Result.Failure<*> -> {
                    onErrorResult()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Only CONSENT is accepted; any other payment type throws. The view model is activity-scoped,
     * so fragments of the same activity share its state.
     */
    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {
        val paymentType = getArgs().paymentType
        when (paymentType) {
            PaymentType.CONSENT -> {
                val viewModel: PaymentFlowViewModel by activityViewModels()
                return viewModel
            }

            else -> {
                throw IllegalArgumentException("Only consent payments allowed here")
            }
        }
    }

    /**
     * First clears the consent's notification. With a completed redirect URL it closes the flow
     * and opens that URL; without one it navigates to the approved screen, which needs the DTO to
     * be non-null.
     */
    private fun openConsentDocument() {
        val metadata: PaymentFlowUIState.Metadata =
            paymentFlowViewModel.uiStateFlow.value.metadata

        val dto: ConsentWithDetailDto? = metadata.consentWithDetailDto

        val consentDto: ConsentDto? = dto?.consentDto

        val consentId: String? = consentDto?.id

        // The id maps to an Int through String.hashCode, e.g. "abc" gives 97*31*31 + 98*31 + 99 =
        // 96354; a missing id gives 0.
        val notificationId: Int = consentId?.hashCode() ?: 0

        NotificationHelper.cancelNotification(notificationId, requireContext())

        val redirectUrlCompleted: String? = consentDto?.redirectUrlCompleted

        if (redirectUrlCompleted != null) {
            // The flow is closed before the ACTION_VIEW intent for the URL is started.
            finishFlow()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrlCompleted)))
        } else {
            findNavController().navigate(
                ConsentApprovedNavActions.actionToConsentApprovedFragment(dto!!)
            )
        }
    }

    /**
     * The flow is finished in both branches; a stopped redirect URL, when present, is also opened
     * with ACTION_VIEW.
     */
    private fun openSecondaryLinkOrClose() {
        val metadata: PaymentFlowUIState.Metadata =
            paymentFlowViewModel.uiStateFlow.value.metadata

        val dto: ConsentWithDetailDto? = metadata.consentWithDetailDto

        val consentDto: ConsentDto? = dto?.consentDto

        val redirectStopped: String? =
            consentDto?.redirectUrlStopped

        if (redirectStopped != null) {
            finishFlow()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectStopped)))
        } else {
            finishFlow()
        }
    }

    private fun loadInitialPayment(args: ConsentPaymentFragmentArgs) {
        val vm: PaymentFlowViewModel = paymentFlowViewModel
        // The flag is set before the state is built, so a repeat call, including one after view
        // recreation, neither reseeds the state nor replays the enter animation.
        if (vm.isStateInitialized()) return
        vm.setStateInitialized(true)

        val consentWithDetailDto = args.consentWithDetails

        // READONLY status with one fixed PaymentActions value, where only the second flag is true,
        // and the consent from the args.
        val dataState = PaymentFlowUIState(
            data = PaymentFlowUIState.DataState(),
            metadata =
                PaymentFlowUIState.Metadata(
                    paymentStatus = PaymentStatus.READONLY,
                    paymentActions = PaymentActions(
                        false, true, false, false, false, false, false, false, false, false, false
                    ),
                    consentWithDetailDto = consentWithDetailDto
                )
        )

        paymentFlowViewModel.setPaymentStateWithConsent(
            paymentType = args.paymentType,
            paymentFlowUIState = dataState,
            consentWithDetail = consentWithDetailDto
        )

        // The enter animation runs only when the args carry one.
        args.animation?.let { anim ->
            setupEnterAnimation(anim, args.revealAnimParams)
        }
    }

    /**
     * Items are added in a fixed order: amount, from account, recipient, the optional message,
     * then date. The view model formats them against the state before they go to the controller.
     */
    private fun buildPaymentModels(state: PaymentFlowUIState) {
        val models: MutableList<app.paymentflow.overview.PaymentFlowOverviewItem> = mutableListOf()

        models.add(
            AmountPaymentFlowOverviewItem {
            }
        )

        models.add(
            FromAccountPaymentFlowOverviewItem(
                { onFromAccountClick(it) },
                {
                    fetchBalanceForToAccount()
                },
                paymentRestrictionInfo(),
            )
        )

        models.add(
            RecipientPaymentFlowOverviewItem { onRecipientClick(it) }
        )

        // The message item appears only for a non-blank message.
        if (hasMessage(state)) {
            models.add(
                MessagePaymentFlowOverviewItem { text ->
                    paymentFlowViewModel.setMessage(text as String?)
                    // Button visibility is recomputed only once the metadata is ready.
                    if (state.metadata.ready) {
                        binding.buttonWrapper.continueButton.isVisible =
                            paymentFlowViewModel.isSubmitButtonVisible()
                    }
                    showMoneyAnimationIfMatching(text as String)
                }
            )
        }

        models.add(
            DatePaymentFlowOverviewItem(
                onClickListener = { onDateClick(it) },
                setDateListener = { newDate -> paymentFlowViewModel.setDate(newDate) }
            )
        )

        paymentFlowListController.setData(
            paymentFlowViewModel.getFormattedPayments(state, models)
        )
    }

    private fun onFromAccountClick(view: View) {
    }

    private fun onRecipientClick(view: View) {
    }

    private fun onDateClick(view: View) {
    }

    /**
     * ADJUST_RESIZE is applied again on each emission; the footer is only ever shown here, never
     * hidden.
     */
    private fun configureInputAndFooter() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        if (paymentFlowViewModel.isFooterVisible()) {
            binding.buttonWrapper.root.isVisible = true
            bindCancelButton()
        }
    }

    /**
     * Visible and enabled on every state, whatever it holds.
     */
    private fun updateSubmitButton() {
        binding.buttonWrapper.continueButton.apply {
            text = paymentFlowViewModel.getSubmitButtonText()
            isVisible = true
            isEnabled = true
        }
    }

    private fun hasMessage(paymentDataUIState: PaymentFlowUIState): Boolean {
        val message = paymentDataUIState.data.message
        // Null, "" and "  " all count as no message.
        return !(message == null || message.isBlank())
    }

    /**
     * Inside an AuthenticationBaseActivity only this destination is popped; in any other host the
     * whole activity is finished and its task removed.
     */
    private fun finishFlow() {
        val fromActivity: Boolean = activity is AuthenticationBaseActivity

        if (fromActivity) {
            findNavController().popBackStack()
        } else {
            requireActivity().finishAndRemoveTask()
        }
    }

    private fun showCancelDialog() {
        // The negative button has no listener, so it only dismisses the dialog; the positive
        // button starts the delivery request in navigateBack.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Strings.dnb_confirm)
            .setMessage(paymentFlowViewModel.getCancelMessage())
            .setPositiveButton(Strings.dnb_confirm_cancel_payment) { _, _ ->
                hideKeyboard()
                navigateBack()
            }
            .setNegativeButton(Strings.button_secondary_text, null)
            .create()
            .show()
    }

    private fun onErrorResult() {
        val errorMessage = getString(Strings.payments_resend_error)
        val messageText: String = getString(Strings.ok)
        val action = TextParcel(messageText)

        // LENGTH_INDEFINITE keeps the error visible until the user acts on the OK button.
        val popupConfig =
            SnackBarData(
                message = errorMessage,
                positiveButton = action, length = Snackbar.LENGTH_INDEFINITE
            )

        PopUpPresenter.showInFragment(
            this, popupConfig, DialogConfig()
        )
    }

}
