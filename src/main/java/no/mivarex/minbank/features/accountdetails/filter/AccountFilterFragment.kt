/*
 * Shows an account's transactions, narrowed by a search field and a horizontal row of filter tags,
 * with swipe-to-refresh and a button that leads to a filter bottom sheet. onViewCreated binds the
 * layout and wires everything: text typed into the search field goes to the view model, and the
 * view model's flows and LiveData come back as tag data, paged transactions, loading states,
 * result counts, messages and one-off actions such as navigation or a snackbar. Filter choices
 * made in the bottom sheet come back as a fragment result registered in onCreate and reach the
 * view model as dynamic filters. onDestroyView removes the layout listener and adapter observer
 * added during view setup.
 */
package no.mivarex.minbank.features.accountdetails.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.showMessage
import app.constants2.AttributeIds
import ui.binding.SwipeRefreshBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.TransactionListController
import no.mivarex.minbank.common.epoxy.controller.setOnClickListener
import no.mivarex.minbank.common.epoxy.controller.submitList
import no.mivarex.minbank.features.filter.view.FilterBottomSheetDialogFragment
import no.mivarex.minbank.features.filter.view.FilterFragmentInputs
import no.mivarex.minbank.models.dto.AccountTransactionDto
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import status.Resource
import strings.StringLookup

class AccountFilterFragment : AccountFilterFragmentBase(
    LayoutIds.fragmentAccountFilter,
) {

    /**
     * Assigned in onViewCreated before any setup step runs; every helper below reads it, so
     * calling one earlier would throw.
     */
    private lateinit var binding: SwipeRefreshBinding

    private val viewModel by viewModels<AccountFilterFragmentViewModel>()

    // Shifts the tag list so that it starts after the filter button.
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val width = binding.button.measuredWidth
        binding.recyclerView.setPadding(width, 0, 0, 0)
    }

    /**
     * Held in a field so the same lambda is reattached on every paged-list emission.
     */
    private val transactionSelectListener: (AccountTransactionDto) -> Unit = {
        viewModel.navigateToTransactionDetails(it)
    }

    @Inject
    lateinit var tagController: AccountFilterController

    @Inject
    lateinit var transactionListController: TransactionListController

    /**
     * Kept so onDestroyView can unregister it; it stays null if setupList never ran, and the safe
     * call then skips unregistering.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    override fun onDestroyView() {
        // Both listeners are removed before the view goes away, because the injected controller
        // outlives the view; otherwise its adapter would keep the old recycler alive and a second
        // observer would be added when the view is recreated.
        binding.button.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        scrollToTopObserver?.let { transactionListController.adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SwipeRefreshBinding.bind(view)

        setupClickListeners()
        collectActions()
        collectDialogRequests()
        collectAccountList()
        observeErrors()
        collectSearchText()
        setupSearchField()
        // The tag list scrolls horizontally; the transaction list in setupList keeps the default
        // vertical layout.
        val context = binding.recyclerView.context
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = tagController.adapter
        setupListsAndStates()
        setupRefreshListener()
    }

    private fun setupClickListeners() {
        addGlobalLayoutListener()
        binding.button.setOnClickListener(::onFilterButtonClick)
    }

    private fun setupRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(::onRefreshRequested)
    }

    private fun setupListsAndStates() {
        setupList()
        // getPagedResults may return null, in which case no list is ever submitted.
        viewModel.getPagedResults()?.observe(viewLifecycleOwner) {
            transactionListController.setOnClickListener(transactionSelectListener)
            transactionListController.submitList(it)
        }
        viewModel.topNetworkState.observe(viewLifecycleOwner) {
            // Both state observers stop the swipe spinner for any non-loading state, so a refresh
            // ends on either success or error.
            if (it?.state == Status.LOADING) {
                transactionListController.setTopNetworkState(Resource.loading())
            } else {
                binding.swipeRefresh.isRefreshing = false
                transactionListController.setTopNetworkState(it)
            }
        }
        viewModel.getRefreshState().observe(viewLifecycleOwner) {
            if (it?.state == Status.LOADING) {
                transactionListController.setBottomNetworkState(Resource.loading())
            } else {
                binding.swipeRefresh.isRefreshing = false
                transactionListController.setBottomNetworkState(it)
            }
        }
    }

    private fun setupList() {
        val recycler = binding.nestedRecyclerView
        recycler.adapter = transactionListController.adapter
        recycler.layoutManager = LinearLayoutManager(binding.nestedRecyclerView.context)
        transactionListController.adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Only inserts at the top scroll back; a refreshed first page inserted at
                    // position 0 jumps to the top, while a next page appended at position 20
                    // leaves the scroll position alone.
                    if (positionStart == 0) {
                        recycler.layoutManager?.scrollToPosition(0)
                    }
                }
            }.also { scrollToTopObserver = it },
        )
    }

    private fun setupSearchField() {
        binding.etSearchFilter.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Every edit is forwarded; collectSearchText closes the loop back into the
                    // field.
                    viewModel.updateSearchText(editable.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener stays in place across
        // view recreation while the bottom sheet is shown; a result that cannot be parsed is
        // ignored.
        setFragmentResultListener("FILTER_STATE_UPDATED_KEY") { _, bundle ->
            FilterBottomSheetDialogFragment.parseResult(bundle)?.let {
                viewModel.setDynamicFilters(it.selectedFilters)
            }
        }
    }

    private fun collectActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and is cancelled on pause, so navigation and
            // snackbars are never started from a paused fragment.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getEventsFlow().collect { action ->
                    when (action) {
                        is AccountFilterFragmentViewModel.Action.NavigateToTransactionDetails -> {
                            val directions = MinbankNavDirections.toTransactionDetails(
                                action.detailsBundle,
                                StringLookup.a(2233),
                            )
                            findNavController().navigate(directions)
                        }

                        is AccountFilterFragmentViewModel.Action.ShowSnackBar -> {
                            PopUpPresenter.showInFragment(this@AccountFilterFragment, action.snackBarData, DialogConfig())
                        }
                        is AccountFilterFragmentViewModel.Action.OpenFilter -> {
                            navigateToFilter(action.filterInput)
                        }
                    }
                }
            }
        }
    }

    private fun collectDialogRequests() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each count is pushed to the open bottom sheet, so it can show how many results
                // the current selection gives.
                viewModel.getResultCountState().collect {
                    FilterBottomSheetDialogFragment.notifyResultCount(
                        this@AccountFilterFragment,
                        FilterBottomSheetDialogFragment.ResultCount(it),
                    )
                }
            }
        }
    }

    private fun collectAccountList() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getListItems().collect {
                    tagController.setData(it)
                }
            }
        }
    }

    private fun observeErrors() {
        // Each emitted text is shown as a message in the error style.
        viewModel.getResultCountText().observe(viewLifecycleOwner) {
            showMessage(it, AttributeIds.errorStyle)
        }
    }

    private fun addGlobalLayoutListener() {
        binding.button.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun onFilterButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Does not navigate itself; within this fragment the filter screen is opened only by
        // navigateToFilter, called for an OpenFilter action.
        viewModel.applyCurrentComponents()
    }

    private fun onRefreshRequested() {
        // The spinner started by the gesture is cleared later by the state observers in
        // setupListsAndStates, once a non-loading state arrives.
        transactionListController.resetLoadingState()
        viewModel.resetSearch()
    }

    private fun navigateToFilter(inputs: FilterFragmentInputs) {
        val currentDestination = findNavController().currentDestination
        // Navigates only while this fragment is the current destination, so a second OpenFilter
        // arriving while the filter sheet is already open is dropped instead of failing or
        // stacking another sheet.
        if (currentDestination != null && currentDestination.id == ResourceIds.accountFilterFragment) {
            val destination = AccountFilterFragmentDirections.actionToFilter(inputs)
            findNavController().navigate(destination)
        }
    }

    private fun collectSearchText() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getSearchTextFlow().collect {
                    // Text is set only when it differs, because setText fires afterTextChanged,
                    // which sends the text back to the view model; without the check each round
                    // would reset the field and move the cursor.
                    if (binding.etSearchFilter.text.toString() != it) {
                        binding.etSearchFilter.setText(it)
                    }
                }
            }
        }
    }
}
