/*
 * Shows a pull-to-refresh list for the budget type named in the navigation arguments. When the
 * view is created, it binds the layout, titles the toolbar and attaches the controller's adapter.
 * It then mirrors the view model's state into the spinner and the list, and finally asks the view
 * model to load that type.
 */
package no.mivarex.minbank.features.spending.budget.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import args.BudgetHistoryFragmentArgs
import ui.binding.CoordinatorAppBarBinding
import app.constants2.AttributeIdsF
import javax.inject.Inject
import no.mivarex.minbank.features.spending.budget.BudgetListController
import app.flow.screens.LayoutIds

class BudgetHistoryFragment : BudgetHistoryBase(LayoutIds.coordinatorAppBar) {
  private lateinit var binding: CoordinatorAppBarBinding

  @Inject
  lateinit var budgetListController: BudgetListController

  private val viewModel: BudgetHistoryViewModel by viewModels()

  private val navArgs: BudgetHistoryFragmentArgs by navArgs()

  private fun setupAdapter() {
    setupRefresh()
    binding.contentRecyclerView.adapter = budgetListController.adapter
  }

  private fun observeState() {
    // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.getViewState().collect {
        binding.swipeRefreshLayout.isRefreshing = it.isLoading
        budgetListController.setData(it.items)
      }
    }
  }

  private fun setupRefresh() {
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.reload()
      // The spinner turns on at once, and the next state's isLoading decides when it turns off.
      binding.swipeRefreshLayout.isRefreshing = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is assigned before setupAdapter and observeState, which read this lateinit field and
    // would throw if it were unset.
    binding = CoordinatorAppBarBinding.bind(view)
    setupToolbar(navArgs.budgetTypeName, AttributeIdsF.toolbarStyle)
    setupAdapter()
    observeState()
    viewModel.loadBudgetType(navArgs.budgetType, navArgs.budgetTypeCode)
  }
}
