/*
 * Shows a list of spending transactions limited to internal transfers or uncategorised items,
 * chosen by a chip group, for a date range that runs from a fixed start date up to today. The chip
 * group, pull-to-refresh and a recategorisation result each build a SpendingTransactionDataRequest
 * and pass it to the view model. The view model's LiveData then feeds the injected Epoxy
 * controller. Edit mode is shared state spread over the controller's flag, the options menu and
 * the transactions field. A long press or the Edit item turns it on, and the close button or a
 * finished recategorisation turns it off. A left swipe opens a recategorisation sheet, and a right
 * swipe hides or unhides the transaction and reloads on success.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import resources.ApplicationPlurals
import app.constants2.ApplicationStrings
import app.constants2.IconRes
import common.IllustrationRes
import common.MenuRes
import app.constants2.ViewIds
import ui.binding.CollapsingBinding
import app.transaction.TransactionModelBuilder
import featureflags.FlagSettingBulkEdit
import featureflags.FlagSettingSuggestedRecategorisation
import featureflags.FlagSettingTransactionDetails
import app.store.ItemStateStore
import javax.inject.Inject
import navigation.getNavigationResult
import app.card.epoxy.NetworkStatusModel
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.spending.transactions.SpendingTransactionsViewModel
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.aws.SpendingTransactionHideActionType
import no.mivarex.minbank.models.aws.SpendingTransactionsHideUnHideSourceTransaction
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.toTransactionDetailsBundleDto
import no.mivarex.minbank.util.CustomSnackbar
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.SpendingRecategorisationDirections
import view.styles.ViewStyles
import theme2.ThemeUtils
import app.constants.IntConstants
import strings.StringLookup

/**
 * The Hilt base class inflates the list layout and supplies the injected controller and flag store
 * used throughout.
 */
class SpendingTransfersAndUnCategorisedListFragment :
    Hilt_SpendingTransfersHiltFragment(LayoutIds.spendingTransfersAndUncategorisedList) {
    /**
     * Scoped to this fragment; it holds the current request and exposes the summary and listing
     * streams observed below.
     */
    private val viewModel by viewModels<SpendingTransactionsViewModel>()

    @Inject
    lateinit var spendingTransactionsController: SpendingTransactionsController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private var _binding: CollapsingBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView, so callbacks that may fire later
     * must be detached first.
     */
    private val binding get() = _binding!!

    /**
     * Null until onCreateOptionsMenu runs, so every menu update elsewhere uses safe calls and is
     * silently skipped before then.
     */
    private var menu: Menu? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * The selection last reported by the controller or by select-all; it drives the title count
     * and is the payload for Move.
     */
    private var transactions = emptyList<SpendingTransactionDto>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned first because every setup step below reads the binding.
        _binding = CollapsingBinding.bind(view)
        setupToolbar(getString(ApplicationStrings.transfersAndUncategorisedTitle))
        setHasOptionsMenu(true)
        setupChipGroup()
        refreshTransactions()
        setupObservers()
        setupSwipe()
        setupRefresh()

        // Reload once the category of a transaction has been updated
        getNavigationResult<Boolean>("key_update_transaction_category")
            ?.observe(viewLifecycleOwner) { recategorisationDone ->
                if (recategorisationDone) {
                    // Leaves edit mode before reloading so no stale selection survives; the true
                    // result is also passed as forceRefresh.
                    exitEditMode()
                    refreshTransactions(recategorisationDone)
                }
            }
        spendingTransactionsController.run {
            // Receives the full selected list after each change, not just the toggled item.
            setOnTransactionSelectListener { transactionsList ->
                transactions = transactionsList
                if (getInEditMode()) {
                    binding.titleText.text =
                        getString(ApplicationStrings.selectedTransactionsCount, transactionsList.size)
                    // Move is offered only while at least one transaction is selected.
                    menu?.findItem(ViewIds.actionMove)?.isVisible = transactionsList.isNotEmpty()
                } else {
                    setupToolbar(getString(ApplicationStrings.transfersAndUncategorisedTitle))
                }
            }
            setOnLonClickListener {
                // Long press is ignored entirely when the bulk-edit flag is off.
                if (featureTogglingService.load(FlagSettingBulkEdit)) {
                    setInEditMode(true)
                    // Selects the pressed row at once; the controller must pass a
                    // SpendingTransactionItem here or the cast throws.
                    spendingTransactionsController.onTransactionSelected(true, it as no.mivarex.minbank.models.dto.SpendingTransactionItem)
                    binding.run {
                        closeButton.setImageResource(IconRes.close)
                        closeButton.contentDescription =
                            getString(ViewStyles.secondaryTint)
                        // Reads the transactions field, so the count reflects the latest list
                        // reported to the select listener.
                        titleText.text =
                            getString(ApplicationStrings.selectedTransactionsCount, transactions.size)
                    }
                    menu?.run {
                        findItem(ViewIds.actionEdit)?.isVisible = false
                        findItem(ViewIds.actionSelectAll)?.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Registers the toolbar with the activity and resets the close button to a back arrow. Calling
     * it again on exit is what turns the edit-mode close icon back into an arrow.
     */
    private fun setupToolbar(title: String) {
        (requireActivity() as MainActivity).run {
            setToolbar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.closeButton.run {
            setImageResource(IconRes.arrowBack)
            contentDescription = getString(ViewStyles.primaryTint)
            setOnClickListener {
                // The branch is chosen at click time, so one listener serves both modes: exit edit
                // mode or navigate up.
                if (spendingTransactionsController.getInEditMode()) {
                    exitEditMode()
                } else {
                    this@SpendingTransfersAndUnCategorisedListFragment.findNavController().navigateUp()
                }
            }
        }
        binding.titleText.text = title
    }

    /**
     * Order matters: the menu is restored, the controller's flag and selection are cleared, then
     * the toolbar icon and title are reset.
     */
    private fun exitEditMode() {
        menu?.run {
            findItem(ViewIds.actionEdit)?.isVisible = true
            // Hides the whole edit-mode group, Move included.
            setGroupVisible(ViewIds.groupEditMode, false)
        }
        spendingTransactionsController.run {
            setInEditMode(false)
            clearSelectedTransactions()
        }
        setupToolbar(getString(ApplicationStrings.transfersAndUncategorisedTitle))
    }

    private fun setupChipGroup() {
        // Any chip change reloads with the new filter and drops the current selection, hiding
        // Move.
        binding.chipGroup.setOnCheckedChangeListener { _, _ ->
            refreshTransactions()
            spendingTransactionsController.clearSelectedTransactions()
            menu?.findItem(ViewIds.actionMove)?.isVisible = false
            if (spendingTransactionsController.getInEditMode()) {
                binding.titleText.text =
                    getString(ApplicationStrings.selectedTransactionsCount, transactions.size)
            }
        }
    }

    /**
     * Both ends are rebuilt as ISO date strings on every call, the end being today, so
     * refreshTransactions computes the range twice per request.
     */
    private fun dateRange(): Pair<String, String> {
        val fromDate = DateUtils.toIsoStringDateDefault(DateUtils.parse(StringLookup.a(5752)))
        val toDate = DateUtils.toIsoStringDateDefault(DateUtils.now())
        return Pair(fromDate, toDate)
    }

    private fun setupObservers() {
        binding.recyclerView.adapter = spendingTransactionsController.adapter
        // Any state other than running stops the pull-to-refresh spinner that setupRefresh
        // switched on.
        viewModel.summaryData.observe(viewLifecycleOwner) { networkState ->
            if (networkState != NetworkStatusModel.running()) {
                binding.refreshLayout.isRefreshing = false
            }
            spendingTransactionsController.setTransactionNetworkState(networkState)
        }

        viewModel.listingData.observe(viewLifecycleOwner) {
            spendingTransactionsController.run {
                // The loading flag is set before the list so the controller can tell an initial
                // fetch from an empty result.
                setFetchingInitialData(viewModel.isLoading)
                submitNewList(it)
            }
        }
        setupController()
    }

    private fun setupController() {
        spendingTransactionsController.run {
            // An empty list hides the divider and Edit. A non-empty list shows both per the
            // bulk-edit flag, but Edit is not brought back while edit mode is on.
            setEmptyDataListener { isEmpty ->
                if (isEmpty) {
                    binding.bottomDivider?.isVisible = (false)
                    menu?.findItem(ViewIds.actionEdit)?.isVisible = false
                } else {
                    binding.bottomDivider?.isVisible =
                        (featureTogglingService.load(FlagSettingBulkEdit))
                    if (!getInEditMode()) {
                        menu?.findItem(ViewIds.actionEdit)
                            ?.isVisible = featureTogglingService.load(FlagSettingBulkEdit)
                    }
                }
            }
            setEmptyStateDrawable(IllustrationRes.emptyTransactions)
            setEmptyTextTitle(getString(ApplicationStrings.emptyStateTitle))
            setEmptyTextMessage(getString(ApplicationStrings.emptyStateMessage))
            // Row taps are wired only when the details flag is on; otherwise tapping a row does
            // nothing here.
            if (featureTogglingService.load(FlagSettingTransactionDetails)) {
                setTransactionItemClickListener {
                    val directions = MinbankNavDirections.transactionDetails(
                        it.toTransactionDetailsBundleDto(),
                        "SPENDINGS"
                    )
                    this@SpendingTransfersAndUnCategorisedListFragment.findNavController().navigate(
                        directions
                    )
                }
            }
        }
    }

    private fun setupSwipe() {
        // After hiding or unhiding, the helper is reattached so the swiped row is drawn back
        // instead of staying dismissed.
        val rightSwipeListener: (Int) -> Unit = { adapterPosition ->
            hideUnhideTransaction(adapterPosition)
            refreshRecyclerView()
        }

        // Pull-to-refresh is disabled during a swipe so the two gestures do not compete.
        val swipeListener: (isSwiping: Boolean) -> Unit = { isSwiping ->
            binding.refreshLayout.isEnabled = (!isSwiping)
        }
        // leftSwipeListener is a property initialised at construction, so it is already set when
        // this runs in onViewCreated.
        itemTouchHelper =
            ItemTouchHelper(
                SpendingSwipeCallback(
                    featureTogglingService,
                    leftSwipeListener,
                    rightSwipeListener,
                    swipeListener,
                    true
                )
            )

        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
    }

    private fun hideUnhideTransaction(adapterPosition: Int) {
        val transactionDto = loadTransaction(adapterPosition)
        // A hidden transaction (hideInd true) is unhidden; false, null or a non-transaction row
        // all lead to HIDE.
        val actionType =
            if (transactionDto?.hideInd == true) {
                SpendingTransactionHideActionType.UNHIDE
            } else {
                SpendingTransactionHideActionType.HIDE
            }

        val sourceTransaction = SpendingTransactionsHideUnHideSourceTransaction(
            transactionDto?.transactionId ?: "",
            transactionDto?.accountIdentifier ?: "",
            false,
            false
        )
        val request =
            SpendingHideUnHideTransactionRequest(
                actionType = actionType,
                sourceTransactions = listOf(sourceTransaction)
            )
        // Each swipe starts a new request and a new observation of its result.
        viewModel.hideUnhideTransaction(request).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    val message = if (request.actionType == SpendingTransactionHideActionType.HIDE) {
                        getString(ApplicationStrings.hidingTransaction)
                    } else {
                        getString(ApplicationStrings.unhidingTransaction)
                    }
                    // While loading, a progress snackbar names the action being performed.
                    CustomSnackbar.make(binding.coordinatorLayout, 20000)
                        .showProgress()
                        .setText(message)
                        .show()
                }

                Status.SUCCESS,
                Status.PARTIAL_SUCCESS,
                -> {
                    // The success snackbar and reload happen only when the result carries data;
                    // PARTIAL_SUCCESS is handled the same way as SUCCESS.
                    it.data?.let {
                        showHideUnHideSnackbar(request)
                    }
                }
                Status.ERROR -> {
                    val message = getString(ApplicationStrings.hideUnhideError)
                    CustomSnackbar.make(binding.coordinatorLayout, 1).apply {
                        setText(message)
                        showIcon(IconRes.error)
                        setAction(getString(ApplicationStrings.dismiss)) {
                            dismiss()
                        }
                        show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun loadTransaction(adapterPosition: Int): SpendingTransactionDto? {
        // Returns null for any adapter model that is not a TransactionModelBuilder, so callers
        // must handle rows without a transaction.
        return (spendingTransactionsController.adapter.getModelAtPosition(adapterPosition) as? TransactionModelBuilder)?.item?.spendingTransactionDto
    }

    private fun refreshTransactions(forceRefresh: Boolean = false) {
        viewModel.lastMonth = null
        // Chip mapping: the transfers chip fills the category with INTERNAL's name, the
        // uncategorised chip sets "UNCATEGORIZED" further on, and any other checked id leaves both
        // null.
        viewModel.updateRequest(
            SpendingTransactionDataRequest(
                null,
                if (binding.chipGroup.checkedChipId == ResourceIds.transfersChip) {
                    MetaCategoryCode.INTERNAL.name
                } else {
                    null
                },
                null,
                dateRange().first,
                dateRange().second,
                20,
                if (binding.chipGroup.checkedChipId == ResourceIds.uncategorisedChip) {
                    "UNCATEGORIZED"
                } else {
                    null
                },
                null,
                null,
                SpendingTimeFrame.YEAR,
                forceRefresh,
                screenType = "SPENDINGS"
            )
        )
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // Sends the opposite of the current forceRefresh. If the last request had true, this
            // one sends false; with no request yet, it sends true.
            refreshTransactions(!(viewModel.requestData.value?.forceRefresh ?: false))
            // The spinner is switched on here and turned off by the summaryData observer once the
            // state is no longer running.
            binding.refreshLayout.isRefreshing = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.spendingTransactions, menu)
        this.menu = menu
        val menuSize = menu.size()
        for (i in 0 until menuSize) {
            // Every item that has an icon is tinted with the theme's icon colour.
            val drawable = menu.getItem(i).icon
            if (drawable != null) {
                DrawableCompat.setTint(
                    drawable,
                    ThemeUtils.INSTANCE.getDefaultColor2(
                        requireContext(),
                        IntConstants.iconColor
                    )
                )
            }
        }
        menu.run {
            setGroupVisible(ViewIds.groupEditMode, false)
            // No safe call here, so the inflated menu resource must contain the Edit item.
            findItem(ViewIds.actionEdit).isVisible = featureTogglingService.load(FlagSettingBulkEdit)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.actionEdit -> {
                // Enters edit mode like a long press, but with nothing selected yet.
                item.isVisible = (false)
                binding.titleText.text =
                    (getString(ApplicationStrings.selectedTransactionsCount, transactions.size))
                binding.closeButton.setImageResource(IconRes.close)
                binding.closeButton.contentDescription = (getString(ViewStyles.secondaryTint))
                spendingTransactionsController.setInEditMode(true)
                menu?.findItem(ViewIds.actionSelectAll)?.isVisible = (false)
            }
            ViewIds.actionSelectAll -> {
                // The controller returns the new full selection, which replaces the stored list.
                val transactionsList = spendingTransactionsController.selectAllTransactions()
                transactions = transactionsList
                binding.titleText.text =
                    (getString(ApplicationStrings.selectedTransactionsCount, transactionsList.size))
                menu?.findItem(ViewIds.actionMove)?.isVisible = (transactionsList.isNotEmpty())
            }
            ViewIds.actionMove -> {
                moveSelectedTransactions()
            }
            else -> {
                // Unhandled items fall through to the superclass, whose result is returned instead
                // of true.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun moveSelectedTransactions() {
        // Builds one move entry per selected transaction, using displayText as its label.
        val transactionItems = transactions.map {
            SpendingTransactionMoveData(
                it.displayText,
                it.transactionId,
                it.accountIdentifier,
                false,
                false
            )
        }
        val suggestedRecategorisationEnable =
            featureTogglingService.load(FlagSettingSuggestedRecategorisation)
        // The preselected category comes only from the first selected transaction's first
        // category.
        val category = transactions.firstOrNull()?.categoryList?.firstOrNull()?.subCategoryCode?.name
            ?: ""
        // The flag decides between the suggested and the plain recategorisation bottom sheet; both
        // receive the same arguments.
        val action = if (suggestedRecategorisationEnable) {
            SpendingRecategorisationDirections.suggestedRecategorisationBottomSheet(
                sourceTransactions = transactionItems.toTypedArray(),
                subCategoryCode = category
            )
        } else {
            SpendingRecategorisationDirections.recategorisationBottomSheet(
                sourceTransactions = transactionItems.toTypedArray(),
                subCategoryCode = category
            )
        }
        findNavController().navigate(
            action
        )
    }

    /**
     * Sends a single swiped transaction to recategorisation. Its label prefers the merchant name,
     * then displayText, and the helper is reattached afterwards to restore the swiped row.
     */
    private val leftSwipeListener = { adapterPosition: Int ->
        val transactionDto = loadTransaction(adapterPosition)
        val category = transactionDto?.categoryList?.firstOrNull()?.subCategoryCode?.name
            ?: StringLookup.a(12247)
        val suggestionFeatureEnabled = featureTogglingService.load(FlagSettingSuggestedRecategorisation)
        val transactionData =
            SpendingTransactionMoveData(
                transactionDto?.merchant?.name ?: transactionDto?.displayText
                    ?: StringLookup.a(12247),
                transactionDto?.transactionId
                    ?: StringLookup.a(12247),
                transactionDto?.accountIdentifier
                    ?: StringLookup.a(12247),
                false,
                false
            )
        val action = if (suggestionFeatureEnabled) {
            SpendingRecategorisationDirections.suggestedRecategorisationBottomSheet(
                sourceTransactions = arrayOf(transactionData),
                subCategoryCode = category
            )
        } else {
            SpendingRecategorisationDirections.recategorisationBottomSheet(
                sourceTransactions = arrayOf(transactionData),
                subCategoryCode = category
            )
        }
        findNavController().navigate(
            action
        )
        refreshRecyclerView()
    }

    /**
     * Detaching and reattaching the ItemTouchHelper resets its swipe state on the list.
     */
    private fun refreshRecyclerView() {
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
    }

    private fun showHideUnHideSnackbar(
        request: SpendingHideUnHideTransactionRequest
    ) {
        // HIDE uses a single fixed message. UNHIDE uses a plural picked by the number of source
        // transactions, which is always one from hideUnhideTransaction. Any other action type
        // shows an empty title.
        val title =
            when (request.actionType) {
                SpendingTransactionHideActionType.HIDE -> {
                    requireContext().resources.getString(
                        ApplicationStrings.transactionHidden
                    )
                }

                SpendingTransactionHideActionType.UNHIDE -> {
                    requireContext().resources.getQuantityString(
                        ApplicationPlurals.transactionsUnhidden,
                        request.sourceTransactions.size,
                        request.sourceTransactions.size
                    )
                }

                else -> {
                    ""
                }
            }
        CustomSnackbar.make(binding.coordinatorLayout, 1).apply {
            setText(title)
            showIcon(IconRes.success)
            setAction(
                getString(ApplicationStrings.dismiss)
            ) {
                dismiss()
            }
            show()
        }
        // Reloads with the toggled forceRefresh flag, as in setupRefresh, then asks the view model
        // to refresh.
        refreshTransactions(!(viewModel.requestData.value?.forceRefresh ?: false))
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is injected into the fragment rather than built with the view. Its
        // listeners capture this fragment and read binding, so they are removed before binding is
        // nulled.
        spendingTransactionsController.setOnTransactionSelectListener(null)
        spendingTransactionsController.setEmptyDataListener(null)
        spendingTransactionsController.setOnLonClickListener(null)
        spendingTransactionsController.setTransactionItemClickListener(null)
        _binding = null
    }
}
