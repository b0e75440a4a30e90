/*
 * Shows a paged list of spending transactions grouped under date rows and supports an edit mode in
 * which rows can be ticked. buildItemModel turns each paged item into a row. addModels then takes
 * those rows, puts an optional info box before them and, depending on the network state set by the
 * caller, appends shimmer rows, an empty-state row or an error row. The selection lives in two
 * lists, selectedTransactions and selectedIds, which the selection methods change together; each
 * row reads selectedIds when it is built. Setters for edit mode and empty-state content call
 * requestForcedModelBuild, which builds every item again instead of reusing cached item models.
 */
package no.mivarex.minbank.common.epoxy.controller

import androidx.paging.PagedList
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import app.card.epoxy.MessageBoxInfoModel
import app.card.epoxy.NetworkStatusModel
import app.ui.models.DataStateModel
import app.ui.models.MessageBoxModel
import app.ui.models.TextAlertModel
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.dto.SpendingTransactionDateItem
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.SpendingTransactionItem
import no.mivarex.minbank.models.dto.SpendingTransactionsListItem
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import account.AccountShimmerModel
import strings.StringLookup
import app.transaction.TransactionDateModel
import app.transaction.TransactionModelBuilder

/**
 * applicationContextService supplies the default no-transactions text and the loading-error text.
 */
class SpendingTransactionsController(
    private val applicationContextService: ResourceProvider
) : PagedListEpoxyController<SpendingTransactionsListItem>() {

    companion object {
        init {
            // Registers this class with the string lookup.
            StringLookup.register(SpendingTransactionsController::class.java, 326)
        }
    }

    /**
     * Called with false each time a transaction row is built, and with the result of isDataEmpty
     * after shimmer, empty-state or error rows are appended.
     */
    private var isEmptyDataListener: ((isEmpty: Boolean) -> Unit)? = null
    private var uncategorisedInfoModel: CarouselDefaults? = null
    /**
     * Starts idle, and while idle addModels appends nothing after the item rows.
     */
    private var transactionNetworkState: NetworkStatusModel = NetworkStatusModel.idle()
    /**
     * While true, a successful load with no items shows no empty-state row. The value is only read
     * at the next build, since setFetchingInitialData requests none.
     */
    private var isFetchingInitialData: Boolean = true
    private var inEditMode = false
    /**
     * selectedIds decides which rows are drawn ticked, and selectedTransactions is the list that
     * listeners and selectAllTransactions return.
     */
    private val selectedIds: MutableList<String> = mutableListOf()
    private val selectedTransactions: MutableList<SpendingTransactionDto> = mutableListOf()

    private var emptyTextTitle: String? = null
    /**
     * The default empty-state message comes from the resource provider at construction, while the
     * title starts null.
     */
    private var emptyTextMessage: String? = applicationContextService.getString(SlotConstants.noTransactions)
    private var emptyStateDrawable: Int = IconRes.emptyState

    private var onLonClickListener: ((SpendingTransactionsListItem) -> Unit)? = null
    private var onTransactionSelectListener: ((List<SpendingTransactionDto>) -> Unit)? = null
    private var transactionItemClickListener: ((SpendingTransactionDto) -> Unit)? = null

    /**
     * The paging controller calls this once per position. An item that is null or of any other
     * type falls through to the shimmer branch.
     */
    override fun buildItemModel(
        currentPosition: Int,
        item: SpendingTransactionsListItem?
    ): EpoxyModel<*> {
        return when (item) {
            is SpendingTransactionItem -> {
                isEmptyDataListener?.invoke(false)
                val data = item.spendingTransactionDto
                // The row gets a new SpendingTransactionItem that carries the current edit mode
                // and whether its id is in selectedIds. Those values stay fixed in the model until
                // the next forced build.
                TransactionModelBuilder()
                    .id(data.transactionId)
                    .item(
                        SpendingTransactionItem(
                            data,
                            inEditMode,
                            selectedIds.contains(data.transactionId)
                        )
                    )
                    .reservedText(data.reservedText)
                    .longClickListener {
                        // A long press in edit mode leaves edit mode, clears the selection and
                        // reports the now-empty list. Outside edit mode the item is passed to
                        // onLonClickListener.
                        if (inEditMode) {
                            setInEditMode(false)
                            clearSelectedTransactions()
                            onTransactionSelectListener?.invoke(selectedTransactions)
                        } else {
                            onLonClickListener?.invoke(item)
                        }
                    }
                    .clickListener(transactionItemClickListener)
                    .selectionListener { checkedItem: Any?, checked: Any? ->
                        onTransactionSelected(checked as Boolean?, checkedItem as SpendingTransactionItem)
                    }
            }
            is SpendingTransactionDateItem -> {
                // Keyed by the date item's toString, so two date items with equal text get the
                // same key.
                TransactionDateModel()
                    .key(item.toString())
                    .transactionDate(item)
            }
            else -> {
                // Loading placeholder for any other item
                AccountShimmerModel()
                    .id("DATA_LOADING_SHIMMER")
            }
        }
    }

    /**
     * Only a MessageBoxInfoModel produces a model. Any other type, or null, adds no info box.
     */
    private fun getIfoModel(): EpoxyModel<*>? {
        return if (uncategorisedInfoModel is MessageBoxInfoModel) {
            MessageBoxModel()
                .id((uncategorisedInfoModel as MessageBoxInfoModel).infoText, *emptyArray<CharSequence>())
                .setHint((uncategorisedInfoModel as MessageBoxInfoModel).infoText)
        } else null
    }

    private fun isDataEmpty(): Boolean {
        val currentList = adapter.copyOfModels
        var dataFound = false
        currentList.forEach { model ->
            when (model) {
                is DataStateModel,
                is AccountShimmerModel,
                is TextAlertModel -> dataFound = true
                else -> dataFound = false
            }
        }
        return dataFound
    }

    /**
     * Runs after the item models are built. The info box, when present, goes before every item
     * row, and the status rows added below are appended after the item rows.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        val allModels = mutableListOf<EpoxyModel<*>>()
        val infoModel = getIfoModel()
        if (infoModel == null) {
            super.addModels(models)
        } else {
            allModels.add(infoModel)
            allModels.addAll(models)
            super.addModels(allModels)
        }

        // While idle, no status rows are added. While running, three shimmer rows are appended
        // with ids "TRANSACTION_DATA_1" to "TRANSACTION_DATA_3", each followed by the status text.
        if (transactionNetworkState == NetworkStatusModel.idle()) return
        else if (transactionNetworkState == NetworkStatusModel.running()) {
            (1..3).forEach { idx ->
                add(
                    AccountShimmerModel()
                        .id("TRANSACTION_DATA_${idx}" + transactionNetworkState.status)
                )
            }
            isEmptyDataListener?.invoke(isDataEmpty())
        } else {
            if (transactionNetworkState == NetworkStatusModel.success()) {
                // On success, the empty-state row appears only when no item models came in and the
                // initial-fetch flag has been cleared. For example, 0 models with
                // isFetchingInitialData still true adds nothing and notifies nobody.
                if (models.isEmpty() && !isFetchingInitialData) {
                    add(
                        DataStateModel().setModelId("EMPTY_DATA")
                            .setImageRes(emptyStateDrawable)
                            .setKey(emptyTextTitle)
                            .setContentDescription(emptyTextMessage)
                    )
                    isEmptyDataListener?.invoke(isDataEmpty())
                }
            } else {
                // Any state equal to none of idle, running or success gets the error row with the
                // loading-error text.
                add(
                    DataStateModel()
                        .setModelId("DATA_ERROR")
                        .setImageRes(IconRes.error)
                        .setContentDescription(applicationContextService.getString(SlotConstants.loadingError))
                )
                isEmptyDataListener?.invoke(isDataEmpty())
            }
        }
    }

    /**
     * A null value leaves the selection unchanged but still notifies the listener and forces a
     * rebuild.
     */
    fun onTransactionSelected(isChecked: Boolean?, item: SpendingTransactionItem) {
        when (isChecked) {
            true -> {
                selectedTransactions.add(item.spendingTransactionDto)
                selectedIds.add(item.spendingTransactionDto.transactionId)
            }

            false -> {
                // Unticking while nothing is selected returns at once, which skips both the
                // listener and the rebuild. Otherwise remove drops the first equal DTO and the
                // first equal id.
                if (selectedTransactions.isEmpty()) return
                else
                    selectedTransactions.remove(item.spendingTransactionDto)
                if (selectedIds.isEmpty()) return
                else
                    selectedIds.remove(item.spendingTransactionDto.transactionId)

            }

            null -> {
                //skip
            }
        }
        onTransactionSelectListener?.invoke(selectedTransactions)
        requestForcedModelBuild()
    }

    /**
     * Selects all the transactions from the list shown, or clears the selection
     * if all of them are already selected
     * */
    fun selectAllTransactions(): List<SpendingTransactionDto> {
        // Counts the TransactionModelBuilder models currently in the adapter, so only rows built
        // so far can be selected. With 20 rows and 20 selected, the selection is cleared. With 20
        // rows and 7 selected, it is cleared and then filled with all 20, so no entry appears
        // twice.
        val items = adapter.copyOfModels
            .filterIsInstance<TransactionModelBuilder>()
        if (selectedTransactions.size == items.size) {
            clearSelectedTransactions()
        } else {
            clearSelectedTransactions()
            items.forEach {
                // Rows whose item is null are skipped.
                it.item?.let {
                    selectedIds.add(it.spendingTransactionDto.transactionId)
                    selectedTransactions.add(it.spendingTransactionDto)
                }
            }

        }
        // Forced so each row is rebuilt with its new ticked state. The returned list is the
        // controller's own selectedTransactions, not a copy.
        requestForcedModelBuild()
        return selectedTransactions
    }

    /**
     * Clears both lists together but neither rebuilds nor notifies, so callers such as the
     * long-click handler and selectAllTransactions do that themselves.
     */
    fun clearSelectedTransactions() {
        selectedTransactions.clear()
        selectedIds.clear()
    }

    fun getApplicationContextService(): ResourceProvider = applicationContextService

    fun getEmptyStateDrawable(): Int = emptyStateDrawable

    fun getEmptyTextMessage(): String? = emptyTextMessage

    fun getEmptyTextTitle(): String? = emptyTextTitle

    fun getInEditMode(): Boolean = inEditMode

    fun getOnLonClickListener(): ((SpendingTransactionsListItem) -> Unit)? = onLonClickListener

    fun getOnTransactionSelectListener(): ((List<SpendingTransactionDto>) -> Unit)? = onTransactionSelectListener

    fun getTransactionItemClickListener(): ((SpendingTransactionDto) -> Unit)? = transactionItemClickListener

    fun getUncategorisedInfoModel(): CarouselDefaults? = uncategorisedInfoModel

    fun isEmptyDataListener(): ((Boolean) -> Unit)? = isEmptyDataListener

    fun setEmptyStateDrawable(value: Int) {
        emptyStateDrawable = value
        requestForcedModelBuild()
    }

    fun setEmptyTextMessage(value: String?) {
        emptyTextMessage = value
        requestForcedModelBuild()
    }

    fun setEmptyTextTitle(value: String?) {
        emptyTextTitle = value
        requestForcedModelBuild()
    }

    /**
     * A forced build is needed because edit mode is fixed into each item model when it is built.
     */
    fun setInEditMode(value: Boolean) {
        inEditMode = value
        requestForcedModelBuild()
    }

    fun setEmptyDataListener(listener: ((Boolean) -> Unit)?) {
        isEmptyDataListener = listener
    }

    fun setFetchingInitialData(value: Boolean) {
        isFetchingInitialData = value
    }

    /**
     * A plain build is enough here, because the status rows are added in addModels and are not
     * cached with the item models.
     */
    fun setTransactionNetworkState(state: NetworkStatusModel) {
        transactionNetworkState = state
        requestModelBuild()
    }

    /**
     * A plain build is enough, since getIfoModel is read inside addModels on every build.
     */
    fun setUncategorisedInfoModel(info: CarouselDefaults?) {
        uncategorisedInfoModel = info
        requestModelBuild()
    }

    fun setOnLonClickListener(listener: ((SpendingTransactionsListItem) -> Unit)?) {
        onLonClickListener = listener
    }

    fun setOnTransactionSelectListener(listener: ((List<SpendingTransactionDto>) -> Unit)?) {
        onTransactionSelectListener = listener
    }

    fun setTransactionItemClickListener(listener: ((SpendingTransactionDto) -> Unit)?) {
        transactionItemClickListener = listener
    }

    /**
     * Hands the paged list to the paging controller, then requests a build.
     */
    fun submitNewList(pagedList: PagedList<SpendingTransactionsListItem>) {
        submitList(pagedList)
        requestModelBuild()
    }
}
