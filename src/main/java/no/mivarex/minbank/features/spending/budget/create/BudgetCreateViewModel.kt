/*
 * Runs a budget-creation screen where the user picks a category, an amount and a frequency through
 * bottom sheets. A budget is created once all three are set. Category and frequency options come
 * from the repository's metadata flow, which starts only through retryLoadMetadata or the error
 * card's button. While it runs, uiState holds a shimmer placeholder or an error card. Once options
 * exist, rebuildModels emits a title and an interactive sentence whose tappable placeholders open
 * the matching sheet. One-off actions such as sheets, snack bars and navigating back travel
 * through a buffered channel.
 */
package no.mivarex.minbank.features.spending.budget.create

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.api.BudgetFlowApi
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import cards.formatAmount
import app.util.ErrorMessages
import app.text2.InteractiveTextBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.spending.budget.BudgetFrequencyText
import no.mivarex.minbank.models.aws.BudgetCategory
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetMetaCategory
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.toEpoxyMoney
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.TextParcel
import app.constants2.DimenIds
import app.constants2.IconRes
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import app.budget.ui.CategorySelection
import app.items.InteractiveSentence
import app.constants.IntConstants
import app.epoxy.models.SimpleText
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Repository flows are collected on dispatcherIo, while each event send and each rebuild emit is
 * started in its own viewModelScope coroutine on the scope's default dispatcher.
 */
class BudgetCreateViewModel(
    private val budgetRepository: BudgetFlowApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
    private val cache: CacheService
) : ViewModel() {

    /**
     * Events are one-shot actions, kept apart from uiState so they are not replayed to a new
     * collector the way a state value would be.
     */
    sealed class Event {
        data class BudgetCreatedNavigateBack(val budgetName: String) : Event()

        data class ShowSelectionsBottomSheet(
            val createOptions: BudgetCreateOptionArgs,
            val createSelections: BudgetCreateSelectionArgs,
            val title: String
        ) : Event()

        internal data class ShowSnackBar(val snackBarData: SnackBarData) : Event()
    }

    /**
     * Starts as an empty list, so nothing is shown until metadata loading or rebuildModels emits.
     */
    private val modelsState = MutableStateFlow<List<CarouselDefaults>>(listOf())
    /**
     * With BUFFERED capacity, sends queue while no one collects and suspend only when the buffer
     * is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    val uiState: StateFlow<List<CarouselDefaults>>
        get() = modelsState.asStateFlow()

    /**
     * receiveAsFlow hands each event to exactly one collector, so two collectors would split the
     * events between them.
     */
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * All three selections stay null until their setter runs; createBudget needs every one of
     * them.
     */
    private var category: CategorySelection? = null
    private var frequency: BudgetFrequency? = null
    private var amount: MoneyDto? = null
    /**
     * Both option lists stay null until metadata arrives with data, and the category and period
     * sheets depend on them.
     */
    private var categoryOptions: List<BudgetMetaCategory>? = null
    private var periodOptions: List<BudgetFrequency>? = null

    /**
     * Needs no loaded options, so this sheet opens even before metadata arrives; the current
     * amount is passed in to prefill it.
     */
    private fun launchAmountSheet() {
        viewModelScope.launch {
            eventChannel.send(
                Event.ShowSelectionsBottomSheet(
                    BudgetCreateOptionArgs(showAmountInput = true),
                    BudgetCreateSelectionArgs(amount = amount),
                    applicationContextService.getString(R.string.budget_amount_sheet_title)
                )
            )
        }
    }

    private fun launchCategorySheet() {
        // Without loaded categories, tapping the category placeholder does nothing.
        categoryOptions?.let {
            viewModelScope.launch {
                eventChannel.send(
                    Event.ShowSelectionsBottomSheet(
                        BudgetCreateOptionArgs(categories = categoryOptions),
                        BudgetCreateSelectionArgs(category = category),
                        applicationContextService.getString(R.string.budget_category_sheet_title)
                    )
                )
            }
        }
    }

    private fun launchPeriodSheet() {
        // Same as the category sheet: no loaded frequencies means no sheet.
        periodOptions?.let { options ->
            viewModelScope.launch {
                eventChannel.send(
                    Event.ShowSelectionsBottomSheet(
                        BudgetCreateOptionArgs(frequencies = options),
                        BudgetCreateSelectionArgs(frequency = frequency),
                        applicationContextService.getString(R.string.budget_period_sheet_title)
                    )
                )
            }
        }
    }

    private fun createBudget() {
        val createdCategory = category?.budgetCategory
        val createdAmount = amount
        val createdFrequency = frequency
        // A silent return lets each setter call this after every change. For example, setCategory
        // then setAmount send nothing, and setFrequency starts the request. Once all three are
        // set, any later setter call starts another request.
        if (createdCategory == null || createdAmount == null || createdFrequency == null) {
            return
        }

        viewModelScope.launch(dispatcherIo) {
            budgetRepository.createBudgetFlow(
                createdAmount,
                createdCategory.budgetType,
                createdCategory.categoryCode,
                createdFrequency
            ).collect { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // Cached spending and vehicle-loan data are cleared on every success, even
                        // when no data comes back.
                        cache.clearSpendingCache()
                        cache.clearVehicleLoan()
                        // Navigation back happens only when the success carries data; the event
                        // carries the category's name.
                        response.data?.let {
                            viewModelScope.launch {
                                eventChannel.send(
                                    Event.BudgetCreatedNavigateBack(createdCategory.name)
                                )
                            }
                        }
                    }

                    // While creating, progress shows as a snack bar and the sentence stays on
                    // screen.
                    Status.LOADING -> {
                        viewModelScope.launch {
                            eventChannel.send(
                                Event.ShowSnackBar(
                                    SnackBarData(
                                        message = applicationContextService.getString(R.string.budget_create_loading)
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        // Every other status becomes a dismissible snack bar, with the error
                        // prefix added before the formatted message.
                        val errorMessage = ErrorMessages.formatErrorFromModelWithService(response, applicationContextService, false)
                        viewModelScope.launch {
                            eventChannel.send(
                                Event.ShowSnackBar(
                                    SnackBarData(
                                        message = applicationContextService.getString(R.string.snack_bar_error_prefix) + errorMessage,
                                        positiveButton = TextParcel(applicationContextService.getString(R.string.dismiss))
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun loadMetadataIfNeeded() {
        // When both lists are already loaded, the models are rebuilt from memory without another
        // request.
        if (categoryOptions != null && periodOptions != null) {
            rebuildModels()
            return
        }

        viewModelScope.launch(dispatcherIo) {
            budgetRepository.getBudgetsMetaDataFlow().collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A success with null data leaves the options and the screen unchanged.
                        resource.data?.let { metaData ->
                            categoryOptions = metaData.categories
                            periodOptions = metaData.frequencies
                            rebuildModels()
                        }
                    }

                    Status.LOADING -> {
                        val description =
                            applicationContextService.getString(R.string.budget_create_metadata_loading)
                        // Emitting from the IO coroutine is fine here because a MutableStateFlow
                        // may be updated from any thread.
                        modelsState.emit(
                            listOf(ShimmerPlaceholder(itemCount = 1, accessibilityContentDescription = description))
                        )
                    }

                    // A partial success is treated as an error: any data it holds is ignored, and
                    // the options stay unset.
                    Status.PARTIAL_SUCCESS, Status.ERROR -> {
                        val errorMessage = ErrorMessages.formatErrorFromModelWithService(resource, applicationContextService, false)
                        val view = listOf(
                            MessageWithIcon(
                                title = applicationContextService.getString(R.string.error_title),
                                message = applicationContextService.getString(R.string.error_prefix) + errorMessage,
                                iconRes = IconRes.errorIcon,
                                buttonText = applicationContextService.getString(R.string.dismiss),
                                onClickListener = View.OnClickListener { loadMetadataIfNeeded() }
                            )
                        )
                        modelsState.emit(view)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun rebuildModels() {
        // Each placeholder shows the chosen value or, if unset, a prompt string.
        val categoryText =
            category?.budgetCategory?.name ?: applicationContextService.getString(R.string.budget_choose_category)
        val periodText =
            frequency?.let { BudgetFrequencyText.INSTANCE.frequencyTitle(it, applicationContextService) }
                ?: applicationContextService.getString(R.string.budget_choose_period)
        // Amounts are formatted without decimals, so a fractional amount shows rounded or cut off,
        // depending on formatAmount.
        val amountText =
            amount?.let { it.toEpoxyMoney().formatAmount(showDecimals = false) }
                ?: applicationContextService.getString(R.string.budget_choose_amount)

        // These keys serve both as entry ids and as format arguments to the description string, so
        // each pair must stay identical for a placeholder to link to its sheet.
        val interactiveKey = "interactiveId"
        val categoryKey = "categoryId"
        val amountId = "amountId"
        val periodId = "periodId"

        // Each placeholder in the sentence opens the matching selection sheet
        val interactionEntries =
            listOf(
                InteractiveTextBuilder.InteractionEntry(
                    categoryKey,
                    categoryKey,
                    categoryText
                ) {
                    launchCategorySheet()
                },
                InteractiveTextBuilder.InteractionEntry(
                    amountId,
                    amountId,
                    amountText
                ) {
                    launchAmountSheet()
                },
                InteractiveTextBuilder.InteractionEntry(
                    periodId,
                    periodId,
                    periodText
                ) {
                    launchPeriodSheet()
                }
            )

        val descriptionRes =
            if (frequency == BudgetFrequency.YEARLY) {
                R.string.budget_create_budget_description_yearly
            } else {
                R.string.budget_create_budget_description_monthly
            }
        val interactiveItem =
            InteractiveSentence(
                interactiveKey,
                applicationContextService.getFormattedString(
                    descriptionRes,
                    categoryKey,
                    amountId,
                    periodId
                ),
                interactionEntries,
                DimenIds.lineSpacing
            )

        val models =
            listOf(
                SimpleText(
                    titleText = applicationContextService.getString(R.string.budget_create_budget_title)
                ),
                Spacer(DimenIds.spacerSize, IntConstants.spacerBackground),
                interactiveItem
            )

        // Launched because rebuildModels runs from non-suspending setters as well as from
        // coroutines.
        viewModelScope.launch {
            modelsState.emit(models)
        }
    }

    fun setAmount(amount: MoneyDto) {
        // A zero amount is stored as null, so its placeholder shows the prompt again and creation
        // stays blocked.
        this.amount = if (with(CurrencyFormatter) { amount.value.isZero() }) null else amount
        rebuildModels()
        createBudget()
    }

    fun setCategory(category: CategorySelection) {
        this.category = category
        rebuildModels()
        createBudget()
    }

    fun setFrequency(frequency: BudgetFrequency) {
        this.frequency = frequency
        rebuildModels()
        createBudget()
    }

    fun submitBudget() {
        // Goes through the same guard, so submitting with a missing selection does nothing and
        // gives no feedback.
        createBudget()
    }

    fun retryLoadMetadata() {
        // Retries only when some option list is still missing; otherwise it just rebuilds the
        // models.
        loadMetadataIfNeeded()
    }
}
