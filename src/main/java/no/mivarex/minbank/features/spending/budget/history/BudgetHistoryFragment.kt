package no.mivarex.minbank.features.spending.budget.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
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
    binding.recyclerView.adapter = budgetListController.adapter
  }

  private fun observeState() {
    // Collection is tied to the view lifecycle, so it stops when the view is destroyed even if the
    // fragment lives on.
    viewLifecycleOwner.lifecycleScope.e {
      viewModel.viewState.collect {
        binding.refreshLayout.isRefreshing = it.isLoading
        budgetListController.setData(it.items)
      }
    }
  }

  private fun setupRefresh() {
    binding.refreshLayout.setOnRefreshListener {
      viewModel.reload()
      // Shown at once; the next emitted state overwrites it with its isLoading value.
      binding.refreshLayout.isRefreshing = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run first: setupAdapter and observeState read the lateinit binding and would throw if
    // it were unset.
    binding = CoordinatorAppBarBinding.bind(view)
    setupToolbar(navArgs.toolbarArgs, AttributeIdsF.toolbarStyle)
    setupAdapter()
    observeState()
    viewModel.loadBudgetType(navArgs.budgetId, navArgs.type)
  }
}
