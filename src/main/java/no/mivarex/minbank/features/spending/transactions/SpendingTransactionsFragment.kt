/*
 * Shows the spending transactions for one category or merchant, with a total amount header,
 * year/month chips and a tab strip of time periods that decide which slice of data is requested.
 * The view model holds the shared state (timeFrame, pageIndex, the time segments in transactions,
 * scope). refreshTimeFrame fills any gaps in that state from the navigation arguments, and
 * loadTransactions turns it into a SpendingTransactionDataRequest. observeTotal fetches the time
 * segments first; on success showContent stores them, builds the tabs and only then starts
 * observing the paged list and the summary. Swiping a row either opens recategorisation or
 * hides/unhides the row, and snackbars report progress. If the fetch fails, the recycler view is
 * switched to a second controller that shows an error message, and the next pull-to-refresh
 * switches it back.
 */
package no.mivarex.minbank.features.spending.transactions

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flow.screens.SpendingRecategorisationDirections
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import ui.binding.ShimmerTabBinding
import app.transaction.TransactionModelBuilder
import errors.formatErrorFromModel
import featuretoggles.RecategorisationToggle
import featuretoggles.TransactionDetailsToggle
import app.constants.FontResources
import java.math.BigDecimal
import javax.inject.Inject
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.NetworkStatusModel
import spending.transactions.SpendingTransactionsFragmentArgs
import navresult.findSavedBooleanFromNext
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.SpendingListController
import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.spending.BlockAppBarScrolling
import no.mivarex.minbank.features.spending.transfersuncategorized.SpendingSwipeCallback
import no.mivarex.minbank.features.spending.transfersuncategorized.SpendingTransactionMoveData
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.aws.SpendingTransactionHideActionType
import no.mivarex.minbank.models.aws.SpendingTransactionsHideUnHideSourceTransaction
import no.mivarex.minbank.models.dto.SpendingTimeSegmentDto
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.SpendingTransactionHideUnHideDto
import no.mivarex.minbank.models.dto.SpendingTransactionMetaDto
import no.mivarex.minbank.models.dto.toTransactionDetailsBundleDto
import no.mivarex.minbank.util.CustomSnackbar
import status.Resource
import no.mivarex.minbank.R
import app.spending.SpendingAttributesData
import spending.buildSelectedPeriodText
import spending.buildTabTitles
import spending.findPeriodForTab
import spending.selectChipForFrame
import spending.setTotalContentDescription
import spending.setupTabs
import spending.updateRefreshOnAppBar
import spending.updateTotalAmountLoading
import app.ui.setTabTypeface
import app.store.ItemStateStore
import strings.StringLookup
import no.mivarex.minbank.R as AppR

class SpendingTransactionsFragment :
    Hilt_SpendingTransactionsHiltFragment(AppR.layout.fragment_spending_transactions) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter below throws if it is
     * read outside that window.
     */
    private var viewBinding: ShimmerTabBinding? = null
    private val binding: ShimmerTabBinding
        get() = viewBinding!!

    @Inject
    lateinit var spendingTransactionsController: SpendingTransactionsController

    @Inject
    lateinit var spendingListController: SpendingListController

    /**
     * Toggles are read with load(...) and the result is cast to Boolean, so each toggle used here
     * must store a Boolean.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Null until setupRecyclerView runs; refreshAdapter detaches and reattaches it.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set to true when the segment fetch fails and showEmptyState has replaced the adapter, and
     * back to false on loading. The refresh listener reads it to put the transactions adapter back
     * before fetching again.
     */
    private var adapterNeedsReset = false
    private val navArgs by navArgs<SpendingTransactionsFragmentArgs>()

    private val viewModel: SpendingTransactionsViewModel by viewModels()

    /**
     * Called by the swipe callback while a row is dragged. It turns off app bar scrolling and
     * pull-to-refresh for the duration of the drag and turns both back on when the drag ends. The
     * cast throws ClassCastException unless the app bar's behavior is BlockAppBarScrolling.
     */
    private val scrollLockListener: (Boolean) -> Unit = { isDragging ->
        val behavior = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior
        behavior as BlockAppBarScrolling
        if (isDragging) {
            behavior.setScrollingEnabled(false)
            binding.slRefresh.isEnabled = false
        } else {
            behavior.setScrollingEnabled(true)
            binding.slRefresh.isEnabled = true
        }
    }

    /**
     * Swipe-to-move handler. Each field missing from the row falls back to the same looked-up
     * text. It builds a one-item move payload and picks the new or old recategorisation
     * destination from RecategorisationToggle. After navigating it calls refreshAdapter so the
     * helper's swipe state on the list is reset.
     */
    private val transactionMoveListener: (Int) -> Unit = { adapterPosition ->
        val t = getTransactionAt(adapterPosition)
        val unknown = StringLookup.a(14767)
        val subCategoryCode = t?.categoryList?.firstOrNull()?.subCategoryCode?.name ?: unknown
        val otherParty = t?.merchant?.name ?: t?.displayText ?: unknown
        val transactionType = t?.transactionId ?: unknown
        val accountIdentifier = t?.accountIdentifier ?: unknown

        val uncategorisedTransaction = SpendingTransactionMoveData(
            otherParty,
            transactionType,
            accountIdentifier,
            false,
            false
        )

        val directionsToMove = if (featureTogglingService.load(RecategorisationToggle) as Boolean) {
            SpendingRecategorisationDirections.actionToMoveTransactionNew(
                arrayOf(uncategorisedTransaction),
                subCategoryCode
            )
        } else {
            SpendingRecategorisationDirections.actionToMoveTransaction(
                arrayOf(uncategorisedTransaction),
                subCategoryCode
            )
        }
        findNavController().navigate(directionsToMove)
        refreshAdapter()
    }

    /**
     * Passed to buildMetaHeader as the action for the header model; it opens the uncategorised
     * transactions screen.
     */
    private val emptyActionHandler: () -> Unit = {
        val directions =
            SpendingTransactionsFragmentDirections.actionToUncategorisedTransactions()
        findNavController().navigate(directions)
    }

    /**
     * Makes the selected or reselected tab bold and sets unselected tabs back to regular.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.REGULAR)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.BOLD)
        }

        // Only a selection, not a reselection, triggers a reload.
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.setTabTypeface(FontResources.BOLD)
            val selectedTimeFrame = viewModel.timeFrame
            // Only YEAR and MONTH produce a period; any other frame, including UNKNOWN or null,
            // throws.
            val period = when (selectedTimeFrame) {
                SpendingTimeFrame.YEAR, SpendingTimeFrame.MONTH -> buildSelectedPeriodText(
                    tab.position,
                    viewModel.transactions,
                    viewModel.timeFrame ?: navArgs.selectedTimeFrame
                )

                else -> throw IllegalAccessException("Invalid time frame")
            }
            // The page index is stored before refreshTimeFrame so that scope and periodType
            // describe the new tab. For example, choosing tab 2 sets pageIndex to 2, and the
            // period pair built for position 2 becomes the start and end dates of a request that
            // does not force a refresh.
            viewModel.pageIndex = tab.position
            refreshTimeFrame()
            loadTransactions(
                startDate = period.first,
                endDate = period.second,
                forceRefresh = false
            )
        }
    }

    /**
     * Changing the chip rebuilds the tabs from the segments already loaded, without fetching.
     * timeFrame must be set before lastTabIndex is read, because lastTabIndex counts the tabs for
     * the current frame. If that frame has 12 tab titles, pageIndex becomes 11.
     */
    private val checkedListener = ChipGroup.OnCheckedChangeListener { group, _ ->
        viewModel.timeFrame = group.toTimeFrame()
        viewModel.pageIndex = lastTabIndex
        updateTabs(viewModel.transactions)
    }

    /**
     * Pull-to-refresh: clears the view model cache, moves to the last tab, and restores the
     * transactions adapter if an error had replaced it. It then refetches the segments and
     * requests the default period of the current tab, both with forceRefresh set to true.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.clearCache()
        viewModel.pageIndex = lastTabIndex
        if (adapterNeedsReset) {
            binding.rvTransactions.adapter = spendingTransactionsController.adapter
        }
        observeTotal(true)
        loadTransactions(
            startDate = null,
            endDate = null,
            forceRefresh = true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are kept after the view is destroyed.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the title first, since it needs only the navigation arguments. The binding must
        // exist before any step that touches views.
        setTitleFromArgs()
        viewBinding = ShimmerTabBinding.bind(view)
        binding.rvTransactions.adapter = spendingTransactionsController.adapter
        // Runs before the swipe setup and the observers so that timeFrame, pageIndex and scope
        // already have values.
        refreshTimeFrame()
        setupRecyclerView()
        observeCategoryUpdates()
        binding.tblTimePeriod.addOnTabSelectedListener(tabSelectedListener)
        // The initial chip is chosen before checkedListener is attached, so this first choice does
        // not run the listener.
        binding.timeFrameChips.cgTimeFrame.selectChipForFrame(viewModel.timeFrame ?: navArgs.selectedTimeFrame)
        binding.timeFrameChips.cgTimeFrame.setOnCheckedChangeListener(checkedListener)
        binding.slRefresh.setOnRefreshListener(refreshListener)
        // Starts the segment fetch without forcing a refresh; the list observers are added later,
        // from showContent.
        observeTotal(false)
    }

    /**
     * Index of the last tab for the current frame, found as the number of titles buildTabTitles
     * returns minus one. If it returns no titles, the result is -1.
     */
    private val lastTabIndex: Int
        get() {
            val selectedTimeFrame = viewModel.timeFrame ?: navArgs.selectedTimeFrame
            return buildTabTitles(viewModel.transactions, selectedTimeFrame, requireContext()).size - 1
        }

    /**
     * Only the year and month chips are mapped; any other checked id, or no checked chip, gives
     * UNKNOWN.
     */
    private fun ChipGroup.toTimeFrame(): SpendingTimeFrame {
        return when (checkedChipId) {
            AppR.id.chip_year -> SpendingTimeFrame.YEAR
            AppR.id.chip_month -> SpendingTimeFrame.MONTH
            else -> SpendingTimeFrame.UNKNOWN
        }
    }

    /**
     * Returns null when the position holds a model that is not a TransactionModelBuilder or that
     * carries no transaction.
     */
    private fun getTransactionAt(adapterPosition: Int): SpendingTransactionDto? {
        return (spendingTransactionsController.adapter.getModelAtPosition(adapterPosition) as? TransactionModelBuilder)
            ?.item()
            ?.spendingTransactionDto
    }

    /**
     * Runs after a hide or unhide succeeds. A hide shows a single message. An unhide uses a plural
     * chosen by the number of source transactions, which toggleHidden always sets to one.
     */
    private fun showHideUnHideSnackbar(hideRequest: SpendingHideUnHideTransactionRequest) {
        val snackbar = CustomSnackbar.create(binding.coordinatorLayout, 1)
        val hideListener = View.OnClickListener { snackbar.dismiss() }
        val title: String
        if (hideRequest.actionType == SpendingTransactionHideActionType.HIDE) {
            title = requireContext().resources.getString(R.string.spending_transaction_hidden)
        } else {
            title = requireContext().resources.getQuantityString(
                R.plurals.spending_transactions_unhidden,
                hideRequest.sourceTransactions.size,
                hideRequest.sourceTransactions.size
            )
        }
        snackbar.setTitle(title)
        snackbar.setAction(getString(R.string.snackbar_dismiss), hideListener)
        snackbar.show()
        // Reloads the default period, with forceRefresh set to the opposite of the current
        // request's flag; when there is no current request, that gives true.
        val currentRequest = viewModel.requestData.value
        loadTransactions(
            startDate = null,
            endDate = null,
            forceRefresh = !(currentRequest?.forceRefresh ?: false)
        )
        viewModel.refresh()
    }

    /**
     * Hides the swiped row unless it is already marked hidden, in which case the row is unhidden.
     */
    private fun toggleHidden(adapterPosition: Int) {
        val transaction = getTransactionAt(adapterPosition)
        val actionType = if (transaction?.hideInd == true) {
            SpendingTransactionHideActionType.UNHIDE
        } else {
            SpendingTransactionHideActionType.HIDE
        }
        val transactionId = transaction?.transactionId ?: ""
        val accountIdentifier = transaction?.accountIdentifier ?: ""
        val hideRequest = SpendingHideUnHideTransactionRequest(
            actionType,
            listOf(
                SpendingTransactionsHideUnHideSourceTransaction(
                    transactionId,
                    accountIdentifier,
                    false,
                    false
                )
            )
        )
        // A new observer is added for each swipe, tied to the view lifecycle, and it keeps the
        // request so its snackbars can word the hide and unhide cases differently.
        viewModel.hideUnhideTransaction(hideRequest)
            .observe(viewLifecycleOwner, HideUnHideObserver(hideRequest, this))
    }

    /**
     * Fills timeFrame and pageIndex from the navigation arguments only when they are unset, so the
     * pageIndex!! below has a value.
     */
    private fun refreshTimeFrame() {
        viewModel.timeFrame = viewModel.timeFrame ?: navArgs.selectedTimeFrame
        viewModel.pageIndex = viewModel.pageIndex ?: navArgs.selectedTimePeriod
        // periodType is the type of the period at the current page in the segment for the current
        // frame. It is null when no segment matches or the item is not a SpendingTimePeriodDto.
        val timeFrameData = viewModel.transactions.firstOrNull { it.timeFrame == viewModel.timeFrame }
        viewModel.periodType =
            (timeFrameData?.timePeriods?.get(viewModel.pageIndex ?: navArgs.selectedTimePeriod) as? no.mivarex.minbank.models.dto.SpendingTimePeriodDto)?.type
        viewModel.lastMonth = null
        // The scope is rebuilt in the idle loading state each time the frame or tab changes.
        viewModel.scope = SpendingAttributesData(
            loadingState = LoadingState.IDLE,
            footerText = null,
            subcategoryCode = navArgs.subcategoryCode,
            defaultTimeFrameSelection = viewModel.timeFrame?.ordinal,
            timePeriodDefaultSelection = viewModel.pageIndex!!,
            merchantName = navArgs.merchantName
        )
    }

    /**
     * Wires the swipe callback to three actions: the move handler, hide/unhide (the lambda's
     * argument is cast to Int), and the drag listener that locks scrolling.
     */
    private fun setupRecyclerView() {
            val swipeCallback = SpendingSwipeCallback(
                featureTogglingService,
                transactionMoveListener,
                {
                    // After toggling, refreshAdapter resets the swipe on the row.
                    toggleHidden(it as Int)
                    refreshAdapter()
                },
                scrollLockListener,
                true
            )

            itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper?.attachToRecyclerView(binding.rvTransactions)
        }

    /**
     * Explicit dates are used only when both are given. Otherwise the period comes from the
     * current frame and tab, and it is null when timeFrame is null, which leaves both dates null.
     */
    private fun loadTransactions(startDate: String?, endDate: String?, forceRefresh: Boolean) {
        val period = if (startDate != null && endDate != null) {
            Pair(startDate, endDate)
        } else {
            viewModel.timeFrame?.findPeriodForTab(
                viewModel.transactions,
                viewModel.pageIndex ?: navArgs.selectedTimePeriod
            )
        }
        val subCategoryName = navArgs.subcategoryCode.name

        // Requests pages of 20. A subcategory of UNKNOWN is sent as null, so it does not filter
        // the results.
        viewModel.updateRequest(
            SpendingTransactionDataRequest(
                navArgs.mainCategoryCode.toString(),
                navArgs.metaCategoryCode,
                navArgs.merchantName,
                period?.first,
                period?.second,
                20,
                null,
                if (subCategoryName != SpendingSubCategoryCode.UNKNOWN.name) subCategoryName else null,
                null,
                viewModel.timeFrame,
                forceRefresh,
                screenType = "SPENDINGS"
            )
        )
    }

    private fun setTitleFromArgs() {
        // Uses the merchant name first, then the subcategory name, then an empty title.
        val title = navArgs.merchantName ?: navArgs.subcategoryName ?: ""
        setToolbarTitle(title, R.color.toolbar_default)
    }

    /**
     * Observes the segment fetch, which gives the tab periods. On error the list is replaced by
     * the error message. While loading, a shimmer hides the tabs, the tabs are emptied, and the
     * app bar is expanded and scrollable. On success or partial success with data, showContent
     * builds the tabs and starts the list observers.
     */
    private fun observeTotal(forceRefresh: Boolean) {

        // Read once here so every status branch uses the same behavior instance.
        val appBarBehavior = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
        viewModel.fetchTransactions(forceRefresh).observe(viewLifecycleOwner) { status ->
            when (status.status) {
                Status.ERROR -> {
                    adapterNeedsReset = true
                    updateRefreshOnAppBar(LoadingState.FAILED, binding.slRefresh, binding.appBar)
                    updateTotalAmountLoading(
                        LoadingState.FAILED,
                        binding.slTotalAmount,
                        binding.tvTotalAmount,
                        binding.tblTimePeriod
                    )
                    showEmptyState(
                        appBarBehavior,
                        status.formatErrorFromModel(requireContext(), true)
                    )
                }
                Status.LOADING -> {
                    adapterNeedsReset = false
                    updateTotalAmountLoading(
                        LoadingState.LOADING,
                        binding.slTotalAmount,
                        binding.tvTotalAmount,
                        binding.tblTimePeriod
                    )
                    appBarBehavior.setScrollingEnabled(true)
                    binding.appBar.setExpanded(true, true)
                    updateTabs(emptyList())
                    binding.tblTimePeriod.visibility = View.GONE
                    binding.tabsShimmer.shimmerLayout.visibility = View.VISIBLE
                    binding.tabsShimmer.shimmerLayout.startShimmerAnimation()
                    spendingTransactionsController.setTransactionNetworkState(NetworkStatusModel.loading())
                }
                // A success that has no data changes nothing on screen.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    status.data?.let { showContent(it) }
                }
                else -> {}
            }
        }
    }

    private fun observeCategoryUpdates() {
        // Listens for a boolean that the next destination saves under this key. When it is true,
        // the default period is reloaded with a forced refresh.
        findSavedBooleanFromNext("key_update_transaction_category")?.observe(viewLifecycleOwner) {
            if (it) loadTransactions(null, null, it)
        }
    }

    /**
     * Called from showContent, after the segments are stored. The paged status updates the total;
     * the summary and the listing go to the controller.
     */
    private fun observeData() {
        viewModel.pagedData.observe(viewLifecycleOwner) { status ->
            spendingTransactionsController.setFetchingInitialData(viewModel.isLoading)
            handleStatus(status)
        }
        viewModel.summaryData.observe(viewLifecycleOwner) {
            spendingTransactionsController.setTransactionNetworkState(it)
        }
        viewModel.listingData.observe(viewLifecycleOwner) { pagedList ->
            spendingTransactionsController.setFetchingInitialData(viewModel.isLoading)
            spendingTransactionsController.submitNewList(pagedList)
        }
        // Rows open transaction details only when TransactionDetailsToggle is on; otherwise no
        // click listener is set.
        if (featureTogglingService.load(TransactionDetailsToggle) as Boolean) {
            spendingTransactionsController.setTransactionItemClickListener { item ->
                val directions = MinbankNavDirections.actionToTransactionDetails(
                    item.toTransactionDetailsBundleDto(), "SPENDINGS"
                )
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Without metadata, only the amount changes: it shows zero, formatted, and the loading and
     * refresh states stay as they are.
     */
    private fun bindTotalAmount(status: Resource<SpendingTransactionMetaDto>, appBarBehavior: BlockAppBarScrolling) {
        val meta = status.data
        if (meta == null) {
            binding.tvTotalAmount.text = (
                MoneyDto(
                    "NOK",
                    BigDecimal.valueOf(0L)
                ).formatMoney()
                )
        } else {
            // With metadata, the refresh spinner stops, the app bar is expanded, the total is
            // shown, and the header model is rebuilt from the metadata.
            appBarBehavior.setScrollingEnabled(true)
            binding.appBar.setExpanded(true, true)
            binding.slRefresh.isRefreshing = false
            updateTotalAmountLoading(LoadingState.IDLE, binding.slTotalAmount, binding.tvTotalAmount, null)
            binding.tvTotalAmount.text = meta.totalAmount.formatMoney()

            updateRefreshOnAppBar(LoadingState.IDLE, binding.slRefresh, binding.appBar)

            spendingTransactionsController.setUncategorisedInfoModel(
                viewModel.buildMetaHeader(meta, emptyActionHandler)
            )
        }
        // The content description is set in both cases, using the same name order as the title.
        setTotalContentDescription(
            binding.tvTotalAmount,
            navArgs.merchantName ?: navArgs.subcategoryName ?: ""
        )
    }

    /**
     * Detaching the helper and attaching it again resets its gesture state, so a row left swiped
     * returns to its place.
     */
    private fun refreshAdapter() {
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper?.attachToRecyclerView(binding.rvTransactions)
    }

    /**
     * Updates only the total and the app bar from the paged status. SUCCESS binds the total;
     * PARTIAL_SUCCESS and null statuses fall through to the empty branch.
     */
    private fun handleStatus(status: Resource<SpendingTransactionMetaDto>?) {
        val appBarBehavior =
            (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockAppBarScrolling
        when (status?.status) {
            Status.ERROR -> {
                updateRefreshOnAppBar(LoadingState.FAILED, binding.slRefresh, binding.appBar)
                updateTotalAmountLoading(LoadingState.LOADING, binding.slTotalAmount, binding.tvTotalAmount, null)
            }
            Status.SUCCESS -> bindTotalAmount(status!!, appBarBehavior)
            Status.LOADING -> {
                appBarBehavior.setScrollingEnabled(true)
                binding.appBar.setExpanded(true, true)
                updateTotalAmountLoading(LoadingState.LOADING, binding.slTotalAmount, binding.tvTotalAmount, null)
            }
            else -> {}
        }
    }

    /**
     * Collapses and locks the app bar, hides the tabs and the shimmer, and swaps in
     * spendingListController's adapter with a single message. Its body is the generic error text
     * followed by the formatted error, so an error "timeout" gives the generic message with
     * "timeout" appended.
     */
    private fun showEmptyState(
        appBarBehavior: BlockAppBarScrolling,
        errorMessageDto: String
    ) {
        binding.appBar.setExpanded(false, true)
        // Turning off nested scrolling stops the list from pulling the collapsed app bar open
        // again.
        binding.rvTransactions.isNestedScrollingEnabled = false
        binding.tblTimePeriod.visibility = View.GONE
        appBarBehavior.setScrollingEnabled(false)
        binding.slRefresh.isRefreshing = false
        binding.tabsShimmer.shimmerLayout.visibility = View.GONE
        binding.tabsShimmer.shimmerLayout.stopShimmerAnimation()
        binding.rvTransactions.adapter = spendingListController.adapter
        spendingListController.setItems(
            listOf(
                MessageWithIcon(
                    getString(
                        R.string.spending_error_title
                    ),
                    getString(
                        R.string.spending_error_message
                    ) + errorMessageDto,
                    R.drawable.ic_error,
                    null
                )
            )
        )
    }

    /**
     * Rebuilds the tabs from the given segments using the current frame and page, falling back to
     * the navigation arguments.
     */
    private fun updateTabs(list: List<SpendingTimeSegmentDto>) {
        binding.tblTimePeriod.setupTabs(
            viewModel.timeFrame ?: navArgs.selectedTimeFrame,
            viewModel.pageIndex ?: navArgs.selectedTimePeriod,
            lifecycleScope,
            list
        )
    }

    /**
     * The segments are stored before the tabs are built and the observers are added, because
     * lastTabIndex, onTabSelected and loadTransactions all read viewModel.transactions.
     */
    private fun showContent(list: List<SpendingTimeSegmentDto>) {
        binding.tabsShimmer.shimmerLayout.visibility = View.GONE
        binding.tblTimePeriod.visibility = View.VISIBLE
        binding.tabsShimmer.shimmerLayout.stopShimmerAnimation()
        viewModel.transactions = list
        updateTabs(list)
        observeData()
    }

    /**
     * Reports the progress of one hide/unhide request in snackbars, and keeps the parent fragment
     * to reach its binding and strings.
     */
    private class HideUnHideObserver(
        private val hideRequest: SpendingHideUnHideTransactionRequest,
        private val parent: SpendingTransactionsFragment
    ) : Observer<Resource<SpendingTransactionHideUnHideDto>> {
        override fun onChanged(status: Resource<SpendingTransactionHideUnHideDto>) {
            handleHideUnHideResult(status)
        }

        private fun handleHideUnHideResult(status: Resource<SpendingTransactionHideUnHideDto>) {
            when (status.status) {
                // Loading shows a snackbar with a loader that stays for STATUS_DURATION, worded
                // for hiding or unhiding.
                Status.LOADING -> {
                    val title = if (hideRequest.actionType == SpendingTransactionHideActionType.HIDE) {
                        parent.getString(R.string.spending_transaction_hiding)
                    } else {
                        parent.getString(R.string.spending_transaction_unhiding)
                    }
                    CustomSnackbar.create(parent.binding.coordinatorLayout, STATUS_DURATION)
                        .withLoader()
                        .setTitle(title)
                        .show()
                }
                // Success or partial success without data shows nothing.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> status.data?.let {
                    parent.showHideUnHideSnackbar(hideRequest)
                }
                // Any failure shows the same message, whether the action was a hide or an unhide,
                // with a dismiss action.
                Status.ERROR -> {
                    val snackbar = CustomSnackbar.create(parent.binding.coordinatorLayout, 1)
                    snackbar.setTitle(parent.getString(R.string.spending_transaction_hide_failed))
                    snackbar.setAction(
                        parent.getString(R.string.snackbar_dismiss),
                        View.OnClickListener { snackbar.dismiss() }
                    )
                    snackbar.show()
                }
                else -> {}
            }
        }

         companion object {
            /**
             * Duration passed to CustomSnackbar.create for the loading snackbar.
             */
            private const val STATUS_DURATION = 20000
        }
    }
}
