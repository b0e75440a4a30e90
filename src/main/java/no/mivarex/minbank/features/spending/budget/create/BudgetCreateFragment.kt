/*
 * Builds the screen for creating a budget from a list fed by BudgetCreateViewModel. The list
 * controller renders each uiState the view model emits. Events from the view model open the
 * chooser bottom sheet, return the new budget's name and go back, or show a snackbar whose action
 * resubmits. The chooser reports the picked category, frequency or amount as fragment results, and
 * these go back into the view model, closing the loop.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.binding.RecyclerAppBarBinding
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.minbank.features.spending.budget.BudgetListController
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import strings.StringLookup

class BudgetCreateFragment : BudgetCreateBase(LayoutIds.recyclerAppBar) {

    @Inject
    lateinit var budgetListController: BudgetListController

    private lateinit var binding: RecyclerAppBarBinding

    private val viewModel: BudgetCreateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are registered in onCreate, so they are set once per fragment instance
        // rather than once per view. Each key feeds one view model setter, and the !! throws if a
        // result bundle lacks that value.
        setFragmentResultListener("CATEGORY_SELECTED") { _, bundle ->
            val category = BudgetChooseBottomSheetFragment.getSelectedCategory(bundle)!!
            viewModel.setCategory(category)
        }
        setFragmentResultListener("FREQUENCY_SELECTED") { _, bundle ->
            val frequency = BudgetChooseBottomSheetFragment.getSelectedFrequency(bundle)!!
            viewModel.setFrequency(frequency)
        }
        setFragmentResultListener("AMOUNT_SELECTED") { _, bundle ->
            val amount = BudgetChooseBottomSheetFragment.getSelectedAmount(bundle)!!
            viewModel.setAmount(amount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be assigned before setUpList runs, because setUpList reads
        // binding.list.
        binding = RecyclerAppBarBinding.bind(view)

        setupToolbar(
            getString(SlotConstants.budgetCreateTitle),
            AttributeIdsF.navigationIcon
        )

        setUpList()
        observeCategories()
        observeEvents()

        // Metadata loading is requested on every view creation, after both collectors have been
        // launched.
        viewModel.retryLoadMetadata()
    }

    private fun setUpList() {
        binding.list.adapter = budgetListController.adapter
    }

    private fun observeCategories() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state replaces the controller's data. Collection runs in the view
            // lifecycle's scope, so it is cancelled when the view is destroyed.
            viewModel.uiState.collect {
                budgetListController.setData(it)
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is BudgetCreateViewModel.Event.ShowSelectionsBottomSheet -> {
                        // The chooser receives the current options, the current selections and the
                        // title. Its picks come back through the result listeners registered in
                        // onCreate.
                        val directions = BudgetCreateDirections.actionToChooser(
                            event.createOptions, event.createSelections, event.title
                        )
                        NavigationHelper.navigate(
                            NavigationHelper.controllerFor(this@BudgetCreateFragment),
                            directions,
                            ResourceIds.budgetCreateFragment
                        )
                    }
                    is BudgetCreateViewModel.Event.BudgetCreatedNavigateBack -> {
                        // The budget name is stored under a key taken from StringLookup, so anyone
                        // receiving BUDGET_CREATED_KEY must read it with that same key.
                        val bundle = Bundle().apply {
                            putString(StringLookup.lookup(14952), event.budgetName)
                        }
                        // The result is set before onBack, so it is already stored when navigation
                        // pops this screen.
                        setFragmentResult(BUDGET_CREATED_KEY, bundle)
                        NavigationHelper.from(this@BudgetCreateFragment).onBack()
                    }
                    is BudgetCreateViewModel.Event.ShowSnackBar -> {
                        PopUpPresenter.showInFragment(
                            this@BudgetCreateFragment,
                            event.snackBarData,
                            DialogConfig({ viewModel.submitBudget() }),
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the request key under which the previous screen receives the created budget's
         * name.
         */
        const val BUDGET_CREATED_KEY = "BUDGET_CREATED_KEY"
    }
}
