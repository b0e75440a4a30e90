/*
 * Shows the details of one subscription as a list of items, with optional card information and an
 * optional cancel action. onViewCreated binds the toolbar and the list adapter, then observes
 * detailResource. A loading result shows a placeholder and an error shows a message. A success
 * result goes to observeCards, which loads cards when a toggle allows it and ends in
 * renderDetails. renderDetails builds the items through the view model and hands them to
 * detailsListController. Confirming cancellation asks the view model to hide the subscription, and
 * its viewState then either pops back with a flag for the previous screen or shows a snackbar.
 */
package no.mivarex.minbank.features.payments.agreements.subscription.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.subscription3.SubscriptionDetailsFragmentArgs
import ui.binding.AppBarBinding
import design.ToolbarStyle
import errors.formatErrorMessage
import no.mivarex.minbank.R
import javax.inject.Inject
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.PlaceholderModel
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.SubscriptionDetailDto
import no.mivarex.minbank.models.dto.logoFor
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import strings.StringLookup
import toggles.CancelSubscriptionToggle
import toggles.SubscriptionCardToggle
import app.store.ItemStateStore
import no.mivarex.minbank.R as DesignR

class SubscriptionDetailsFragment :
    SubscriptionDetailFragmentBase(R.layout.fragment_subscription_details) {

    private val viewModel: SubscriptionDetailViewModel by viewModels()
    private val navArgs: SubscriptionDetailsFragmentArgs by navArgs()
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var binding: AppBarBinding? = null
    @Inject lateinit var featureTogglingService: ItemStateStore
    @Inject lateinit var detailsListController: DetailsListController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)
        setupToolbar(getString(DesignR.string.subscription_details_title), ToolbarStyle.DETAIL)
        binding!!.recycler.adapter = detailsListController.adapter

        loadSubscription(navArgs.subscriptionId, navArgs.accountIdentifier)
        observeViewModelEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Opens payment history with the subscription id turned into a string (42 becomes "42") and
     * the account number from the shown item.
     */
    private val onHistoryClick: (SubscriptionDetailDto) -> Unit = { dto ->
        findNavController().navigate(
            SubscriptionDetailsFragmentDirections.toPaymentHistory(
                dto.subscriptionId.toString(),
                dto.accountNumber
            )
        )
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; confirming uses the
     * navigation arguments, not the shown item, to name the subscription.
     */
    private val onCancelClick: () -> Unit = {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(DesignR.string.cancel_subscription_title)
            setMessage(DesignR.string.cancel_subscription_message)
            setNegativeButton(DesignR.string.cancel_subscription_dismiss) { dialog, _ -> dialog.dismiss() }
            setPositiveButton(DesignR.string.cancel_subscription_confirm) { _, _ ->
                viewModel.hideSubscription(navArgs.subscriptionId, navArgs.accountIdentifier)
            }
            setCancelable(false)
            show()
        }
    }

    private fun observeViewModelEvents() {
        viewModel.viewState.observe(viewLifecycleOwner) { event ->
            handleViewModelEvent(event)
        }
    }

    /**
     * The observer is registered first, and a refresh is requested only while the resource holds
     * no value, so a result the view model already holds is shown again without a new fetch.
     */
    private fun loadSubscription(subscriptionId: Int, accountIdentifier: String) {
        viewModel.detailResource.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> detailsListController.setData(listOf(PlaceholderModel()))
                Status.SUCCESS -> {
                    // Null data is not filtered out: it reaches observeCards and renders with no
                    // subscription.
                    val subscription = result.data as SubscriptionDetailDto?
                    observeCards(subscription)
                }
                Status.ERROR -> {
                    // The error text is the fixed load-error string followed directly by the
                    // formatted error from the result.
                    val message = getString(DesignR.string.subscription_load_error) +
                        formatErrorMessage(result, requireActivity(), true)
                    detailsListController.setData(
                        listOf(MessageWithIcon(null, message, DesignR.drawable.ic_error, null))
                    )
                }
                else -> Unit
            }
        }

        if (viewModel.detailResource.value == null) {
            viewModel.refreshSubscription(subscriptionId, accountIdentifier)
        }
    }

    private fun observeCards(subscriptionDetail: SubscriptionDetailDto?) {
        // Only an exact true loads cards; false or null renders the details with no card at once.
        if (featureTogglingService.load(SubscriptionCardToggle) == true) {
            viewModel.loadCards().observe(viewLifecycleOwner) { cardsResult ->
                when (cardsResult.status) {
                    Status.LOADING -> renderDetails(subscriptionDetail, null, isLoading = true)
                    // A partial success is treated like a full one and uses whatever cards it
                    // carries.
                    Status.SUCCESS,
                    Status.PARTIAL_SUCCESS -> {
                        val cards = cardsResult.data as List<CardDto>?
                        renderDetails(subscriptionDetail, cards, isLoading = false)
                    }
                    // Card failure still shows the subscription, only without a card, and adds a
                    // snackbar.
                    Status.ERROR -> {
                        renderDetails(subscriptionDetail, null, isLoading = false)
                        PopUpPresenter.showInFragment(
                            this,
                            SnackBarData(message = getString(DesignR.string.cards_load_error)),
                            DialogConfig()
                        )
                    }
                    else -> Unit
                }
            }
        } else {
            renderDetails(subscriptionDetail, null, isLoading = false)
        }
    }

    private fun renderDetails(
        subscription: SubscriptionDetailDto?,
        cards: List<CardDto>?,
        isLoading: Boolean
    ) {
        // The card the subscription is charged to, if it is among the user's cards
        val card = cards?.firstOrNull {
            // When subscription is null, the card's identifier is compared against null.
            it.accountIdentifier == subscription?.accountIdentifier
        }

        val openWebsiteAction = createOpenWebsiteAction(subscription)

        val logoResourceId = logoFor(subscription?.logoAccessKey ?: "").providerUrl

        // The cancel listener is passed only when the toggle loads exactly true; otherwise it is
        // null.
        val onCancelAction = if (featureTogglingService.load(CancelSubscriptionToggle) == true) {
            onCancelClick
        } else null

        val uiData = SubscriptionDetailViewModel.SubscriptionDetailData(
            detailDto = subscription,
            paymentHistoryOnClickListener = onHistoryClick,
            goToLinkClickListener = openWebsiteAction,
            removeSubscriptionClickListener = onCancelAction,
            subscriptionUrl = logoResourceId,
            subscriptionProgress = LoadingState.GONE
        )

        // The name prefers the account name, then the holder name, then an empty string;
        // validAccountNumber is true only when a matching card was found.
        val cardDetails = SubscriptionDetailViewModel.CardDetailsSubscriptions(
            cardName = card?.cardAccountName ?: card?.cardHolderName ?: "",
            cardNumber = card?.formattedMaskedCardNumber ?: "",
            validAccountNumber = card != null,
            loading = isLoading
        )

        // Each call replaces the whole list in the controller.
        detailsListController.setData(viewModel.buildItems(uiData, cardDetails))
    }

    /**
     * The returned lambda captures the subscription; it does nothing when there is no logo access
     * key, and otherwise opens the providerUrl that logoFor gives for that key.
     */
    private fun createOpenWebsiteAction(subscription: SubscriptionDetailDto?): () -> Unit {
        return {
            val accessKey = subscription?.logoAccessKey
            if (accessKey != null) {
                val uri = Uri.parse(logoFor(accessKey).providerUrl)
                val intent = Intent(
                    StringLookup.get(5802),
                    uri
                )
                // The activity is started only when the parsed URI was attached as the intent's
                // data.
                if (intent.data != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun handleViewModelEvent(event: SubscriptionDetailViewModel.ViewState) {
        when (event) {
            is SubscriptionDetailViewModel.ViewState.Success -> navigateBack()
            is SubscriptionDetailViewModel.ViewState.ShowSnackBar -> {
                val snackBarData = event.snackBarData
                PopUpPresenter.showInFragment(this, snackBarData, DialogConfig())
            }
        }
    }

    private fun navigateBack() {
        val navController = findNavController()
        // Leaves a result flag for the previous screen before popping this one
        navController.previousBackStackEntry?.savedStateHandle?.set(
            StringLookup.get(7352), true
        )
        // The flag is set before popping, so the previous entry holds it when it becomes current
        // again.
        navController.popBackStack()
    }
}
