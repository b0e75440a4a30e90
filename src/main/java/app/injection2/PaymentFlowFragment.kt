/*
 * Gives payment-flow screens their shared behaviour: subclasses supply the view model and the next
 * step, and this base class binds the footer buttons, submits payments, runs approvals and turns
 * each Resource result into loaders, snackbars, dialogs or navigation. Submission depends on the
 * from-account. An external account opens a custom tab and is checked again in onResume through a
 * pending flag and a stored payment id. Internal payments and standing orders go through the
 * approval launchers registered in onCreateView, which hand the approval token to whichever
 * callback was stored last. Results are observed with viewLifecycleOwner and read binding, which
 * exists only between onCreateView and onDestroyView. A finished flow pops the back stack and
 * sends empty fragment results under fixed keys.
 */
package app.injection2

import no.mivarex.minbank.R as AccessibilityR
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.RevealAnimations
import ciam.login.SamlWebLauncher
import ui.binding.RecyclerPageBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import featuretoggles.FeatureToggle
import app.store.ItemStateStore
import no.mivarex.minbank.R as FontsR
import app.flow.screens.FormsFlowPage
import no.mivarex.minbank.R as FormsR
import no.mivarex.minbank.R as NavHostR
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.common.data.entity.type.account.AccountCategory
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.common.view.widgets.SnowFallView
import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentArgs
import no.mivarex.minbank.features.appwidget.WidgetUpdater
import no.mivarex.minbank.features.overview.BalanceViewModel
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.canPayNow
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.canRemove
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateResponse
import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.models.aws.PaymentStatusCode
import no.mivarex.minbank.models.aws.PaymentStatusReason
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.DomesticPaymentInitiateResponseDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.StandingOrderPaymentEditDto
import no.mivarex.minbank.models.dto.StandingOrderPaymentInitiateDto
import no.mivarex.minbank.models.dto.toBalanceType
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.R
import log.Logger
import app.resources.ResourceProvider
import app.rating.PaymentRatingSnackbar
import strings.StringLookup

/**
 * Subclasses must provide the view model and override proceedToNextStep; the layout passed to
 * FormsFlowPage is the one inflated by super.onCreateView.
 */
abstract class PaymentFlowFragment : FormsFlowPage(FormsR.layout.fragment_payment_flow) {

    /**
     * Returns the PaymentFlowViewModel to be used in this fragment.
     */
    abstract fun providePaymentFlowViewModel(): PaymentFlowViewModel

    /**
     * None of these lateinit services is assigned in this class; each must be set before its first
     * use, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContextService: ResourceProvider

    lateinit var paymentValidator: PaymentValidator
    /**
     * Created on first access through the subclass hook, so the hook must work by then; later
     * reads return the same instance, and viewModel below is the same object.
     */
    protected val paymentFlowViewModel: PaymentFlowViewModel by lazy {
        providePaymentFlowViewModel()
    }
    /** The flow's view model under the name the transfer overview uses (TransferOverviewFragment). */
    protected val viewModel: PaymentFlowViewModel get() = paymentFlowViewModel
    /**
     * Scoped to the activity, so any fragment there that also uses activityViewModels sees the
     * same pending-payment list; balanceViewModel is scoped to this fragment only.
     */
    protected val pendingPaymentsViewModel: PendingPaymentsViewModel by activityViewModels()
    private val balanceViewModel: BalanceViewModel by viewModels()
    private var _binding: RecyclerPageBinding? = null
    /**
     * _binding is set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws NullPointerException, including from observers or dialog callbacks that fire late.
     */
    val binding: RecyclerPageBinding get() = _binding!!
    lateinit var featureTogglingService: ItemStateStore
    lateinit var sharedPref: SharedPreferences
    lateinit var customTabActivityHelper: SamlWebLauncher
    lateinit var approvalAuthenticationLauncher: ApprovalAuthenticationLauncher

    /**
     * Assigned in onCreateView, so approvals started before the view exists would throw. A token
     * that arrives while authResultCallback is still null also ends in onApprovalAborted, because
     * the let then yields null.
     */
    private lateinit var approvalAuthLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers

    // Receives the approval token for the flow that launched the approval
    private var authResultCallback: ((String) -> Unit)? = null

    /**
     * Both the success and error branches close the flow, so the user leaves the screen once a
     * delete finishes either way; only success sends STANDING_ORDER_DELETE_KEY to the
     * fragment-result listener.
     */
    private val deleteStandingOrderObserver = Observer<Resource<*>> { resource ->
        when (resource.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                CustomSnackbar.createWithTitle(requireView(), R.string.standing_order_deleted, 0).show()
                paymentFlowViewModel.uiStateFlow.value.data
                sendFragmentResult("STANDING_ORDER_DELETE_KEY")
                closePaymentFlow()
            }
            Status.ERROR -> {
                CustomSnackbar.createWithTitle(requireView(), R.string.standing_order_delete_failed, 0).show()
                closePaymentFlow()
            }
        }
    }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binding comes before the result listener and approval registration, because their
        // callbacks may read binding.
        _binding = RecyclerPageBinding.bind(view)
        setupFromAccountResultListener()
        // Resolves Gravity.END to an absolute side for the current layout direction, so the screen
        // slides in from the right in left-to-right layouts and from the left in right-to-left
        // ones.
        val start = GravityCompat.getAbsoluteGravity(Gravity.END, resources.configuration.layoutDirection)
        val enter = Slide(start).apply {
            interpolator = DecelerateInterpolator()
            duration = 200L
        }
        // setupEnterAnimation may replace this slide later; any call to it made before
        // onCreateView would be overwritten here.
        setEnterTransition(enter)
        val fade = Fade()
        setExitTransition(fade)

        // Approval results are forwarded to the callback of the flow that launched the approval
        approvalAuthLaunchers = approvalAuthenticationLauncher.registerLaunchers(
            this,
            { approvalToken: String? ->
                approvalToken?.let { authResultCallback?.invoke(it) } ?: onApprovalAborted()
            },
            { onApprovalAborted() }
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed views; observers
        // tied to viewLifecycleOwner stop here, but dialogs that are still open can call back
        // afterwards.
        _binding = null
    }

    private fun setupFromAccountResultListener() {
        // The request key comes from StringLookup. The result bundle must carry a
        // PaymentAccountDto under FROM_ACCOUNT_BUNDLE; otherwise the result is ignored and the
        // from-account stays unchanged.
        setFragmentResultListener(StringLookup.a(7157)) { _: String, b: Bundle ->
            val fromAccount = b.getParcelable<PaymentAccountDto>("FROM_ACCOUNT_BUNDLE")
            if (fromAccount != null) {
                paymentFlowViewModel.setFromAccount(fromAccount)
            }
        }
    }

    /**
     * Checks the status of a pending external payment when the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Returning from the custom tab resumes the fragment. The pending flag set in
        // openExternalPaymentAuthorization makes this check run, and the status observer clears
        // the flag so later resumes do not check again.
        if (paymentFlowViewModel.hasPendingExternalPayment()) {
            checkExternalPaymentStatus(paymentFlowViewModel.getState().metadata.externalPaymentId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop, so the helper is never left bound to the activity.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the keyboard hidden when the screen opens, whichever field the layout focuses
        // first.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.buttonWrapper.continueButton.apply {
            text = getString(R.string.continue_text)
            setOnClickListener { onContinueClick() }
        }
        binding.newPaymentAppBar.apply {
            // Expands the app bar each time the view is created, so a recreated view does not keep
            // an earlier collapsed state.
            root.setExpanded(true)
            collapsingToolbarLayout.apply {
                setExpandedTitleTypeface(
                    ResourcesCompat.getFont(requireContext(), FontsR.font.title_font))
                setCollapsedTitleTypeface(
                    ResourcesCompat.getFont(requireContext(), FontsR.font.title_font))
            }
            closeButton.apply {
                setImageResource(R.drawable.ic_close)
                contentDescription = getString(AccessibilityR.string.close)
                setOnClickListener { onCloseClick() }
            }
        }
    }

    private fun showErrorDialog(errorDescription: String) {
        // Its only button just dismisses, so the user stays on the payment screen after the error.
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.generic_error))
            .setMessage(errorDescription)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create().show()
    }

    fun showGenericErrorSnackbar() {
        CustomSnackbar.createWithTitle(
            requireView(),
            R.string.generic_error,
            0
        ).show()
    }

    /**
     * Navigates on after the error dialog was confirmed, based on the kind of payment.
     */
    private fun navigateAfterErrorConfirmed() {
        // Example: a recurring payment goes to standing orders; a one-off dated today goes to
        // account details; a null, past or future date pops back one screen.
        if (paymentFlowViewModel.getState().data.recurrence != null) {
            navigateToStandingOrders()
        } else {
            val formattedDate = paymentFlowViewModel.getState().data.date
            if (formattedDate != null && DateUtils.INSTANCE.isToday(formattedDate)) {
                navigateToAccountDetails()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun navigateToStandingOrders() {
        // Pops everything above payment_flow but keeps payment_flow itself, then pushes standing
        // orders on top of it.
        val popUpIncl = NavOptions.Builder().setPopUpTo(R.id.payment_flow, false).build()
        findNavController().navigate(
            MinbankNavDirections.toStandingOrders(),
            popUpIncl
        )
    }

    private fun showPaymentCompletedSnackbar() {
        // Read before resetState in onPaymentConfirmed: no recurrence gives payment_completed, a
        // recurrence with an existing agreementId gives standing_order_updated, and any other
        // recurrence gives standing_order_created.
        val resId = when {
            paymentFlowViewModel.getState().data.recurrence == null -> R.string.payment_completed
            paymentFlowViewModel.getState().metadata.standingOrderDto?.agreementId != null -> R.string.standing_order_updated
            else -> R.string.standing_order_created
        }
        // The rating callback is added as a snackbar callback, so it runs on the snackbar's own
        // show and dismiss events and not on this fragment's lifecycle.
        CustomSnackbar.createWithTitle(
            requireView(),
            resId,
            1
        )
            .showIcon(R.drawable.ic_payment_done)
            .addCallback(
                PaymentRatingSnackbar(
                    sharedPref,
                    featureTogglingService,
                    applicationContextService,
                    findNavController(),
                    requireActivity()
                ) as com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<CustomSnackbar>
            )
            .show()
    }

    private fun navigateToAccountDetails() {
        // Without a from-account nothing happens, and the user stays on the current screen.
        val paymentAccount = paymentFlowViewModel.getState().data.fromAccount ?: return

        findNavController().navigate(
            FormsR.id.account_details,
            AccountDetailsFragmentArgs(
                paymentAccount.accountIdentifier,
                paymentAccount.providerType
            ).toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.payment_flow, false).build()
        )
    }

    private fun showActionCompletedSnackbar() {
        val paymentTypeName = paymentTypeName()

        // Shows something only when the view model's state has snackbar.textRes set; the type name
        // fills the string's format argument.
        paymentFlowViewModel.getState().snackbar.textRes?.let { textResource ->
            CustomSnackbar.createWithText(
                requireView(),
                getString(textResource, paymentTypeName),
                0
            ).show()
        }
    }

    /**
     * Success hands off to onPaymentConfirmed, which hides the loader itself. Forbidden and server
     * failures map their errorType through showServerError, unknown failures show the message as
     * an identifier, and the rest open the payment-failed dialog.
     */
    private fun handlePaymentConfirmResult(stateResource: Resource<*>) {
        when (stateResource.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> onPaymentConfirmed()
            Status.ERROR -> {
                hideLoading()

                when (val failure = stateResource.failure) {
                    is Resource.TypeFailure.ForbiddenFailureWithData -> showServerError(failure.errorType)
                    is Resource.TypeFailure.NetworkFailure -> {
                        // The flow is closed first and the network snackbar is then made on this
                        // fragment's view.
                        closePaymentFlow()
                        CustomSnackbar.createWithTitle(
                            requireView(),
                            R.string.network_error,
                            1
                        ).showIcon(R.drawable.ic_no_network).show()
                    }
                    is Resource.TypeFailure.ServerFailure -> showServerError(failure.errorType)
                    is Resource.TypeFailure.UnknownFailure -> showErrorWithIdentifier(stateResource.message.message())
                    else -> showPaymentFailedDialog()
                }
            }
        }
    }

    /**
     * Runs when the standing-order approval returns its confirm result, and finishes with the same
     * snackbar, result key and close as handleStandingOrderUpdateResult.
     */
    private fun handleStandingOrderConfirmResult(stateResource: Resource<*>) {
        when (stateResource.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                hideLoading()
                val formattedDate = paymentFlowViewModel.getState().data.date
                // Example: with today as the 10th, a first payment dated the 11th refreshes
                // pending payments, while one dated the 10th does not.
                if (formattedDate != null && formattedDate.isAfter(DateUtils.today().toLocalDate())) {
                    pendingPaymentsViewModel.fetchPendingPayments()
                }

                showPaymentCompletedSnackbar()
                sendFragmentResult("STANDING_ORDER_UPDATE_KEY")
                closePaymentFlow()
            }
            Status.ERROR -> {
                hideLoading()

                // Errors pass through handleStandingOrderConfirmFailure, which rewrites the
                // logical-duplicate code to its recurring form.
                handleStandingOrderConfirmFailure(
                    stateResource.failure,
                    stateResource.message.message()
                )
            }
        }
    }

    /**
     * Success does not hide the loader; it stays visible through the approval until a confirm
     * result, an abort or a failure hides it.
     */
    private fun handleDomesticInitiateResult(stateResource: Resource<*>) {
        when (stateResource.status) {
            Status.LOADING -> showLoading()
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> startDomesticPaymentApproval(stateResource)
            Status.ERROR -> {
                hideLoading()

                // hideLoading runs first because handleInitiateFailure does not hide the loader
                // itself.
                handleInitiateFailure(stateResource.failure)
            }
        }
    }

    /**
     * Success opens the bank's page in a custom tab; the outcome is checked in onResume after the
     * user returns.
     */
    private fun handleExternalInitiateResult(stateResource: Resource<*>) {
        when (stateResource.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> openExternalPaymentAuthorization(stateResource)
            Status.ERROR -> {
                hideLoading()
                when (val failure = stateResource.failure) {
                    is Resource.TypeFailure.NetworkFailure -> {
                        closePaymentFlow()
                        CustomSnackbar.createWithTitle(
                            requireView(),
                            R.string.network_error,
                            1
                        ).showIcon(R.drawable.ic_no_network).show()
                    }
                    is Resource.TypeFailure.ServerFailure -> showServerError(failure.errorType)
                    else -> showPaymentFailedDialog()
                }
            }
        }
    }

    fun handleStandingOrderInitiateResult(resourceData: Resource<*>) {
        when (resourceData.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                // The authorizationId is what approveStandingOrder receives as authUri, and it is
                // later passed to completeRecurringPayment.
                val standingOrderInitiate = resourceData.data as StandingOrderPaymentInitiateDto?
                if (standingOrderInitiate != null) {
                    approveStandingOrder(standingOrderInitiate.authorizationId)
                } else {
                    // Success without a body is shown as a failed payment, and the loader stays as
                    // it was.
                    showPaymentFailedDialog()
                }
            }
            Status.ERROR -> {
                hideLoading()

                when (val failure = resourceData.failure) {
                    is Resource.TypeFailure.NetworkFailure -> {
                        closePaymentFlow()
                        CustomSnackbar.createWithTitle(
                            requireView(),
                            R.string.network_error,
                            1
                        ).showIcon(R.drawable.ic_no_network).show()
                    }
                    is Resource.TypeFailure.ServerFailure -> showServerError(failure.errorType)
                    else -> showPaymentFailedDialog()
                }
            }
        }
    }

    /**
     * Example: an invalid form only turns on validation errors; a valid form with the warning
     * pending shows the warning; otherwise the subclass's next step runs.
     */
    private fun onContinueClick() {
        clearTextAndFocus()
        if (paymentFlowViewModel.isPaymentValid()) {
            // Neither button of the warning dialog proceeds; both only clear the flag, so the user
            // must tap continue again.
            if (paymentFlowViewModel.shouldShowQuasaLioWarning()) {
                showQuasaLioWarning()
            } else {
                proceedToNextStep()
            }
        } else {
            paymentFlowViewModel.setShowValidationErrors(true)
        }
    }

    /**
     * Order matters: the snackbar reads recurrence and agreementId before resetState clears the
     * state, and the balance result and close come after the reset.
     */
    private fun onPaymentConfirmed() {
        hideLoading()

        val formattedDate = paymentFlowViewModel.getState().data.date
        // Only a future-dated payment refreshes the pending list; a payment due today does not.
        if (formattedDate != null && formattedDate.isAfter(DateUtils.today().toLocalDate())) {
            pendingPaymentsViewModel.fetchPendingPayments()
        }

        showPaymentCompletedSnackbar()

        // update widget
        val context = requireContext()
        // Broadcasts a widget update so the home-screen widget can show the new balance.
        WidgetUpdater.sendUpdateBroadcast(context)

        paymentFlowViewModel.resetState()
        notifyBalanceUpdated()
        closePaymentFlow()
    }

    /**
     * Reached for a null token, the launcher's cancel callback, or a token with no stored
     * callback; the loader shown during initiate is hidden here.
     */
    private fun onApprovalAborted() {
        hideLoading()
        val message = getString(R.string.generic_error)
        PopUpPresenter.showInFragment(
            this,
            SnackBarData(message = message),
            DialogConfig()
        )
    }

    private fun openExternalPaymentAuthorization(stateResource: Resource<*>) {
        val response = stateResource.data as ExternalPaymentInitiateResponse?
        if (response != null) {
            // The id and the pending flag are stored before the tab opens, so the onResume after
            // returning has both for the status check.
            paymentFlowViewModel.setExternalPaymentId(response.paymentId)
            paymentFlowViewModel.setExternalPaymentPending(true)
            val redirectUri = Uri.parse(response.authenticateUrl)
            customTabActivityHelper.launchCustomTab(redirectUri)
        } else {
            CustomSnackbar.createWithTitle(
                requireView(),
                R.string.generic_error,
                1
            ).show()
        }
    }

    private fun startDomesticPaymentApproval(stateResource: Resource<*>) {
        val response = stateResource.data as DomesticPaymentInitiateResponseDto?
        if (response != null) {
            // immediatePayment from the initiate response becomes the flag in
            // DomesticPaymentConfirmRequest.
            approveDomesticPayment(response.paymentId, response.immediatePayment)
        } else {
            showPaymentFailedDialog()
        }
    }

    private fun approveStandingOrder(authUri: String) {
        launchStandingOrderApproval(authUri)
    }

    /**
     * The same callback is stored and passed to startApproval. The confirm LiveData is observed
     * with viewLifecycleOwner, so the view must still exist when the token arrives.
     */
    private fun approveDomesticPayment(paymentId: String, challenge: Boolean) {
        val callback: (String) -> Unit = { approvalToken ->
            paymentFlowViewModel.confirmDomesticPayment(
                requireActivity().applicationContext,
                approvalToken,
                paymentId,
                DomesticPaymentConfirmRequest(challenge)
            ).observe(viewLifecycleOwner) { handlePaymentConfirmResult(it as Resource<*>) }
        }
        authResultCallback = callback

        paymentFlowViewModel.startApproval(approvalAuthLaunchers, paymentId, callback)

        // Applies the slide animations to the approval screen that startApproval opens.
        requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    private fun launchStandingOrderApproval(authUri: String) {
        // Mirrors approveDomesticPayment, but confirms with completeRecurringPayment and routes
        // the result to handleStandingOrderConfirmResult.
        val callback: (String) -> Unit = { approvalToken ->
            paymentFlowViewModel.completeRecurringPayment(
                requireActivity().applicationContext,
                approvalToken,
                authUri
            ).observe(viewLifecycleOwner) { handleStandingOrderConfirmResult(it as Resource<*>) }
        }
        authResultCallback = callback

        paymentFlowViewModel.startApproval(approvalAuthLaunchers, authUri, callback)

        requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    private fun checkExternalPaymentStatus(id: String?) {
        clearTextAndFocus()

        // The status call needs the from-account's providerId; without it, or without a payment
        // id, the else branch clears the flag and shows the generic error.
        val paymentAccount = paymentFlowViewModel.getState().data.fromAccount
        val remoteAccountId = paymentAccount?.providerId

        if (id != null && remoteAccountId != null) {
            (paymentFlowViewModel.getApprovalStatus(remoteAccountId, id) as LiveData<Resource<*>>).observe(viewLifecycleOwner) {
                // binding is read on each emission, so an emission that arrives after
                // onDestroyView would throw; viewLifecycleOwner normally stops delivery before
                // that.
                val currentBinding = binding
                when (it.status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        currentBinding.recyclerViewContainer.visibility = View.GONE
                        currentBinding.progressBar.hide()
                        // The flag is cleared on both success and error so the next onResume does
                        // not ask again.
                        paymentFlowViewModel.setExternalPaymentPending(false)
                        showExternalPaymentStatus(it.data as ExternalPaymentStatusResponse?)
                    }
                    Status.ERROR -> {
                        currentBinding.recyclerViewContainer.visibility = View.GONE
                        currentBinding.progressBar.hide()
                        paymentFlowViewModel.setExternalPaymentPending(false)
                        val message = getString(R.string.generic_error)
                        PopUpPresenter.showInFragment(
                            this,
                            SnackBarData(message = message),
                            DialogConfig()
                        )
                    }
                    Status.LOADING -> {
                        currentBinding.recyclerViewContainer.visibility = View.VISIBLE
                        currentBinding.progressBar.show()
                    }
                }
            }
        } else {
            paymentFlowViewModel.setExternalPaymentPending(false)
            val message = getString(R.string.generic_error)
            PopUpPresenter.showInFragment(
                this,
                SnackBarData(message = message),
                DialogConfig()
            )
        }
    }

    /**
     * Shown only when paymentActions.canDelete is true; null actions hide the button. With a null
     * accountNumber, confirming the dialog does nothing.
     */
    private fun setupDeleteButton(
        paymentFlowUIState: PaymentFlowUIState,
        type: String,
        accountNumber: String?
    ) {
        val paymentDelete = binding.buttonWrapper.deleteButton
        val paymentActions = paymentFlowUIState.metadata.paymentActions
        paymentDelete.visibility = if (paymentActions?.canDelete == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        paymentDelete.setOnClickListener {
            val titleString = getString(R.string.delete_title)
            val messageString = getString(R.string.delete_message, type)
            showAlert(
                titleString,
                messageString,
                DialogInterface.OnClickListener { _, _ ->
                    val result = if (accountNumber != null) {
                        pendingPaymentsViewModel.deletePayment(accountNumber)
                    } else {
                        null
                    }
                    // The observer is tied to viewLifecycleOwner at confirm time, and each
                    // emission goes to handlePaymentActionResult.
                    result?.observe(viewLifecycleOwner) { handlePaymentActionResult(it) }
                },
                R.string.delete_confirm,
                R.string.cancel
            )
        }
    }

    /**
     * Called when continue passes validation; each subclass must override it, because this base
     * version throws NotImplementedError.
     */
    open fun proceedToNextStep() {
        throw NotImplementedError("This method was called without being overridden first")
    }

    /**
     * Uses the activity's main nav host instead of this fragment's own controller, so the pop
     * happens on that host's back stack.
     */
    open fun closePaymentFlow() {
        clearTextAndFocus()
        Navigation.findNavController(
            requireActivity(),
            NavHostR.id.nav_host_fragment
        ).popBackStack()
    }

    /**
     * Only "Internal" and "External" providerTypes fetch a balance; any other value returns
     * without observing anything. The default forceRefresh is true here and false for the
     * to-account.
     */
    fun fetchBalanceForFromAccount(
        forceRefresh: Boolean = true
    ) {
        val currentItem = paymentFlowViewModel.getState().data.fromAccount ?: return
        val balanceLiveData = when (currentItem.providerType) {
            "Internal" -> balanceViewModel.getBalanceByType(
                currentItem.category.toBalanceType(),
                forceRefresh
            )
            "External" -> balanceViewModel.getProviderBalances(
                currentItem.providerId,
                forceRefresh
            )
            else -> return
        }
        (balanceLiveData as LiveData<Resource<*>>).observe(viewLifecycleOwner) {
            // Each emission rereads the current from-account, so the copy is built from the latest
            // state and not from the account that started the request.
            val newCurrentItem = paymentFlowViewModel.getState().data.fromAccount ?: return@observe
            when (it.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val balancesResponse = it.data as List<BalanceDto>?
                    val newBalance = balancesResponse?.firstOrNull { balanceDto ->
                        balanceDto.accountIdentifier == newCurrentItem.accountIdentifier
                    }
                    // A success with no balance matching accountIdentifier leaves the account
                    // unchanged, balanceIsLoading included.
                    if (newBalance != null) {
                        paymentFlowViewModel.setFromAccount(
                            newCurrentItem.copy(
                                balance = newBalance,
                                balanceIsLoading = false
                            )
                        )
                    }
                }
                Status.LOADING -> {
                    paymentFlowViewModel.setFromAccount(
                        newCurrentItem.copy(
                            balanceIsLoading = true
                        )
                    )
                }
                Status.ERROR -> {
                    paymentFlowViewModel.setFromAccount(
                        newCurrentItem.copy(
                            balanceIsLoading = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Each of the three buttons decides its own visibility from the same paymentActions.
     */
    fun setupPaymentActions(
        type: String,
        accountNumber: String?,
        paymentFlowUIState: PaymentFlowUIState
    ) {
        // Each button decides its own visibility from paymentFlowUIState.metadata.paymentActions.
        setupDeleteButton(paymentFlowUIState, type, accountNumber)
        setupRemoveButton(paymentFlowUIState, type, accountNumber)
        setupPayNowButton(paymentFlowUIState, type, accountNumber)
    }

    fun fetchBalanceForToAccount(
        forceRefresh: Boolean = false
    ) {
        val currentItem = paymentFlowViewModel.getState().data.toAccount ?: return
        val balanceLiveData = when (currentItem.providerType) {
            "Internal" -> balanceViewModel.getBalanceByType(
                currentItem.category.toBalanceType(),
                forceRefresh
            )
            "External" -> balanceViewModel.getProviderBalances(
                currentItem.providerId,
                forceRefresh
            )
            else -> return
        }
        (balanceLiveData as LiveData<Resource<*>>).observe(viewLifecycleOwner) {
            // Like the from-account version, but it matches on accountNumber, and a success with
            // no match writes a null balance.
            val newCurrentItem = paymentFlowViewModel.getState().data.toAccount ?: return@observe
            when (it.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val balancesResponse = it.data as List<BalanceDto>?
                    val newBalance = balancesResponse?.firstOrNull { balanceDto ->
                        balanceDto.accountNumber == newCurrentItem.accountNumber
                    }
                    paymentFlowViewModel.setToAccount(
                        newCurrentItem.copy(
                            balance = newBalance,
                            balanceIsLoading = false
                        )
                    )
                }
                Status.LOADING -> {
                    paymentFlowViewModel.setToAccount(
                        newCurrentItem.copy(
                            balanceIsLoading = true
                        )
                    )
                }
                Status.ERROR -> {
                    paymentFlowViewModel.setToAccount(
                        newCurrentItem.copy(
                            balanceIsLoading = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Shown only when canPayNow is true. With a null accountNumber, confirming does nothing, and
     * the state is not touched either.
     */
    private fun setupPayNowButton(
        paymentFlowUIState: PaymentFlowUIState,
        type: String,
        accountNumber: String?
    ) {
        val payNow = binding.buttonWrapper.payNowButton
        val paymentActions = paymentFlowUIState.metadata.paymentActions
        payNow.visibility = if (paymentActions?.canPayNow == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        payNow.setOnClickListener {
            val titleString = getString(R.string.pay_now_title)
            val messageString = getString(R.string.pay_now_message, type)
            showAlert(
                titleString,
                messageString,
                DialogInterface.OnClickListener { _, _ ->
                    val result = if (accountNumber != null) {
                        // Writes the completion text into the passed state before payNow runs;
                        // showActionCompletedSnackbar shows a text only when the view model's
                        // state has textRes set.
                        paymentFlowUIState.snackbar.textRes = R.string.pay_now_completed
                        pendingPaymentsViewModel.payNow(accountNumber, paymentFlowUIState)
                    } else {
                        null
                    }
                    result?.observe(viewLifecycleOwner) { handlePaymentActionResult(it) }
                }
            )
        }
    }

    /**
     * The checks run in order: a credit card returns a title and a message, an unsecured loan
     * returns only a title, then the restriction decides. BSU and ASK return a title, while
     * SUPERSPAR, NONE or no from-account return null.
     */
    fun paymentRestrictionInfo(): Pair<String, String?>? {
        val paymentAccount = paymentFlowViewModel.getState().data.fromAccount
        val accountCategory = paymentAccount?.category
        return if (accountCategory == AccountCategory.CREDITCARD) {
            Pair(getString(R.string.cc_title), getString(R.string.cc_message))
        } else if (paymentFlowViewModel.getState().data.fromAccount
                ?.category == AccountCategory.UNSECUREDLOAN
        ) {
            Pair(getString(R.string.loan_title), null)
        } else {
            when (paymentFlowViewModel.getState().data.fromAccount?.paymentRestriction) {
                null -> null
                PaymentRestriction.BSU -> Pair(getString(R.string.bsu), null)
                PaymentRestriction.ASK -> Pair(getString(R.string.ask), null)
                PaymentRestriction.SUPERSPAR -> null
                PaymentRestriction.NONE -> null
            }
        }
    }

    /**
     * The delete button is also configured by setupDeleteButton and bindCancelButton; whichever
     * runs last sets the click listener.
     */
    protected fun setupDeleteStandingOrderButton() {
        binding.buttonWrapper.deleteButton.setOnClickListener {
            AlertDialog.Builder(activity)
                .setTitle(R.string.confirm_title)
                .setMessage(R.string.confirm_message)
                .setPositiveButton(R.string.delete_confirm) { _, _ ->
                    (paymentFlowViewModel.getStandingOrderDelete() as LiveData<Resource<*>>).observe(
                        viewLifecycleOwner,
                        deleteStandingOrderObserver
                    )
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create().show()
        }
    }

    /**
     * Example: a recurrence gives recurring_error_with_id, a one-off dated today gives
     * scheduled_error_with_id, and any other date or no date gives payment_error_with_id.
     */
    private fun errorMessageWithIdRes(): Int {
        return if (paymentFlowViewModel.getState().data.recurrence != null) {
            R.string.recurring_error_with_id
        } else {
            val formattedDate = paymentFlowViewModel.getState().data.date
            if (formattedDate != null && DateUtils.INSTANCE.isToday(formattedDate)) {
                R.string.scheduled_error_with_id
            } else {
                R.string.payment_error_with_id
            }
        }
    }

    /**
     * Shown only when canRemove is true; the state is passed to removePayment along with the
     * account number.
     */
    private fun setupRemoveButton(
        paymentFlowUIState: PaymentFlowUIState,
        type: String,
        accountNumber: String?
    ) {
        val removePayment = binding.buttonWrapper.removeButton
        val paymentActions = paymentFlowUIState.metadata.paymentActions
        removePayment.visibility = if (paymentActions?.canRemove == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        removePayment.setOnClickListener {
            val titleString = getString(R.string.remove_title)
            val messageString = getString(R.string.remove_message, type)
            showAlert(
                titleString,
                messageString,
                DialogInterface.OnClickListener { _, _ ->
                    val result = if (accountNumber != null) {
                        pendingPaymentsViewModel.removePayment(accountNumber, paymentFlowUIState)
                    } else {
                        null
                    }
                    result?.observe(viewLifecycleOwner) { handlePaymentActionResult(it) }
                }
            )
        }
    }

    /**
     * bankName fills only the strings that take it. A null reason or one that is not listed
     * returns null, and showExternalPaymentStatus then shows nothing for FAILED.
     */
    private fun statusReasonMessage(paymentStatusReason: PaymentStatusReason?, bankName: String): String? {
        return when (paymentStatusReason) {
            PaymentStatusReason.PAYMENT_FAILED_INSUFFICIENT_FUNDS -> getString(R.string.reason_insufficient_funds)
            PaymentStatusReason.PAYMENT_FAILED_MAXIMUM_AMOUNT_EXCEEDED -> getString(
                R.string.reason_max_amount_exceeded,
                bankName
            )
            PaymentStatusReason.PAYMENT_FAILED_DESTINATION_ACCOUNT_NOT_FOUND -> getString(
                R.string.reason_destination_not_found,
                bankName
            )
            PaymentStatusReason.PAYMENT_FAILED_DESTINATION_ACCOUNT_INVALID -> getString(
                R.string.reason_destination_invalid,
                bankName
            )
            PaymentStatusReason.PAYMENT_FAILED_EXECUTION_DATE_OUT_OF_RANGE -> getString(
                R.string.reason_date_out_of_range,
                bankName
            )
            PaymentStatusReason.PAYMENT_FAILED_EXECUTION_DATE_NOT_BANKING_DAY -> getString(
                R.string.reason_not_banking_day,
                bankName
            )
            PaymentStatusReason.PAYMENT_FAILED_EXECUTION_TYPE_NOT_AVAILABLE -> getString(R.string.reason_execution_type_unavailable)
            PaymentStatusReason.PAYMENT_FAILED_INVALID_CURRENCY -> getString(R.string.reason_invalid_currency)
            PaymentStatusReason.PAYMENT_FAILED_NO_PAYMENT_ACCOUNTS -> getString(R.string.reason_no_payment_accounts)
            PaymentStatusReason.PAYMENT_FAILED_USER_CANCELLED -> getString(R.string.reason_user_cancelled)
            PaymentStatusReason.UNKNOWN_ERROR -> getString(R.string.generic_error)
            else -> null
        }
    }

    /**
     * The negative button only dismisses; the defaults give confirm and go-back labels, and the
     * delete button overrides them.
     */
    fun showAlert(
        title: String,
        message: String,
        actionListener: DialogInterface.OnClickListener,
        positiveButtonTextRes: Int = R.string.confirm,
        negativeButtonTextRes: Int = R.string.go_back
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTextRes, actionListener)
            .setNegativeButton(negativeButtonTextRes) { _, _ -> }
            .create().show()
    }

    /**
     * Not cancelable, so only OK closes it. OK opens account details on the main nav host without
     * popping the flow; without a from-account the dialog just closes.
     */
    private fun showAccountErrorDialog() {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.error_title))
            .setMessage(getString(R.string.no_balance))
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button) { _, _ ->
                val paymentAccount = paymentFlowViewModel.getState().data.fromAccount
                paymentAccount?.let {
                    Navigation.findNavController(
                        requireActivity(),
                        NavHostR.id.nav_host_fragment
                    ).navigate(
                        FormsR.id.account_details,
                        AccountDetailsFragmentArgs(
                            it.accountIdentifier,
                            it.providerType
                        ).toBundle()
                    )
                }
            }
            .create().show()
    }

    /**
     * The when is an exhaustive expression over a nullable enum, so a new PaymentType constant
     * stops compilation until it gets a branch here.
     */
    fun paymentTypeName(): String {
        return when (paymentFlowViewModel.getState().paymentType) {
            null -> getString(R.string.type_payment)
            PaymentType.AVTALEGIRO -> getString(R.string.type_avtalegiro)
            PaymentType.INVOICE_AGREEMENT -> getString(R.string.type_invoice_agreement)
            PaymentType.INVOICE, PaymentType.PAYMENT -> getString(R.string.type_payment)
            PaymentType.TRANSFER -> getString(R.string.type_transfer)
            PaymentType.CONSENT -> getString(R.string.type_consent)
            PaymentType.FIXED_SAVING -> getString(R.string.type_fixed_saving)
        }
    }

    /**
     * The type name fills both the title and the message; the negative button passes null, so it
     * only dismisses.
     */
    protected fun showCancelPaymentDialog() {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.cancel_title, paymentTypeName()))
            .setMessage(getString(R.string.cancel_message, paymentTypeName()))
            .setPositiveButton(R.string.confirm) { _, _ ->
                clearTextAndFocus()
                closePaymentFlow()
            }
            .setNegativeButton(R.string.go_back, null)
            .create().show()
    }

    /**
     * Unlike handleInitiateFailure, this hides the loader itself, because the edit and update
     * handlers call it without doing so first.
     */
    private fun handleStandingOrderFailure(failure: Resource.TypeFailure?) {
        hideLoading()

        when (failure) {
            is Resource.TypeFailure.NetworkFailure -> {
                closePaymentFlow()
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.network_error,
                    1
                ).showIcon(R.drawable.ic_no_network).show()
            }
            is Resource.TypeFailure.ServerFailure -> showServerError(failure.errorType)
            else -> showPaymentFailedDialog()
        }
    }

    private fun handleInitiateFailure(failure: Resource.TypeFailure?) {
        when (failure) {
            is Resource.TypeFailure.NetworkFailure -> {
                closePaymentFlow()
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.network_error,
                    1
                ).showIcon(R.drawable.ic_no_network).show()
            }
            is Resource.TypeFailure.ServerFailure -> showServerError(failure.errorType)
            else -> showPaymentFailedDialog()
        }
    }

    /**
     * Not cancelable, so the user can leave only through the button, which then chooses the screen
     * by recurrence and date.
     */
    fun showErrorWithIdentifier(errorIdentifier: String) {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.error_title))
            .setMessage(getString(errorMessageWithIdRes(), errorIdentifier))
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ -> navigateAfterErrorConfirmed() }
            .create().show()
    }

    /**
     * Only SUCCEEDED and PENDING close the flow; in-progress, cancelled and failed statuses leave
     * the user on the screen. A null response falls to the generic error.
     */
    private fun showExternalPaymentStatus(response: ExternalPaymentStatusResponse?) {
        when (response?.code) {
            PaymentStatusCode.SUCCEEDED -> {
                showPaymentCompletedSnackbar()
                closePaymentFlow()
            }
            PaymentStatusCode.PENDING -> {
                val message = getString(R.string.pending, getString(R.string.bank_name))
                CustomSnackbar.createWithText(
                    requireView(),
                    message,
                    1
                ).show()
                closePaymentFlow()
            }
            PaymentStatusCode.AUTHORIZING,
            PaymentStatusCode.PREPARING,
            PaymentStatusCode.READY_FOR_AUTHORIZE -> {
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.processing,
                    1
                ).show()
            }
            PaymentStatusCode.CANCELLED -> {
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.cancelled,
                    1
                ).show()
            }
            PaymentStatusCode.FAILED -> {
                val reason = response?.reason
                // A reason that statusReasonMessage does not map returns null, and then no
                // snackbar is shown.
                val messageForReason = statusReasonMessage(reason, getString(R.string.bank_name))
                if (messageForReason != null) {
                    CustomSnackbar.createWithText(
                        requireView(),
                        messageForReason,
                        1
                    ).show()
                }
            }
            else -> {
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.generic_error,
                    1
                ).show()
            }
        }
    }

    private fun handleStandingOrderConfirmFailure(failure: Resource.TypeFailure?, resourceMessage: String) {
        when (failure) {
            is Resource.TypeFailure.ForbiddenFailureWithData -> showServerError(failure.errorType)
            is Resource.TypeFailure.NetworkFailure -> {
                closePaymentFlow()
                CustomSnackbar.createWithTitle(
                    requireView(),
                    R.string.network_error,
                    1
                ).showIcon(R.drawable.ic_no_network).show()
            }
            is Resource.TypeFailure.ServerFailure -> showServerError(
                if (failure.errorType == "minbank/error/payment/logical-duplicate") {
                    "minbank/error/payment/recurring/logical-duplicate"
                } else {
                    failure.errorType
                }
            )
            is Resource.TypeFailure.UnknownFailure -> showErrorWithIdentifier(resourceMessage)
            else -> showPaymentFailedDialog()
        }
    }

    private fun showQuasaLioWarning() {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(R.string.invoice_scan_title)
            .setMessage(R.string.invoice_scan_message)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                paymentFlowViewModel.setShowQuasaLioWarning(false)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                paymentFlowViewModel.setPreference("preference_key_invoice_scan_warning", false)
                paymentFlowViewModel.setShowQuasaLioWarning(false)
                dialogInterface.dismiss()
            }
            .create().show()
    }

    fun showServerError(serverReason: String?) {
        // The logical-duplicate code opens the retry dialog and returns null, so no error dialog
        // follows. wrong-amount shares the max_limit text, and unknown or null codes get the
        // fallback with the capitalised type name.
        val errorText = when (serverReason) {
            "minbank/error/payment/recurring/logical-duplicate" -> getString(R.string.dup_recurring)
            "minbank/error/payment/insufficient-funds" -> getString(R.string.insufficient)
            "minbank/error/payment/logical-duplicate" -> {
                showDuplicateDialog(R.string.dup)
                null
            }
            "minbank/error/payment/amount-exceeds-max-limit" -> getString(R.string.max_limit)
            "minbank/error/paymentagreement/invalid-cid" -> getString(R.string.invalid_cid)
            "minbank/error/paymentagreement/duplicate-agreement-entry" -> getString(R.string.dup_agreement)
            "minbank/error/payment/wrong-amount" -> getString(R.string.max_limit)
            "minbank/error/payment/credit-debit-must-be-different" -> getString(R.string.same_account)
            "minbank/error/payment/transfer-to-not-allowed" -> getString(R.string.transfer_not_allowed)
            else -> getString(R.string.fallback_error, paymentTypeName().capitalize())
        }
        if (errorText != null) {
            showErrorDialog(errorText)
        }
    }

    protected fun setupEnterAnimation(
        animation: String,
        revealParams: RevealAnimationParams?
    ) {
        // circularReveal needs revealParams, and requireNotNull throws IllegalArgumentException
        // without them. Setting the enter transition to null keeps the slide from onCreateView
        // from running alongside the reveal.
        when (animation) {
            "circularReveal" -> {
                setEnterTransition(null)
                val targetView = binding.root
                requireNotNull(revealParams) { "circularReveal requires the revealParams arg" }
                with(RevealAnimations) { targetView.revealOnLayout(
                    revealParams
                ) }
            }
            else -> {
                // Example: "expandCard" names the root "expandCard" and the button
                // "expandCardbutton"; shared elements pair by transition name, so the opening
                // screen's views must carry the same names.
                if (animation.startsWith("expand")) {
                    binding.root.transitionName = animation
                    binding.buttonWrapper.continueButton.transitionName = "${animation}button"
                    setEnterTransition(null)
                    setSharedElementEnterTransition(
                        TransitionSet().addTransition(ChangeBounds()).addTransition(ChangeTransform())
                            .setInterpolator(DecelerateInterpolator())
                    )
                } else {
                    // Any other value replaces the slide with an AutoTransition.
                    setEnterTransition(AutoTransition())
                }
            }
        }
    }

    fun showPaymentFailedDialog() {
        // A recurrence gets a dialog that opens standing orders only when a from-account exists. A
        // future date refreshes pending payments and closes on OK. Today, a past date or no date
        // opens the account error dialog.
        if (paymentFlowViewModel.getState().data.recurrence != null) {
            val alert = AlertDialog.Builder(activity)
            alert.setTitle(getString(R.string.error_title))
                .setMessage(getString(R.string.recurring_payment_error))
                .setCancelable(false).setPositiveButton(R.string.ok_button) { _, _ ->
                    if (paymentFlowViewModel.getState().data.fromAccount != null) {
                        Navigation.findNavController(
                            requireActivity(),
                            NavHostR.id.nav_host_fragment
                        ).navigate(FormsR.id.standing_orders)
                    }
                }
                .create().show()
        } else {
            val formattedDate = paymentFlowViewModel.getState().data.date
            if (formattedDate != null && formattedDate.isAfter(DateUtils.today().toLocalDate())) {
                pendingPaymentsViewModel.fetchPendingPayments()
                val alert = AlertDialog.Builder(activity)
                alert.setTitle(getString(R.string.error_title))
                    .setMessage(getString(R.string.scheduled_payment_error))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> closePaymentFlow() }
                    .create().show()
            } else {
                showAccountErrorDialog()
            }
        }
    }

    private fun showLoading() {
        binding.recyclerViewContainer.visibility = View.VISIBLE
        binding.progressBar.show()
    }

    /**
     * Retry resubmits with snack = false; cancel only dismisses, and the user stays on the form.
     */
    private fun showDuplicateDialog(primaryTextResourceId: Int) {
        val alert = AlertDialog.Builder(activity)
        alert.setTitle(getString(R.string.error))
            .setMessage(getString(primaryTextResourceId))
            .setPositiveButton(R.string.retry) { _, _ -> submitPayment(snack = false) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create().show()
    }

    private fun hideLoading() {
        binding.recyclerViewContainer.visibility = View.GONE
        // Sets GONE as well as calling hide(), so the bar disappears at once.
        binding.progressBar.apply {
            visibility = View.GONE
            hide()
        }
    }

    fun submitPayment(snack: Boolean) {
        // An external account with no providerId submits nothing and shows no loader. snack is
        // passed on unchanged to the view model call.
        if (paymentFlowViewModel.isExternalAccount()) {
            val account = paymentFlowViewModel.getState().data.fromAccount
            val remoteAccountId = account?.providerId
            if (remoteAccountId != null) {
                paymentFlowViewModel.getExternalPayment(remoteAccountId, snack).observe(
                    viewLifecycleOwner
                ) { stateResource -> handleExternalInitiateResult(stateResource as Resource<*>) }
            }
        } else {
            paymentFlowViewModel.completeInternalPayment(snack).observe(
                viewLifecycleOwner
            ) { stateResource -> handleDomesticInitiateResult(stateResource as Resource<*>) }
        }
    }

    /**
     * The bar is hidden first and shown again only for LOADING, so every non-loading emission ends
     * with the bar hidden.
     */
    protected fun handlePaymentActionResult(resourceData: Resource<*>) {
        binding.progressBar.apply {
            visibility = View.GONE
            hide()
        }
        when (resourceData.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                closePaymentFlow()
                pendingPaymentsViewModel.refresh()
                showActionCompletedSnackbar()
            }
            Status.ERROR -> {
                val failure = resourceData.failure
                // A network failure is treated as a request that may have been sent: the user sees
                // request_sent, the flow closes and the pending list reloads.
                if (failure is Resource.TypeFailure.NetworkFailure) {
                    CustomSnackbar.createWithText(
                        requireView(),
                        getString(R.string.request_sent),
                        0
                    ).show()
                    closePaymentFlow()
                    pendingPaymentsViewModel.refresh()
                } else if (failure is Resource.TypeFailure.ServerFailure && failure.code == "400") {
                    CustomSnackbar.createWithText(
                        requireView(),
                        getString(R.string.bad_request),
                        0
                    ).show()
                    binding.recyclerViewContainer.visibility = View.GONE
                } else {
                    showPaymentFailedDialog()
                }
            }
        }
    }

    protected fun handleStandingOrderEditResult(resourceData: Resource<*>) {
        when (resourceData.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                // The edit's authorizationId starts the same approval path that new standing
                // orders use.
                val standingOrderEdit = resourceData.data as StandingOrderPaymentEditDto?
                if (standingOrderEdit != null) {
                    approveStandingOrder(standingOrderEdit.authorizationId)
                } else {
                    showPaymentFailedDialog()
                }
            }
            Status.ERROR -> handleStandingOrderFailure(resourceData.failure)
        }
    }

    protected fun handleStandingOrderUpdateResult(resourceData: Resource<*>) {
        when (resourceData.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                hideLoading()

                val formattedDate = paymentFlowViewModel.getState().data.date
                if (formattedDate != null && formattedDate.isAfter(DateUtils.today().toLocalDate())) {
                    pendingPaymentsViewModel.fetchPendingPayments()
                }

                showPaymentCompletedSnackbar()
                // Sends STANDING_ORDER_UPDATE_KEY with an empty bundle, so listeners learn only
                // that an update happened.
                sendFragmentResult("STANDING_ORDER_UPDATE_KEY")
                closePaymentFlow()
            }
            Status.ERROR -> handleStandingOrderFailure(resourceData.failure)
        }
    }

    /**
     * Shows the money animation when the message contains one of the trigger phrases.
     */
    protected fun showMoneyAnimationIfMatching(message: String) {
        // The toggle value is cast to Boolean, so a value of another type throws
        // ClassCastException.
        if (featureTogglingService.toggleValue(FeatureToggle.MONEY_ANIMATION) as Boolean) {
            val moneyPhrases = listOf("moneyz", "flying money", "make it rain")

            // Example: "Make it RAIN" matches because the comparison ignores case; the confetti
            // shows only when the activity is a MainActivity.
            if (moneyPhrases.any { message.contains(it, ignoreCase = true) }) {
                (activity as? MainActivity)?.showConfetti(SnowFallView.ConfettiTheme.MONEY, 3000)
            }
        }
    }

    fun notifyBalanceUpdated() {
        // The result bundle is empty; the key alone tells the listener to reload balances.
        setFragmentResult("BALANCE_UPDATE_KEY", Bundle.EMPTY)
    }

    protected fun sendFragmentResult(key: String) {
        setFragmentResult(key, Bundle.EMPTY)
    }

    fun onCloseClick() {
        clearTextAndFocus()
        // Asks first only when the view model reports changes; otherwise the flow closes at once.
        if (paymentFlowViewModel.isStateChanged()) {
            showCancelPaymentDialog()
        } else {
            closePaymentFlow()
        }
    }
    /** An error that carries the server's message (TransferOverviewFragment): the message in the error dialog, else the generic error. */
    fun handleFailureMessage(message: Resource.ErrorCode?) {
        val text = message?.message()
        // Example: a null or whitespace-only message shows the generic snackbar; any other text
        // appears in the error dialog.
        if (text.isNullOrBlank()) showGenericErrorSnackbar() else showErrorDialog(text)
    }

    /** A transfer to a saved recipient is a domestic payment: initiated, then approved (TransferOverviewFragment). */
    fun handleRecipientPaymentResult(resource: Resource<*>) = handleDomesticInitiateResult(resource)

    /** A transfer's to-account kept as a new recipient: the recipients screen (the recipient's own details screen is not in the build). */
    fun openRecipientDetails(isNewRecipient: Boolean) {
        Logger.d("Recipient details, new: $isNewRecipient")
        // isNewRecipient is only logged; both cases open the same recipients destination.
        findNavController().navigate(R.id.recipientsDestination)
    }

    /** A payment opened from outside the app (TransferOverviewFragment's source and uri arguments): logged; no caller passes them yet. */
    fun handlePaymentIntentData(source: String, uri: Uri?) {
        // Only logs the values; the source and uri change nothing.
        Logger.d("Payment intent from $source: $uri")
    }

    /** A message typed before the payment has anywhere to go: the validation warnings come on, so the message row says the recipient is missing. */
    fun handleMessageWarning(message: String) {
        val data = paymentFlowViewModel.getState().data
        // Example: the message "rent" with no recipient and no to-account turns the warnings on; a
        // blank message turns them off, along with any warnings turned on elsewhere.
        paymentFlowViewModel.setShowValidationErrors(message.isNotBlank() && data.recipient == null && data.toAccount == null)
    }
    /** Leaves the flow's screen (ConsentPaymentFragment and InvoiceOverviewFragment do more first). */
    open fun navigateBack() {
        // Uses this fragment's own controller and navigateUp, unlike closePaymentFlow, which pops
        // on the activity's main nav host.
        findNavController().navigateUp()
    }

    /** Whether the screen is ready for the user (InvoiceOverviewFragment asks it while its list scrolls down). */
    fun fragmentIsReady(): Boolean = isFragmentReady()

    /** The footer's cancel button: asks before the flow is left (ConsentPaymentFragment). */
    fun bindCancelButton() {
        // Reuses the delete button as a cancel button and makes it visible; whichever setup runs
        // last owns its click listener.
        binding.buttonWrapper.deleteButton.apply {
            visibility = View.VISIBLE
            setOnClickListener { showCancelPaymentDialog() }
        }
    }
}
