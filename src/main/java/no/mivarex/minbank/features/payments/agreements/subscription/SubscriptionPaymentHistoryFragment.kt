package no.mivarex.minbank.features.payments.agreements.subscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.binding.AppBarBinding
import flags.FeatureToggle
import javax.inject.Inject
import app.subscription2.SubscriptionPaymentHistoryFragmentArgs
import app.card.epoxy.NetworkStatusModel
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.SubscriptionPaymentHistoryController
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.toTransactionDetailsBundleDto
import paging.HistoryItems
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import screens.setupToolbarWithViewModel
import status.Resource
import app.store.ItemStateStore
import strings.StringLookup as ah_2

/**
 * Shows the payment history of one subscription, with the paying card's details only when the
 * card-details toggle is on.
 */
class SubscriptionPaymentHistoryFragment : SubscriptionPaymentHistoryFragmentBase(LayoutIds.fragmentSubscriptionPaymentHistory) {

    private var binding: AppBarBinding? = null
    private val viewModel: SubscriptionPaymentHistoryViewModel by viewModels()

    @Inject
    lateinit var controller: SubscriptionPaymentHistoryController

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private val args: SubscriptionPaymentHistoryFragmentArgs by navArgs()

    /**
     * Asks for the first page (no next token) of 20 items, ending today, for the subscription code
     * passed in the navigation arguments.
     */
    private fun loadTransactions() {
        viewModel.setRequestData(
            SpendingTransactionDataRequest(
                fromDate = ah_2.a(13107),
                toDate = DateUtils.formatDate(DateUtils.today()),
                pageSize = 20,
                nextToken = null,
                subscriptionId = args.subscriptionCode,
                screenType = "SUBSCRIPTIONS"
            )
        )
    }

    private fun observeViewModel() {
        viewModel.historyHeaders.observe(viewLifecycleOwner) {
            controller.setNetworkState(it)
        }
        viewModel.historyItems.observe(viewLifecycleOwner) { history ->
            observeCardStatus(history)
        }

        controller.setOnItemClickListener { dto ->
            findNavController().navigate(
                MinbankNavDirections.actionOpenTransactionDetails(
                    dto.toTransactionDetailsBundleDto(),
                    "SUBSCRIPTIONS"
                )
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = AppBarBinding.bind(view)
        setupToolbarWithViewModel(getString(SlotConstants.subscriptionPaymentHistoryTitle), AttributeIds.toolbarIcon)
        binding!!.recycler.setController(controller)
        observeViewModel()
        loadTransactions()
    }

    /**
     * The list is submitted only after the card lookup succeeds, partly succeeds or fails, or at
     * once when the toggle is off.
     */
    private fun observeCardStatus(history: HistoryItems?) {
        // Card details are only fetched and shown when the feature toggle is on
        if (featureTogglingService.load(FeatureToggle.SUBSCRIPTION_CARD_DETAILS)) {
            viewModel.history.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> bindCardDetails(it, history)
                    Status.LOADING -> controller.setNetworkState(NetworkStatusModel.loading())
                    Status.ERROR -> submitList(history)
                    else -> {}
                }
            }
            // Cards are fetched only while no result is held, so a recreated view reuses the
            // earlier result.
            if (viewModel.history.value == null) viewModel.loadCards()
        } else {
            submitList(history)
        }
    }

    private fun bindCardDetails(
        it: Resource<List<CardDto>?>,
        history: HistoryItems?
    ) {
        // Null when no card has the account number from the arguments, which leaves the card
        // details unset.
        val card =
            it.data?.firstOrNull { card -> card.accountNumber == args.accountNumber }
        controller.setFetchingInitialData(viewModel.isLoading)
        // Product name on one line and the masked number below it in brackets.
        controller.setCardDetails(card?.run {
            "%s\n(**** %s)".format(
                sourceProduct.displayName,
                formattedMaskedCardNumber
            )
        })
        // The accessibility text is set only when a card name can be formatted.
        viewModel.formatCardName(card)?.let {
            controller.setCardDetailsContentDescription(it)
        }
        submitList(history)
    }

    private fun submitList(history: HistoryItems?) {
        history?.let { controller.submitNewList(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; the binding is only valid between
        // onViewCreated and here.
        binding = null
    }
}
