/*
 * Drives a screen that moves one or more transactions to a different spending category. On
 * creation it reads the transactions and the starting subcategory from the saved state, then loads
 * the category hierarchy, and for a single transaction also loads suggested categories.
 * Meta-category chips filter the hierarchy into expandable main categories. Choosing a subcategory
 * builds a Confirm state, whose past and future flags the user can toggle before submit sends the
 * request. Screen state is published through StateFlows, while one-off actions such as reload,
 * close, dismiss and snackbar results go through a buffered channel.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import no.mivarex.minbank.R
import app.epoxy.models.ExpandableMainCategory
import com.google.android.material.snackbar.Snackbar
import status.Resource
import errors.getErrorMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import app.spending.categories.CategoriesScreenState
import app.spending.categories.CategoriesState
import app.spending.categories.CellData
import app.spending.categories.ChipData
import app.spending.categories.SpendingCategoryState
import no.mivarex.minbank.features.spending.transfersuncategorized.state.Move
import app.spending.categories.CategoryScreenState
import app.spending.categories.SuggestedCategoriesState
import app.spending.categories.SuggestedCategory
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SourceTransaction
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest
import no.mivarex.minbank.models.aws.SpendingReCategorisationStatus
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchyDto
import no.mivarex.minbank.models.dto.SpendingReCategorisationDto
import no.mivarex.minbank.models.dto.SpendingSuggestedCategoriesDto
import no.mivarex.minbank.models.dto.mainCategoryToNameResId
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.util.popup.PopUpData
import ui.popup.TextParcel
import spending.SpendingRepository
import app.resources.ResourceProvider
import java.util.Locale
import no.mivarex.minbank.R as DesignR

class ReCategorisationViewModel(
    private val spendingRepository: SpendingRepository,
    private val contextService: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Set once in init from the navigation arguments and guaranteed non-empty by the require
     * check, so the first() calls below cannot fail.
     */
    private val transactions: List<SpendingTransactionMoveData>

    /**
     * This is a getter, so the text is rebuilt on each read. Two or more transactions give the
     * count-based title, and exactly one gives a title built from its description.
     */
    private val title get() =
        if (transactions.size > 1) {
            contextService.getFormattedString(
                R.string.recategorise_title_multiple,
                "${transactions.count()}"
            )
        } else {
            contextService.getFormattedString(
                R.string.recategorise_title_single,
                "${transactions.first().description}"
            )
        }

    /**
     * The default chip set, with ids 1 to 3 and Spending preselected. It is never mutated:
     * buildChips returns copies, so calling refreshCategories without an id falls back to Spending
     * being selected.
     */
    private val chips: List<ChipData> = listOf(
        ChipData(contextService.getString(R.string.recategorise_chip_spending), true, 1, MetaCategoryCode.SPENDING),
        ChipData(contextService.getString(R.string.recategorise_chip_fixed), false, 2, MetaCategoryCode.FIXED),
        ChipData(contextService.getString(R.string.recategorise_chip_savings), false, 3, MetaCategoryCode.SAVINGS),
    )

    private val suggestionsStateFlowInternal: MutableStateFlow<SuggestedCategoriesState> =
        MutableStateFlow(SuggestedCategoriesState.Loading)
    val suggestionsStateFlow: StateFlow<SuggestedCategoriesState>
        get() = suggestionsStateFlowInternal.asStateFlow()

    private val selectCategoryStateFlowInternal: MutableStateFlow<CategoryScreenState> =
        MutableStateFlow(CategoryScreenState.Loading())
    val selectCategoryStateFlow: StateFlow<CategoryScreenState>
        get() = selectCategoryStateFlowInternal.asStateFlow()

    /**
     * Assigned in init, and this must happen before refreshCategories runs, because that method
     * reads its value. Every later emit copies the current moveTransactionType, so the SINGLE or
     * MULTIPLE mode stays fixed for the ViewModel's lifetime.
     */
    private val mainStateFlowInternal: MutableStateFlow<CategoriesScreenState>

    private val confirmStateFlowInternal = MutableStateFlow<SpendingCategoryState>(SpendingCategoryState.Idle)
    val confirmStateFlow: StateFlow<SpendingCategoryState>
        get() = confirmStateFlowInternal.asStateFlow()

    /**
     * With a buffered channel, send suspends only when the buffer is full. receiveAsFlow hands
     * each event to a single collector, so events are not replayed to later subscribers.
     */
    private val eventChannel = Channel<ReCategoriseEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    private val initialSubCategory: SpendingSubCategoryCode

    /**
     * Both jobs are cancelled before they are relaunched, which keeps at most one hierarchy
     * collector and one refresh collector alive at a time.
     */
    private var categoriesJob: Job? = null
    private var refreshJob: Job? = null

    init {
        val args = BudgetDetailsArgsHolder.from(savedStateHandle)
        // An empty argument maps to UNKNOWN. A non-empty string that is not an enum constant name
        // makes valueOf throw IllegalArgumentException, which stops construction.
        initialSubCategory = args.subCategoryCode().takeIf { it.isNotEmpty() }?.let { SpendingSubCategoryCode.valueOf(it) } ?: SpendingSubCategoryCode.UNKNOWN
        transactions = args.transactions().toList()
        require(transactions.isNotEmpty()) {
            "Transaction data should not be empty. We can`t recategorise without a transaction"
        }
        // Multiple transactions start the category picker straight away and ask the UI to reload.
        // A single transaction first loads suggestions for that transaction.
        if (transactions.size > 1) {
            mainStateFlowInternal = MutableStateFlow(
                CategoriesScreenState(
                    Move.MULTIPLE,
                    CategoriesState.Empty
                )
            )
            refreshCategories()
            viewModelScope.launch {
                eventChannel.send(ReCategoriseEvent.Reload)
            }
        } else {
            mainStateFlowInternal = MutableStateFlow(
                CategoriesScreenState(
                    Move.SINGLE,
                    CategoriesState.Empty
                )
            )
            observeSingleTransaction()
        }
        // The hierarchy is loaded in both modes, and its Success emission then triggers
        // refreshCategories.
        observeCategories()
    }

    private val isSingleMove
        get() = mainStateFlowInternal.value.moveTransactionType == Move.SINGLE

    /**
     * Rebuilds the picker with only the chip whose id matches marked as selected, for example id 2
     * selects the Fixed chip.
     */
    fun onChipSelected(id: Int) {
        refreshCategories(id)
    }

    fun requestClose() {
        viewModelScope.launch {
            eventChannel.send(ReCategoriseEvent.Close)
        }
    }

    fun submit() {
        viewModelScope.launch {
            // Requires a prior `selectCategory` to have produced `SpendingCategoryState.Confirm`. Any other
            // state makes this cast throw.
            val confirm = confirmStateFlowInternal.value as SpendingCategoryState.Confirm
            val mCategoriesRequest = SpendingReCategorisationRequest(
                subCategoryCode = confirm.subCategoryId,
                sourceTransactions = buildSourceTransactions(confirm),
            )
            submitRequest(mCategoriesRequest, confirm)
        }
    }

    /**
     * Flips isExpanded only on the main category whose id equals code. The cast requires the
     * picker to already be in SelectCategory, and any other state throws ClassCastException inside
     * the coroutine.
     */
    fun toggleSelectedCode(code: String) {
        viewModelScope.launch {
            val host = selectCategoryStateFlow.value as CategoryScreenState.SelectCategory
            val updated = host.categories.map {
                if (it.mainCategoryId == code) {
                    it.copy(isExpanded = !it.isExpanded)
                } else {
                    it
                }
            }
            selectCategoryStateFlowInternal.emit(CategoryScreenState.SelectCategory(updated, host.chips, isSingleMove))
        }
    }

    /**
     * Restarts both pipelines. Because refreshCategories is called without an id, the chip
     * selection goes back to the default Spending chip.
     */
    fun reload() {
        refreshCategories()
        observeCategories()
        viewModelScope.launch {
            eventChannel.send(ReCategoriseEvent.Reload)
        }
    }

    /**
     * Does nothing unless a Confirm state exists. The flag set here becomes historicInd on every
     * SourceTransaction when the request is submitted.
     */
    fun setFirstFlag(flag: Boolean) {
        viewModelScope.launch {
            val result = confirmStateFlowInternal.value as? SpendingCategoryState.Confirm
            result?.let {
                confirmStateFlowInternal.emit(it.copy(movePast = flag))
            }
        }
    }

    /**
     * Does nothing unless a Confirm state exists. The flag set here becomes futureInd on every
     * SourceTransaction when the request is submitted.
     */
    fun setSecondFlag(flag: Boolean) {
        viewModelScope.launch {
            val result = confirmStateFlowInternal.value as? SpendingCategoryState.Confirm
            result?.let {
                confirmStateFlowInternal.emit(it.copy(moveFuture = flag))
            }
        }
    }

    /**
     * Both strings must be exact enum constant names, otherwise valueOf throws
     * IllegalArgumentException.
     */
    fun selectCategory(subCategory: String, mainCategory: String) {
        selectCategory(SpendingSubCategoryCode.valueOf(subCategory), MainCategoryCode.valueOf(mainCategory))
    }

    fun selectCategory(subCategoryCode: SpendingSubCategoryCode, mainCategoryCode: MainCategoryCode) {
        updateCategory(subCategoryCode, mainCategoryCode)
    }

//    region Main internal

    private suspend fun updateSubCategories(state: CategoriesState.Success, selectCategoryChips: List<ChipData>) {
        // Filters the loaded hierarchy down to the selected chip's meta category and publishes it
        // as the picker state.
        val categories = transactionsForMetaCategoryFor(state.categories, selectCategoryChips)
        selectCategoryStateFlowInternal.emit(CategoryScreenState.SelectCategory(categories, selectCategoryChips, isSingleMove))
    }

    private fun transactionsForMetaCategoryFor(
        categories: List<SpendingCategorisationHierarchyDto>,
        chips: List<ChipData>
    ): List<ExpandableMainCategory> {
        // If no chip is selected, for example when buildChips got an id that matches no chip, the
        // first chip's code is used.
        val selectedCode = chips.find { it.isSelected }?.categoryCode ?: chips.first().categoryCode
        return SpendingCategoryHierarchyHelper.INSTANCE.transactionsForMetaCategory(categories, selectedCode)
    }

    /**
     * A null id returns the default list unchanged. Any other id produces copies where isSelected
     * is true only for the chip with that id.
     */
    private fun buildChips(selectedChipId: Int?): List<ChipData> = if (selectedChipId == null) {
        chips
    } else {
        chips.map {
            val isSelected = it.id == selectedChipId
            it.copy(it.name, isSelected, it.id, it.categoryCode)
        }
    }

    /**
     * Called only after the repository reports INITIATED, so that cached spending data is dropped
     * and reloaded later.
     */
    private fun dismissPopup() {
        spendingRepository.clearCache()
    }

    /**
     * Runs once from init in single mode, fetching details for the only transaction on the IO
     * dispatcher. map is used only for its side effects and collect() drives the flow, so each
     * status becomes a suggestions state.
     */
    private fun observeSingleTransaction() {
        viewModelScope.launch(dispatcherIo) {
            spendingRepository.getTransactionDetails(
                transactions.first().accountId,
                transactions.first().transactionId
            ).map { resource ->
                when (resource.status) {
                    Status.SUCCESS -> handleSuggestionsResponse(resource)
                    Status.PARTIAL_SUCCESS, Status.ERROR -> suggestionsStateFlowInternal.emit(
                        SuggestedCategoriesState.Error(resource.getErrorMessage(contextService))
                    )
                    Status.LOADING -> suggestionsStateFlowInternal.emit(SuggestedCategoriesState.Loading)
                    else -> Unit
                }
            }.collect()
        }
    }

    /**
     * Cancels any earlier collector before starting a new one, so calling reload several times
     * does not stack hierarchy listeners.
     */
    private fun observeCategories() {
        categoriesJob?.cancel()
        categoriesJob = viewModelScope.launch(dispatcherIo) {
            spendingRepository.getCategorisationHierarchy().map { resource ->
                when (resource.status) {
                    // A null payload with SUCCESS is ignored and leaves the previous state in
                    // place. On data, the Success state is emitted first and refreshCategories
                    // then reads it through its Success branch, which cancels any collector left
                    // waiting for the load.
                    Status.SUCCESS -> resource.data?.let { categories ->
                        mainStateFlowInternal.emit(
                            mainStateFlowInternal.value.copy(mainStateFlowInternal.value.moveTransactionType, CategoriesState.Success(categories))
                        )
                        refreshCategories()
                    }
                    Status.PARTIAL_SUCCESS, Status.ERROR -> {
                        val message = resource.getErrorMessage(contextService)
                        mainStateFlowInternal.emit(
                            mainStateFlowInternal.value.copy(mainStateFlowInternal.value.moveTransactionType, CategoriesState.Error(message))
                        )
                    }
                    // LOADING maps to Empty, which the refresh collector turns into a Loading
                    // picker state.
                    Status.LOADING -> mainStateFlowInternal.emit(
                        mainStateFlowInternal.value.copy(mainStateFlowInternal.value.moveTransactionType, CategoriesState.Empty)
                    )
                    else -> Unit
                }
            }.collect()
        }
    }

    /**
     * Describes the transaction's current category for the confirm screen. It returns null while
     * the hierarchy is not loaded, or when initialSubCategory (including UNKNOWN) is not found in
     * it.
     */
    private fun mapCategoryState(state: CategoriesState): CellData? {
        if (state is CategoriesState.Success) {
            val mainSubCategories = state.categories.map { it.mainCategories }.flatten()
            val pair = SpendingCategoryHierarchyHelper.findMainAndSubCategory(mainSubCategories, initialSubCategory)

            return pair?.let {
                CellData(
                    mainCategoryToNameResId(it.first.code),
                    it.second.name,
                    contextService.getFormattedString(
                        R.string.category_hierarchy_format,
                        it.first.name
                    )
                )
            }
        }

        return null
    }

    /**
     * Builds one SourceTransaction per selected transaction, and all of them share the same past
     * and future flags from the Confirm state.
     */
    private fun buildSourceTransactions(confirmState: SpendingCategoryState.Confirm): List<SourceTransaction> {
        return transactions.map {
            SourceTransaction(
                transactionId = it.transactionId,
                accountIdentifier = it.accountId,
                historicInd = confirmState.movePast,
                futureInd = confirmState.moveFuture,
            )
        }
    }
//    endregion

//    region Category resolver

    private fun resolveCategory(state: CategoriesState, mainCategory: MainCategoryCode, subCategory: SpendingSubCategoryCode): Pair<String, String> {
        (state as? CategoriesState.Success)?.run {
            // Flattens the main categories of every meta category, then takes the first main
            // category with the matching code and, inside it, the first matching subcategory.
            val mainSubCategories = categories.flatMap { it.mainCategories }
            val mainCategoryDto = mainSubCategories.firstOrNull { it.code == mainCategory }
            val subCategoryDto = mainCategoryDto?.subCategories?.firstOrNull { it.code == subCategory }
            // Localized names are used only when both codes are found. Otherwise the code falls
            // through to the enum-name fallback.
            if (subCategoryDto != null) {
                return Pair(mainCategoryDto.name, subCategoryDto.name)
            }
        }

        // Fall back to the enum names when the hierarchy has no matching entry
        return Pair(
            mainCategory.name.lowercase().capitalised(),
            subCategory.name.lowercase().capitalised()
        )
    }

    /**
     * An empty string is returned as is. Otherwise only the first character changes, for example
     * abc_def becomes Abc_def after the lowercase call above, with underscores kept.
     */
    private fun String.capitalised(): String = when {
        isEmpty() -> this
        this[0].isLowerCase() -> this[0].titlecase(Locale.getDefault()) + substring(1)
        else -> this[0].toString() + substring(1)
    }
//    endregion

//    region Main mapper

    private suspend fun handleSuggestionsResponse(response: Resource<SpendingSuggestedCategoriesDto>) {
        // A null payload on SUCCESS is reported as the generic suggestions error rather than as an
        // empty list.
        val dto = response.data
        if (dto != null) {
            suggestionsStateFlowInternal.emit(
                SuggestedCategoriesState.Success(
                    categories = dto.suggestedCategories.map {
                        // Each suggestion keeps the sub and main category codes so that tapping it
                        // can call selectCategory, plus a display line built from the main
                        // category name.
                        SuggestedCategory(
                            it.subCategory.name,
                            it.subCategory.code,
                            it.mainCategory.code,
                            mainCategoryToNameResId(it.mainCategory.code),
                            contextService.getFormattedString(
                                R.string.category_hierarchy_format,
                                it.mainCategory.name
                            )
                        )
                    }
                )
            )
        } else {
            suggestionsStateFlowInternal.emit(
                SuggestedCategoriesState.Error(
                    contextService.getString(R.string.suggested_categories_error)
                )
            )
        }
    }

    private fun handleReCategorisationDto(dto: SpendingReCategorisationDto, state: SpendingCategoryState.Confirm) {

        // The wording depends on whether either move flag was set, for example movePast=true with
        // moveFuture=false selects the with-options message.
        val message =
            if (state.movePast || state.moveFuture) {
                contextService.getString(R.string.recategorise_success_with_options)
            } else {
                contextService.getString(R.string.recategorise_success)
            }

        // Only INITIATED counts as success. Any other returned status shows the error snackbar,
        // even when the request itself succeeded.
        val event = if (dto.status == SpendingReCategorisationStatus.INITIATED) {
            dismissPopup()
            ReCategoriseEvent.ReCategoriseSuccess(
                SnackBarData(
                    message = message,
                    iconResId = DesignR.drawable.ic_snackbar_icon,
                    duration = Snackbar.LENGTH_INDEFINITE,
                    popUpData = TextParcel(contextService.getString(R.string.snackbar_action)),
                    actionTitle = R.color.snackbar_action_title
                )
            )
        } else {
            ReCategoriseEvent.ReCategoriseError(
                SnackBarData(
                    message = contextService.getString(R.string.recategorise_error),
                    iconResId = DesignR.drawable.ic_snackbar_icon,
                    duration = Snackbar.LENGTH_INDEFINITE,
                    popUpData = TextParcel(contextService.getString(R.string.snackbar_action))
                )
            )
        }
        // A coroutine is launched because this function is not suspending, while send may suspend.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
//    endregion

//    region Async calls

    private fun submitRequest(request: SpendingReCategorisationRequest, confirmState: SpendingCategoryState.Confirm) {
        // Collects the repository flow on the IO dispatcher. Each emitted Resource is cast and
        // passed on with the Confirm state captured at submit time.
        viewModelScope.launch(dispatcherIo) {
            spendingRepository.recategoriseSpending(request).collect {
                handleReCategorisationResult(it as Resource<SpendingReCategorisationDto>, confirmState)
            }
        }
    }

    private suspend fun handleReCategorisationResult(
        result: Resource<SpendingReCategorisationDto>,
        confirmState: SpendingCategoryState.Confirm
    ) {
        when (result.status) {
            // The loading state is copied from the captured Confirm, so any flag changes made
            // after submit are replaced by the submitted values.
            Status.LOADING -> confirmStateFlowInternal.emit(confirmState.copy(isLoading = true))
            // PARTIAL_SUCCESS is treated like SUCCESS. A missing payload produces no event at all.
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> result.data?.let {
                handleReCategorisationDto(it, confirmState)
            }
            Status.ERROR -> viewModelScope.launch {
                eventChannel.send(
                    ReCategoriseEvent.ReCategoriseError(
                        SnackBarData(
                            message = contextService.getString(R.string.recategorise_error),
                            iconResId = DesignR.drawable.ic_snackbar_icon,
                            duration = 1
                        )
                    )
                )
            }
            else -> Unit
        }
    }

//    endregion

    private fun refreshCategories(selectedChipId: Int? = null) {
        // Only one refresh runs at a time, and a new chip selection cancels a collector that is
        // still waiting for the hierarchy.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val state = mainStateFlowInternal.value
            // When the hierarchy is already loaded, the picker is rebuilt once. Otherwise the
            // coroutine keeps following the main state until it is cancelled.
            if (state.categoryState is CategoriesState.Success) {
                updateSubCategories(state.categoryState as CategoriesState.Success, buildChips(selectedChipId))
            } else {
                // Categories are not loaded yet: follow the main state and update the selection as it changes
                mainStateFlowInternal.map { mainState ->
                    when (val categoryState = mainState.categoryState) {
                        is CategoriesState.Error -> selectCategoryStateFlowInternal.emit(
                            CategoryScreenState.Error(categoryState.message)
                        )
                        // Empty means the hierarchy is still loading, so the picker shows Loading
                        // for the current mode.
                        CategoriesState.Empty -> selectCategoryStateFlowInternal.emit(
                            CategoryScreenState.Loading(isSingleMove)
                        )
                        is CategoriesState.Success -> updateSubCategories(categoryState, buildChips(selectedChipId))
                    }
                }.collect()
            }
        }
    }

    /**
     * Builds the confirm model from two cells: the new category, with names from the hierarchy or
     * the enum fallback, and the current category taken from initialSubCategory.
     */
    private fun updateCategory(subCategoryCode: SpendingSubCategoryCode, mainCategoryCode: MainCategoryCode) {
        viewModelScope.launch {
            val state = mainStateFlowInternal.value
            val currentCategory = mapCategoryState(state.categoryState)
            val (mainName, subName) = resolveCategory(state.categoryState, mainCategoryCode, subCategoryCode)
            val newCategory = CellData(
                mainCategoryToNameResId(mainCategoryCode),
                subName,
                contextService.getFormattedString(
                    R.string.category_hierarchy_format,
                    mainName
                )
            )
            val newState = SpendingCategoryState.Confirm(
                subCategoryCode,
                mainCategoryCode,
                title,
                newCategory,
                currentCategory
            )
            // The Confirm state is emitted before Dismiss is sent, so a collector reacting to
            // Dismiss already finds it, which submit and the flag setters rely on.
            confirmStateFlowInternal.emit(newState)
            eventChannel.send(ReCategoriseEvent.Dismiss)
        }
    }

    /**
     * One-off UI events sent through eventChannel. Success and error events carry snackbar data,
     * while Reload, Close and Dismiss carry no data.
     */
    sealed class ReCategoriseEvent {
        data class ReCategoriseError(val snackBarData: SnackBarData): ReCategoriseEvent()
        data class ReCategoriseSuccess(val snackBarData: SnackBarData): ReCategoriseEvent()
        object Reload : ReCategoriseEvent()
        object Close: ReCategoriseEvent()
        object Dismiss: ReCategoriseEvent()
    }
}
