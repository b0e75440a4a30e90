/*
 * Builds the list items for moving transactions between spending categories and keeps the category
 * picker's state. `categories` streams the category hierarchy. `categoryItems` holds the current
 * expandable categories, which `toggleExpanded` and `updateSubSelection` replace with copied,
 * modified lists; `buildCategoryItems` then renders them. `buildItems` produces a future section,
 * a description and a historic section from transactions grouped by title. `saveReCategorisation`
 * starts the save once and exposes its result through `saveResult`.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.epoxy.Description
import app.card.epoxy.TextWithSwitch
import app.constants2.SlotConstants
import app.epoxy.models.ExpandableMainCategory
import app.epoxy.models.ExpandableTextWithSubSelection
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest
import app.resources.ResourceProvider
import spending.SpendingRepository

class SpendingReCategorisationViewModel(
    private val spendingRepository: SpendingRepository,
    private val contextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    val categories = spendingRepository.getSpendingHierarchy()
        .asLiveData(dispatcherIo)



    /**
     * One switch per group key. The switch is on when any transaction in the group has
     * `futureInd`. Flipping it reports the new state and the key to the preselector, if one is
     * given.
     */
    private fun buildFutureItems(
        transactionMoveData: Map<String, List<SpendingTransactionMoveData>>,
        futurePreselector: ((Boolean, String) -> Unit)?
    ) = mutableListOf<Any>().apply {
        add(SectionHeader(contextService.getString(SlotConstants.futureTransactionsHeader)))
        transactionMoveData.forEach {
            val isSelected = it.value.any { transactionMoveData -> transactionMoveData.futureInd }
            add(
                TextWithSwitch(
                    title = it.key,
                    switchState = isSelected,
                    checkChangeListener =
                    CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        futurePreselector?.invoke(isChecked, it.key)
                    })
            )
        }
    }

    /**
     * Same layout as the future section, but each switch reflects `historicInd` and reports to the
     * historic preselector.
     */
    private fun buildHistoricItems(
        transactionMoveData: Map<String, List<SpendingTransactionMoveData>>,
        historicPreselector: ((Boolean, String) -> Unit)?
    ) = mutableListOf<Any>().apply {
        add(SectionHeader(contextService.getString(SlotConstants.historicTransactionsHeader)))
        transactionMoveData.forEach {
            val isSelected = it.value.any { transactionMoveData -> transactionMoveData.historicInd }
            add(
                TextWithSwitch(
                    title = it.key,
                    switchState = isSelected,
                    checkChangeListener =
                    CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        historicPreselector?.invoke(isChecked, it.key)
                    })
            )
        }
    }

    /**
     * Replaced, not mutated, by `toggleExpanded` and `updateSubSelection`. Each returns the new
     * list it stores here.
     */
    var categoryItems: List<ExpandableMainCategory> = emptyList()



    /**
     * Stays null until the first save. After that, further save calls keep the first LiveData.
     */
    var saveResult: LiveData<*>? = null

    fun saveReCategorisation(reCategorisationRequest: SpendingReCategorisationRequest) {
        if (saveResult == null) {
            saveResult = spendingRepository.recategoriseSpending(reCategorisationRequest)
                .asLiveData(dispatcherIo)
        }
    }

    fun updateSubSelection(
        isSelected: Boolean,
        subId: String
    ): List<ExpandableMainCategory> {
        // Enforces at most one selected subcategory across all categories. Selecting "b" leaves
        // only "b" selected; deselecting "b" leaves none selected.
        val updated = categoryItems.map { cat ->
            val newSubs = cat.subCategories.map { sub ->
                if (sub.subCategoryId == subId) {
                    sub.copy(isSelected = isSelected)
                } else {
                    sub.copy(isSelected = false)
                }
            }
            cat.copy(subCategories = newSubs)
        }
        categoryItems = updated
        return updated
    }


    /**
     * Wraps all categories in one expandable model. A tap on a subcategory reports the inverse of
     * its current selection, so tapping a selected one deselects it.
     */
    fun buildCategoryItems(
        onExpand: (String) -> Unit,
        onSubSelected: (Boolean, String) -> Unit
    ) = listOf(
        ExpandableTextWithSubSelection(
            categories = categoryItems,
            onExpand = { category -> onExpand(category.mainCategoryId) },
            onSubSelected = { _, subCategory -> onSubSelected(!subCategory.isSelected, subCategory.subCategoryId) }
        )
    )



    fun toggleExpanded(categoryId: String): List<ExpandableMainCategory> {
        // Flips `isExpanded` only on the category with the matching id; the others are kept as
        // they are.
        val updated = categoryItems.map { cat ->
            if (cat.mainCategoryId == categoryId) {
                cat.copy(isExpanded = !cat.isExpanded)
            } else cat
        }
        categoryItems = updated
        return updated
    }


    /**
     * Order is fixed: future section, description, then historic section. An empty map still
     * yields both headers and the description.
     */
    fun buildItems(
        transactionMoveData: Map<String, List<SpendingTransactionMoveData>>,
        futurePreselector: ((Boolean, String) -> Unit)?,
        historicPreselector: ((Boolean, String) -> Unit)?,
    ) = mutableListOf<Any>().apply {

        transactionMoveData.let {

            addAll(buildFutureItems(transactionMoveData, futurePreselector))
            add(
                Description(
                    contextService.getString(SlotConstants.reCategorisationDescription)
                )
            )
            addAll(buildHistoricItems(transactionMoveData, historicPreselector))
        }
    }

    fun refresh() {
        spendingRepository.onStart()
    }
}
