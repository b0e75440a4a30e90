/*
 * Lets the user move a set of transactions to another spending sub-category. The navigation
 * arguments supply the transactions and the current code. The view model holds the loaded category
 * tree, the expansion and selection state and the save call. The injected list controller draws
 * the rows the view model builds. Each row callback updates the view model and then redraws the
 * list, and saving reads the local selection and waits for the view model's result.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.epoxy.models.ExpandableMainCategory
import app.flow.screens.LayoutIds
import app.flow.screens.SpendingRecategorisationDirections
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.epoxy.controller.SpendingListController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SourceTransaction
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import status.Resource
import ui.binding.ContentRecyclerBinding

/**
 * Bottom sheet that moves the transactions in its arguments to another spending sub-category: the
 * spending categories are listed as expandable rows, a tap on a sub-category selects it, and the
 * done button saves the move and leaves the flow.
 */
class SpendingReCategorisationBottomSheetFragment :
    Hilt_ReCategorisationHiltBottomSheet(LayoutIds.content_recycler, Flow.STANDARD) {

    private val args: SpendingReCategorisationBottomSheetFragmentArgs by navArgs()

    private val viewModel: SpendingReCategorisationViewModel by viewModels()

    // Set by ReCategorisationSheetInjector when the component injects the sheet.
    lateinit var listController: SpendingListController

    /**
     * Mirrors the last selection callback: the tapped sub-category id, or null after a deselect,
     * in which case save falls back to the argument's code.
     */
    private var selectedSubCategory: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ContentRecyclerBinding.bind(view)
        // listController must be assigned before this runs, because reading an unassigned lateinit
        // property throws.
        binding.recycler.adapter = listController.adapter
        binding.headerInclude.imageButton.setOnClickListener { dismiss() }
        binding.headerInclude.button.setOnClickListener { save() }
        viewModel.categories.observe(viewLifecycleOwner) { resource ->
            val result = resource as? Resource<*> ?: return@observe
            if (result.status == Status.SUCCESS) {
                // Only a successful load whose data is a list is used, so loading, error or
                // non-list data leave the current rows as they are.
                val hierarchy = result.data as? List<*> ?: return@observe
                @Suppress("UNCHECKED_CAST")
                viewModel.categoryItems = SpendingCategoryHierarchyHelper.INSTANCE
                    .transactionsForMetaCategory(hierarchy, MetaCategoryCode.SPENDING) as List<ExpandableMainCategory>
                showCategories()
            }
        }
    }

    private fun showCategories() {
        // Each callback updates the view model first and then calls showCategories again, so the
        // whole list is rebuilt from the view model's state after every expand or selection.
        @Suppress("UNCHECKED_CAST")
        listController.setItems(
            viewModel.buildCategoryItems(
                onExpand = { categoryId ->
                    viewModel.toggleExpanded(categoryId)
                    showCategories()
                },
                onSubSelected = { isSelected, subId ->
                    viewModel.updateSubSelection(isSelected, subId)
                    selectedSubCategory = if (isSelected) subId else null
                    showCategories()
                }
            ) as List<CarouselDefaults>
        )
    }

    private fun save() {
        // Example: with no tap, or after selecting and then deselecting a row, selectedSubCategory
        // is null and the request carries the sheet's original sub-category code.
        val subCategory = selectedSubCategory ?: args.subCategoryCode
        val request = SpendingReCategorisationRequest(
            SpendingSubCategoryCode.valueOf(subCategory),
            args.sourceTransactions.map {
                SourceTransaction(it.transactionId, it.accountIdentifier, it.futureInd, it.historicInd)
            }
        )
        viewModel.saveReCategorisation(request)
        // saveResult is read after saveReCategorisation, and when it is null nothing is observed.
        // Only a SUCCESS status navigates out, so any other status leaves the sheet open.
        viewModel.saveResult?.observe(viewLifecycleOwner) { resource ->
            if ((resource as? Resource<*>)?.status == Status.SUCCESS) {
                findNavController().navigate(SpendingRecategorisationDirections.finish())
            }
        }
    }
}
