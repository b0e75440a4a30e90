/*
 * Shows one budget passed in through navigation arguments. The screen has a toolbar header with a
 * delete action, a budget list driven by BudgetDetailsViewModel's state flow, and a paged list of
 * the transactions that fall in the budget's date range, loaded through
 * SpendingTransactionsViewModel. onViewCreated binds the view, wires both lists and
 * pull-to-refresh, and starts the collectors before it asks for the budget and its transactions.
 * View-model events lead to the amount chooser, snackbars, dialogs, or a fragment result followed
 * by navigating up. The amount picked in the chooser comes back through the result listener
 * registered in onCreate.
 */
package no.mivarex.minbank.features.spending.budget.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import common.setupToolbar
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.RefreshListBinding
import javax.inject.Inject
import app.budget.BudgetDetailsFragmentArgs
import navigation.NavigationHelper
import app.card.epoxy.NetworkStatusModel
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController
import no.mivarex.minbank.core.epoxy.data.NetworkStatus
import no.mivarex.minbank.features.spending.budget.BudgetListController
import no.mivarex.minbank.features.spending.budget.create.BudgetChooseBottomSheetFragment
import no.mivarex.minbank.features.spending.transactions.SpendingTransactionsViewModel
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.toTransactionDetailsBundleDto
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.PopUpPresenter
import strings.StringLookup
import app.constants2.AttributeIdsF

/**
 * Hilt injects both controllers into this fragment and provides the view models for it.
 */
@AndroidEntryPoint
class BudgetDetailsFragment : BudgetDetailsBase(LayoutIds.fragment_budget_details) {

    /**
     * budgetDto is read from these arguments in onViewCreated and again on every call to
     * loadTransactions.
     */
    private val args: BudgetDetailsFragmentArgs by navArgs()

    private val viewModel: BudgetDetailsViewModel by viewModels()

    /**
     * Scoped to this fragment, so the transaction request and its paged data are kept as long as
     * the fragment is.
     */
    private val spendingViewModel: SpendingTransactionsViewModel by viewModels()

    @Inject
    lateinit var budgetListController: BudgetListController

    @Inject
    lateinit var spendingTransactionsController: SpendingTransactionsController

    private var binding: RefreshListBinding? = null

    private var snackbar: CustomSnackbar? = null

    /**
     * The instance is kept so that exactly this observer can be unregistered from the injected
     * controller's adapter in onDestroyView.
     */
    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Valid only between onViewCreated and onDestroyView, because binding is null outside that
     * window and the !! would throw.
     */
    private val rv: RefreshListBinding get() = binding!!

    /**
     * A budget has a single budgetType, so across the three calls in loadTransactions at most one
     * returns a code. For example, a sub-category budget yields only subCategoryCode, and the main
     * and meta codes stay null.
     */
    private fun budgetCategoryCode(
        dto: BudgetDto,
        budgetType: BudgetType
    ): String? {
        if (dto.budgetType == budgetType) {
            return dto.budgetTypeCode
        }
        return null
    }

    /**
     * Reads the budget from the arguments and requests its transactions.
     */
    private fun loadTransactions(forceRefresh: Boolean = false) {
        val budgetDto = args.budgetDto

        val mainCategoryCode = budgetCategoryCode(budgetDto, BudgetType.BUDGET_MAIN_CATEGORY)
        val subCategoryCode = budgetCategoryCode(budgetDto, BudgetType.BUDGET_SUB_CATEGORY)
        val metaCategoryCode = budgetCategoryCode(budgetDto, BudgetType.BUDGET_META_CATEGORY)

        // The request spans the budget's start and end dates in pages of 20 and leaves page null.
        // Only pull-to-refresh passes forceRefresh as true.
        spendingViewModel.updateRequest(
            SpendingTransactionDataRequest(
                mainCategoryCode = mainCategoryCode,
                metaCategoryCode = metaCategoryCode,
                merchantName = null,
                fromDate = budgetDto.budgetStartDate.toString(),
                toDate = budgetDto.budgetEndDate.toString(),
                pageSize = 20,
                transactionType = null,
                subCategoryCode = subCategoryCode,
                page = null,
                timeFrame = null,
                forceRefresh = forceRefresh,
                screenType = StringLookup.get(13349)
            )
        )
    }

    private fun showHeader(budgetDto: BudgetDto) {
        setupToolbar(budgetDto.budgetName, AttributeIdsF.toolbarStyle)
        rv.headerInclude.actionButton.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // The click only asks the view model to show the dialog. That dialog returns to
                // this fragment as a ShowDialog event.
                viewModel.showDeleteDialog()
            }
        }
    }

    private fun setupLists() {
        rv.list.adapter = budgetListController.adapter
        val secondList = rv.secondList
        secondList.adapter = spendingTransactionsController.adapter
        // The transactions list gets an explicit linear layout manager. The scroll observer below
        // needs that manager for scrollToPosition.
        secondList.layoutManager = LinearLayoutManager(rv.secondList.context)
        // When a refreshed list is inserted at position 0, the list jumps back to the top. An
        // insert further down, such as the next page landing at position 20, leaves the scroll
        // position alone.
        scrollObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scroll back to the top when the list changes at its head
                if (positionStart == 0) {
                    secondList.layoutManager?.scrollToPosition(0)
                }
            }
        }.also { spendingTransactionsController.adapter.registerAdapterDataObserver(it) }
    }

    private fun setupRefresh() {
        // Pull-to-refresh is enabled only while the app bar is fully expanded, that is, at offset
        // 0.
        rv.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            rv.refresh.isEnabled = verticalOffset == 0
        }
        rv.refresh.setOnRefreshListener {
            // The running state shows at once. The summaryData observer stops the spinner when the
            // status leaves RUNNING.
            spendingTransactionsController.setTransactionNetworkState(NetworkStatusModel.running())
            loadTransactions(true)
        }
    }

    private fun observeEvents() {
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { uiEvent ->
                when (uiEvent) {
                    is BudgetDetailsViewModel.UiEvent.ShowChooseAmountBottomSheet -> {
                        val action = BudgetDetailsDirections.actionToChooser(
                            createOptions = uiEvent.createOptions,
                            createSelections = uiEvent.createSelections,
                            title = uiEvent.title
                        )
                        NavigationHelper.navigateIfCurrent(
                            findNavController(), action, ResourceIds.budgetDetailsFragment
                        )
                    }

                    is BudgetDetailsViewModel.UiEvent.ShowSnackBar -> showSnackBar(uiEvent.snackBarData)
                    is BudgetDetailsViewModel.UiEvent.ShowDialog -> {
                        // positiveCallBack comes from the view model and is handed to the dialog
                        // unchanged.
                        PopUpPresenter.showDialog(
                            this@BudgetDetailsFragment,
                            uiEvent.dialogData,
                            uiEvent.positiveCallBack
                        )
                    }

                    BudgetDetailsViewModel.UiEvent.Completed -> {
                        // The same string serves as the result key and as the boolean's key in the
                        // bundle, so a listener for that key reads true under it.
                        val key = StringLookup.get(2029)
                        val bundle = Bundle().apply {
                            putBoolean(key, true)
                        }
                        setFragmentResult(
                            key,
                            bundle
                        )
                        // The result is set before navigating up, so it is already pending when
                        // the previous screen resumes.
                        findNavController().navigateUp()
                    }

                }
            }
        }
    }

    private fun observeBudgetList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every state emission replaces the controller's whole data set.
            viewModel.stateFlow.collect { state ->
                budgetListController.setData(state)
            }
        }
    }

    private fun observeTransactions() {
        with(spendingViewModel) {
            summaryData.observe(viewLifecycleOwner) { networkData ->
                if (networkData.status != NetworkStatus.RUNNING) {
                    rv.refresh.isRefreshing = false
                }
                spendingTransactionsController.setTransactionNetworkState(networkData)
            }

            listingData.observe(viewLifecycleOwner) { pagedList ->
                spendingTransactionsController.setFetchingInitialData(isLoading)
                spendingTransactionsController.submitNewList(pagedList)
            }
        }

        spendingTransactionsController.setTransactionItemClickListener { transactionDto ->
            val directions = MinbankNavDirections.actionToTransactionDetails(
                transactionDto.toTransactionDetailsBundleDto(), SPENDINGS_INDEX
            )
            // A tapped transaction opens its details with SPENDINGS_INDEX as the second argument.
            findNavController().navigate(directions)
        }
    }

    private fun showSnackBar(data: SnackBarData) {
        val viewFromSnackbar = requireView()
        // Only the latest snackbar is held, and that one is dismissed in onDestroyView.
        snackbar = CustomSnackbar.createWithText(
            viewFromSnackbar,
            data.message,
            data.length,
            data.isCancellable
        )

        snackbar?.apply {
            data.iconRes?.let { showIcon(it) }
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered once per fragment instance rather than per view, so it stays
        // in place while the chooser is shown and the view is recreated.
        setFragmentResultListener(
            "AMOUNT_SELECTED"
        ) { _, result ->
            val amount = BudgetChooseBottomSheetFragment.amountFromBundle(result)
            viewModel.updateAmount(amount!!)
        }
    }

    override fun onDestroyView() {
        // These references are dropped here so the fragment does not keep the destroyed view alive.
        super.onDestroyView()
        // The observer is unregistered before the reference is dropped. Otherwise the adapter
        // would keep calling into a list whose view is gone.
        scrollObserver?.let { spendingTransactionsController.adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        snackbar?.dismiss()
        snackbar = null
        // After this point rv throws until onViewCreated binds a new view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every helper below reaches views through rv, so the binding has to be set first.
        binding = RefreshListBinding.bind(view)

        val budgetDto = args.budgetDto
        showHeader(budgetDto)
        setupLists()
        setupRefresh()
        observeBudgetList()
        observeEvents()
        observeTransactions()
        // Both loads are requested only after all collectors and observers are attached.
        viewModel.loadBudget(budgetDto)
        loadTransactions()
    }

    companion object {
        /**
         * Identifies this screen as the origin when the transaction details screen is opened.
         */
        private const val SPENDINGS_INDEX = "SPENDINGS"
    }
}
