/*
 * Shows and edits the summary screen of an avtalegiro payment flow, using a view model shared
 * across the payment-flow navigation graph. When the view is created, the navigation arguments
 * seed the view model once. The fragment then collects the view model's UI state while resumed and
 * rebuilds the overview rows, the delete button and the toolbar title on every emission. Rows
 * write user edits back into the view model through callbacks. Submitting and deleting each return
 * a Resource whose status drives the progress bar, the snackbars and navigating back.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.app.AlertDialog
import android.os.Bundle
import android.transition.AutoTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.Navigation
import javax.inject.Inject
import kotlinx.coroutines.launch
import log.Logger
import navigation2.Navigator
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.toMoneyDto
import app.card.epoxy.EpoxyMoney
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.SnackBarData
import app.paymentflow.overview.FromAccountPaymentFlowOverviewItem
import app.paymentflow.overview.KidPaymentFlowOverviewItem
import app.paymentflow.overview.MaxAmountPaymentFlowOverviewItem
import app.paymentflow.overview.MessagePaymentFlowOverviewItem
import app.paymentflow.overview.NoteToSelfPaymentFlowOverviewItem
import app.paymentflow.overview.NotificationPaymentFlowOverviewItem
import app.paymentflow.overview.PaymentFlowOverviewItem
import app.paymentflow.overview.RecipientPaymentFlowOverviewItem
import app.paymentflow.overview.TermsPaymentFlowOverviewItem
import app.injection.paymentflow.AvtalegiroOverviewFragmentArgs
import app.injection.paymentflow.AvtalegiroOverviewHiltFragment
import pdf.viewer.PdfViewerArgs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.R as CommonR
import no.mivarex.minbank.R as NavigationR
import no.mivarex.minbank.R as PaymentR

@AndroidEntryPoint
class AvtalegiroOverviewFragment : AvtalegiroOverviewHiltFragment() {

    /**
     * Renders the row list that renderState builds and the view model formats.
     */
    @Inject
    lateinit var paymentFlowListController: PaymentFlowListController

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read lazily from the navigation arguments; applyArgs, onViewCreated and navigateToStep all
     * depend on these values.
     */
    private val paymentArgs: AvtalegiroOverviewFragmentArgs by navArgs()

    companion object

    /**
     * Watches the Resource returned by deleteAgreement. Success and partial success get the same
     * message, and error gets a failure message. Both outcomes then navigate back, so the screen
     * closes whether or not the delete worked. Statuses other than the four listed are ignored.
     */
    private val deleteStatusObserver =
        Observer<Resource<*>> { resource ->

            when (resource.status) {
                Status.LOADING -> {
                    // While loading, the list container stays visible under the progress
                    // indicator.
                    binding.recyclerViewContainer.visibility = View.VISIBLE
                    binding.progressBar.show()
                }

                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val msg = getString(CommonR.string.avtalegiro_delete_success)

                    PopUpPresenter.showInFragment(
                        this,
                        SnackBarData(message = msg, length = -1),
                        DialogConfig(),
                    )
                    navigateBack()
                }

                Status.ERROR -> {
                    val msg = getString(CommonR.string.avtalegiro_delete_failed)

                    PopUpPresenter.showInFragment(
                        this,
                        SnackBarData(message = msg, length = -1),
                        DialogConfig(),
                    )
                    navigateBack()
                }

                else -> {
                }
            }
        }

    /**
     * Only the from-account and provider steps lead anywhere. A null step or any other step is
     * logged, and the user stays on the summary.
     */
    private fun navigateToStep(step: PaymentStep?) {

        when (step) {

            PaymentStep.FROM_ACCOUNT -> {
                // The account picker gets validation data built from the payment data in the
                // current state at the moment of the tap, so it sees the latest selection.
                requireActivity().findNavController(NavigationR.id.nav_host_fragment)
                    .navigate(
                        OverviewActions.toFromAccount(
                            paymentArgs.paymentType,
                            AccountValidationData.fromPaymentData(viewModel.uiStateFlow.value.data),
                        ),
                    )
            }

            PaymentStep.AVTALEGIRO_PROVIDER -> {
                requireActivity().findNavController(NavigationR.id.nav_host_fragment)
                    .navigate(OverviewActions.createDefault())
            }

            else -> {
                Logger.d("Invalid Payment Step, staying on the Summary")
            }
        }
    }

    /**
     * A null URL does nothing. Otherwise the URL opens in a PDF viewer destination through the
     * injected navigator, with the terms title.
     */
    private fun openUrl(url: String?) {
        url?.let {
            val uri = it.toUri()

            navigator.navigate(
                Navigation.FragmentNavigation(
                    PdfViewerArgs(
                        uri.toString(),
                        getString(CommonR.string.avtalegiro_terms_title),
                        true,
                        null,
                        null,
                    ),
                    null,
                ),
            )
        }
    }

    /**
     * Hides both the container and the progress bar first, so every status starts from the same
     * hidden baseline. Only loading shows them again.
     */
    private fun handleResult(resource: Resource<*>, state: PaymentFlowUIState) {
        binding.recyclerViewContainer.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.progressBar.hide()
        when (resource.status) {
            Status.LOADING -> {
                binding.recyclerViewContainer.visibility = View.VISIBLE
                binding.progressBar.show()
            }

            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                // The message depends on the state captured when submitting began. For example,
                // editing an agreement whose avtalegiroDetails is non-null shows the updated
                // message, and a new one shows created.
                var msgRes = CommonR.string.avtalegiro_created
                if (state.metadata.avtalegiroDetails != null) {
                    msgRes = CommonR.string.avtalegiro_updated
                }

                CustomSnackbar.createWithTitle(
                    requireView(),
                    msgRes,
                    -1,
                ).showIcon(CommonR.drawable.ic_success)
                    .show()
                navigateBack()
            }

            Status.ERROR -> {
                val error = resource.failure
                // A network failure leaves the screen and shows a network error snackbar. A server
                // failure passes its error type to showServerError. Any other failure, including a
                // null one, shows the generic error snackbar.
                if (error is Resource.TypeFailure.NetworkFailure) {
                    navigateBack()
                    CustomSnackbar.createWithTitle(
                        requireView(),
                        CommonR.string.network_error,
                        1,
                    ).showIcon(CommonR.drawable.ic_error)
                        .show()
                } else if (error is Resource.TypeFailure.ServerFailure) {
                    showServerError((resource.failure as Resource.TypeFailure.ServerFailure).errorType)
                } else {
                    showGenericErrorSnackbar()
                }
            }

            else -> {
            }
        }
    }

    /**
     * The flag makes this body run once per view model lifetime. Because the view model is shared
     * across the graph, recreating this view after returning from a sub-step does not overwrite
     * the user's edits with the original arguments. The enter animation is also started only on
     * that first run.
     */
    private fun applyArgs(args: AvtalegiroOverviewFragmentArgs) {
        if (!viewModel.isStateInitialized()) {
            viewModel.setStateInitialized(true)
            viewModel.setPaymentStateWithConsent(
                paymentType = args.paymentType,
                avtalegiroProposal = args.avtalegiroProposal,
                directDebitProposal = args.directDebitDetails,
            )

            paymentArgs.animation?.let { animationRes ->
                setupEnterAnimation(animationRes, paymentArgs.revealAnimParams)
            }
        }
    }

    /**
     * Runs on every state emission. When agreement details exist, the delete button is shown and
     * given a fresh click listener that replaces the previous one.
     */
    private fun bindState(state: PaymentFlowUIState) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        if (state.metadata.avtalegiroDetails != null) {

            with(binding.buttonWrapper.deleteButton) {
                visibility = View.VISIBLE
                setOnClickListener {
                    AlertDialog.Builder(activity)
                        .setTitle(getString(CommonR.string.avtalegiro_delete_title))
                        .setMessage(getString(CommonR.string.avtalegiro_delete_message))
                        .setPositiveButton(getString(CommonR.string.avtalegiro_delete_confirm)) { _, _ ->
                            // Deletes the existing agreement once confirmed
                            viewModel.deleteAgreement().observe(viewLifecycleOwner, deleteStatusObserver)
                        }
                        .setNegativeButton(getString(CommonR.string.cancel)) { _, _ ->
                        }
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Labels, shows and enables the continue button as the submit action. It is called once per
     * view creation.
     */
    private fun showSubmitButton() {
        with(binding.buttonWrapper.continueButton) {
            this.text = getString(CommonR.string.avtalegiro_submit)
            this.visibility = View.VISIBLE
            this.isEnabled = true
        }
    }

    /**
     * True when a cid is present or the recipient declares any KID requirement. This decides
     * whether the KID row is shown.
     */
    private fun hasRecipient(paymentDataUIState: PaymentFlowUIState): Boolean =
        !paymentDataUIState.data.cid.isNullOrBlank() ||
            paymentDataUIState.data.recipient?.kidRequirement != null

    /**
     * Decides whether the message row is shown, so an empty message hides it.
     */
    private fun hasMessage(paymentDataUIState: PaymentFlowUIState): Boolean =
        !paymentDataUIState.data.message.isNullOrBlank()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The transitions are assigned after the base class inflates the view.
        enterTransition = AutoTransition()
        exitTransition = AutoTransition()
        sharedElementEnterTransition = AutoTransition()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding the arguments before collection starts means the first collected state already
        // reflects them.
        applyArgs(paymentArgs)
        binding.recyclerView.apply {
            setController(paymentFlowListController)
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The keyboard is hidden only on downward scrolls, and only once the fragment
                    // reports it is ready.
                    if (isFragmentReady() && dy > 0) { // Scrolling down
                        hideKeyboard()
                    }
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is at least RESUMED. It stops when the
            // fragment is paused and restarts on resume, which redelivers the current state.
            viewModel.uiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->

                    // Update the UI
                    renderState(state)
                    bindState(state)
                    val statusMessage =
                        if (state.metadata.avtalegiroDetails != null) {
                            getString(CommonR.string.avtalegiro_edit_title)
                        } else {
                            getString(CommonR.string.avtalegiro_new_title)
                        }
                    // The title tells editing from creating by the same avtalegiroDetails check
                    // used for the delete button.
                    binding.toolbarBinding.toolbar.title = statusMessage
                }
        }
        showSubmitButton()
        // Jumps to the start step only on the first opening. The flag is cleared before
        // navigating, so coming back to the summary does not redirect again. A SUMMARY start step
        // stays here.
        if (paymentArgs.startPaymentStep != PaymentStep.SUMMARY && viewModel.isFirstOpen()) {
            viewModel.setFlowAsOpened(false)
            navigateToStep(paymentArgs.startPaymentStep)
        }
    }

    /**
     * The state is captured before the request so that handleResult picks its message from this
     * snapshot, not from a later state.
     */
    override fun proceedToNextStep() {
        val state = viewModel.uiStateFlow.value
        // Updates an existing agreement, otherwise creates a new one
        val data = state.metadata.avtalegiroDetails?.let { viewModel.getAgreementOverview() }
            ?: viewModel.getPaymentFlow()
        // Every emission of the chosen request goes to handleResult together with the captured
        // state.
        data.observe(this, Observer<Any?> { handleResult(it as Resource<*>, state) })
    }

    /**
     * Builds the rows in a fixed order: from-account, provider, the optional message, the optional
     * KID, max amount, note to self, notification and terms. The view model then formats the rows
     * against the state.
     */
    fun renderState(paymentDataUIState: PaymentFlowUIState) {
        val itemsList = ArrayList<PaymentFlowOverviewItem>()

        itemsList.add(
            FromAccountPaymentFlowOverviewItem(
                {
                    navigateToStep(PaymentStep.FROM_ACCOUNT)
                },
                {
                    fetchBalanceForFromAccount()
                },
                paymentRestrictionInfo(),
            ),
        )

        itemsList.add(
            RecipientPaymentFlowOverviewItem(
                {
                    navigateToStep(PaymentStep.AVTALEGIRO_PROVIDER)
                },
            ),
        )

        if (hasMessage(paymentDataUIState)) {
            itemsList.add(
                MessagePaymentFlowOverviewItem(
                    { message -> message as String
                        // Message and KID are kept exclusive. For example, with cid "123" in the
                        // state, typing "hi" as a message clears the KID to an empty string.
                        viewModel.setMessage(message)
                        if (message.isNotBlank() &&
                            !paymentDataUIState.data.cid.isNullOrEmpty()
                        ) {
                            viewModel.setKid("")
                        }
                    },
                ),
            )
        }

        if (hasRecipient(paymentDataUIState)) {
            itemsList.add(
                KidPaymentFlowOverviewItem(
                    { kid -> kid as String
                        // The reverse rule applies here: a non-blank KID clears an existing
                        // message to null.
                        viewModel.setKid(kid)
                        if (kid.isNotBlank() &&
                            !paymentDataUIState.data.message.isNullOrEmpty()
                        ) {
                            viewModel.setMessage(null)
                        }
                    },
                ),
            )
        }

        itemsList.add(
            MaxAmountPaymentFlowOverviewItem(
                { amount ->
                    viewModel.setAmountInfo((amount as EpoxyMoney).toMoneyDto())
                },
            ),
        )

        itemsList.add(
            NoteToSelfPaymentFlowOverviewItem(
                { paymentNote ->
                    viewModel.setNoteToSelf(paymentNote as String?)
                },
            ),
        )

        itemsList.add(
            NotificationPaymentFlowOverviewItem(
                CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    viewModel.setNotificationEnabled(isChecked)
                },
            ),
        )
        // Renders the terms text, and a tap on it opens the terms document through openUrl.
        val termsString = getString(CommonR.string.avtalegiro_terms)
        val termsClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                openUrl(
                    "https://www.bank.example/portalfront/bank/nedlast/privat/avtaler/" +
                        "avtalegiro-avtalevilkaar.pdf",
                )
            }
        }
        itemsList.add(TermsPaymentFlowOverviewItem(termsString, termsClickListener))
        // The view model combines the state with the item list into the data the controller
        // renders.
        val uiList = viewModel.getFormattedPayments(paymentDataUIState, itemsList)
        paymentFlowListController.setData(uiList)
    }

    /**
     * Scopes the view model to the payment-flow graph, so every fragment in that graph shares one
     * instance. The delegate resolves the instance when it is read on return.
     */
    override fun providePaymentFlowViewModel(): PaymentFlowViewModel {
        val paymentFlowViewModel: PaymentFlowViewModel by navGraphViewModels(PaymentR.id.payment_flow_graph) {
            defaultViewModelProviderFactory
        }
        return paymentFlowViewModel
    }
}
