/*
 * Shows a bottom sheet where the user picks a budget setting, draws the view model's state into a
 * recycler and header, and hands the pick back to the screen that opened it. The view model is set
 * up from navigation args. Its state flow drives the header buttons, the done text and the list
 * items. Its event flow either posts a fragment result and dismisses the sheet, or only dismisses
 * it. The companion reads posted results back out of a result bundle.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.budget.ui.BudgetChooseBottomSheetFragmentArgs
import app.budget.ui.CategorySelection
import app.flow.screens.LayoutIds
import javax.inject.Inject
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.spending.budget.BudgetListController
import no.mivarex.minbank.models.aws.BudgetFrequency
import ui.binding.ContentRecyclerBinding

class BudgetChooseBottomSheetFragment :
    BudgetChooseBottomSheetBase(LayoutIds.content_recycler, Flow.STANDARD) {

    private val args: BudgetChooseBottomSheetFragmentArgs by navArgs()

    private val viewModel: BudgetChooseViewModel by viewModels()

    private lateinit var binding: ContentRecyclerBinding

    @Inject
    lateinit var budgetListController: BudgetListController

    private fun observeEvents() {
        // launchWhenStarted keeps collection suspended until the view is started, so events are
        // not handled while the sheet is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is BudgetChooseViewModel.ViewEvent.NotifyParentAndDismiss -> {
                        // Posts the dto under bundleKey to whatever listener is registered for
                        // notifyKey, then closes the sheet.
                        setFragmentResult(event.notifyKey, Bundle().also { bundle ->
                            bundle.putParcelable(event.bundleKey, event.dto)
                        })
                        dismiss()
                    }

                    // Closes without posting a result, so no result listener is invoked.
                    BudgetChooseViewModel.ViewEvent.NoOp -> dismiss()
                }
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.observeViewState().collect { state ->
                with(binding) {
                    headerInclude.imageButton.visibility =
                        if (state.showBackButton) View.VISIBLE else View.GONE
                    headerInclude.button.visibility =
                        if (state.showDoneButton) View.VISIBLE else View.GONE
                    headerInclude.button.text = state.doneButtonText
                    // Replaces the list content with the latest items each time a state arrives.
                    budgetListController.setData(state.items)
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFirstButtonClicked(v: View) {
        viewModel.refreshCategories()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSecondButtonClicked(v: View) {
        viewModel.onDoneClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors read binding, which is assigned only further down. This works because
        // launchWhenStarted holds them until the view reaches STARTED, after onViewCreated
        // returns. Starting them eagerly would touch the unset lateinit binding.
        observeUiState()
        observeEvents()
        viewModel.initialize(
            options = args.createOptions,
            selections = args.createSelections
        )
        binding = ContentRecyclerBinding.bind(view)
        binding.recycler.adapter = budgetListController.adapter
        binding.headerInclude.title.text = args.title
        binding.headerInclude.imageButton.setOnClickListener { onFirstButtonClicked(it) }
        binding.headerInclude.button.setOnClickListener { onSecondButtonClicked(it) }
    }

    companion object {
        /**
         * Each reader pulls BudgetCreateSelectionArgs from its own fixed key and returns null when
         * nothing is stored there.
         */
        fun getSelectedCategory(result: Bundle): CategorySelection? =
            result.getParcelable<BudgetCreateSelectionArgs>("categorySelected")?.category

        fun getSelectedFrequency(result: Bundle): BudgetFrequency? =
            result.getParcelable<BudgetCreateSelectionArgs>("frequencySelected")?.frequency

        fun getSelectedAmount(bundle: Bundle): MoneyDto? =
            bundle.getParcelable<BudgetCreateSelectionArgs>("amountSelected")?.amount

        /** The chosen amount, as the budget details name it. */
        fun amountFromBundle(bundle: Bundle): MoneyDto? = getSelectedAmount(bundle)
    }
}
