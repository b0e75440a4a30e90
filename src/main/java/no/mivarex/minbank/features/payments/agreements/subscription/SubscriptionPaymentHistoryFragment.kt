/*
 * Shows the paged payment history for one subscription, optionally headed by the details of the
 * card linked to it. onViewCreated attaches the injected controller to the recycler, registers the
 * observers and then sends a request covering a start date up to today, 20 items per page, for the
 * subscription code from the navigation arguments. Each history list the view model emits passes
 * through observeCardStatus. When the card-details toggle is on, the list waits for the card list,
 * which fills the controller's card fields before the list is submitted; otherwise it is submitted
 * at once. Tapping an item opens its transaction details.
 */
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
import androidx.paging.PagedList
import no.mivarex.minbank.models.dto.SubscriptionPaymentHistoryItem
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import status.Resource
import app.store.ItemStateStore
import strings.StringLookup

class SubscriptionPaymentHistoryFragment : SubscriptionPaymentHistoryFragmentBase(LayoutIds.fragmentSubscriptionPaymentHistory) {

    /**
     * Held only between onViewCreated and onDestroyView, so the fragment does not keep a reference
     * to a destroyed view.
     */
    private var binding: AppBarBinding? = null
    private val viewModel: SubscriptionPaymentHistoryViewModel by viewModels()

    @Inject
    lateinit var controller: SubscriptionPaymentHistoryController

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private val args: SubscriptionPaymentHistoryFragmentArgs by navArgs()

    private fun loadTransactions() {
        // fromDate comes from the string lookup, and toDate is today's date formatted by
        // DateUtils.
        viewModel.setRequestData(
            SpendingTransactionDataRequest(
                fromDate = StringLookup.a(13107),
                toDate = DateUtils.INSTANCE.formatDate(DateUtils.INSTANCE.todayDate()),
                pageSize = 20,
                page = null,
                subscriptionId = args.subscriptionCode,
                screenType = "SUBSCRIPTIONS"
            )
        )
    }

    private fun observeViewModel() {
        viewModel.getHistoryHeaders().observe(viewLifecycleOwner) {
            controller.networkState = it
        }
        viewModel.getHistoryItems().observe(viewLifecycleOwner) { history ->
            observeCardStatus(history)
        }

        // Items open transaction details with the same "SUBSCRIPTIONS" screen type that the
        // history request uses.
        controller.onItemClickListener = { dto ->
            findNavController().navigate(
                MinbankNavDirections.transactionDetails(
                    dto.toTransactionDetailsBundleDto(),
                    "SUBSCRIPTIONS"
                )
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = AppBarBinding.bind(view)
        setupToolbar(getString(SlotConstants.subscriptionPaymentHistoryTitle), AttributeIds.toolbarIcon)
        binding!!.recycler.setController(controller)
        // Observers are registered before loadTransactions sets the request, so they are in place
        // when the first data arrives.
        observeViewModel()
        loadTransactions()
    }

    private fun observeCardStatus(history: List<SubscriptionPaymentHistoryItem>?) {
        // Card details are only fetched and shown when the feature toggle is on
        if (featureTogglingService.load(FeatureToggle.SUBSCRIPTION_CARD_DETAILS)) {
            // The observer captures the history list from the emission that registered it and
            // submits that list once the card status settles.
            viewModel.getHistory().observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> bindCardDetails(it, history)
                    Status.LOADING -> controller.networkState = NetworkStatusModel.running()
                    // On error the history is still shown, just without card details.
                    Status.ERROR -> submitList(history)
                    else -> {}
                }
            }
            // Cards are fetched only when no result is cached yet, so later history emissions
            // reuse the loaded card list.
            if (viewModel.getHistory().value == null) viewModel.loadHistory()
        } else {
            submitList(history)
        }
    }

    private fun bindCardDetails(
        it: Resource<List<CardDto>>,
        history: List<SubscriptionPaymentHistoryItem>?
    ) {
        // The first card whose account number equals the navigation argument is used; card is null
        // if none matches or the data is null.
        val card =
            it.data?.firstOrNull { card -> card.accountNumber == args.accountNumber }
        controller.isFetchingInitialData = viewModel.isLoading()
        // For a card named "X" with masked number "1234", this gives "X\n(**** 1234)". A missing
        // card sets the value to null.
        controller.cardDetails = (card?.run {
            "%s\n(**** %s)".format(
                sourceProduct.cardName,
                formattedMaskedCardNumber
            )
        })
        // The content description is replaced only when formatCardName returns a value; otherwise
        // the previous one is kept.
        viewModel.formatCardName(card)?.let {
            controller.cardDetailsContentDescription = it
        }
        submitList(history)
    }

    private fun submitList(history: List<SubscriptionPaymentHistoryItem>?) {
        // A null history submits nothing. A non-null list is cast to PagedList before it is handed
        // to the controller.
        history?.let { controller.submitNewList(it as PagedList<SubscriptionPaymentHistoryItem>) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here pairs with the assignment in onViewCreated.
        binding = null
    }
}
