/*
 * Builds the item list for a spending overview screen from a SpendingOverviewDto and turns user
 * taps into one-shot events. An overview passed to applyOverview is cached, and
 * onSpendingOverviewLoaded chooses between a normal list, a list with failed bubbles, and an
 * opted-out message. buildOverviewList stacks category bubbles, the tag entry, budgets, habits and
 * money in/out as the feature toggles allow. Budget and tag data come in through budgetsLiveData
 * and tagOverviewLiveData, whose setters copy the values into liveState and itemsState; those
 * copies are read only when the list is next built. Tap handlers send ViewEvents on one buffered
 * channel, and navigationEvents merges that channel, after mapping, with navigationJob.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.categories.CategoryItem
import app.categories.UncategorisedModel
import app.ralnezo.RalneZo
import app.budget.api.BudgetFlowApi
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.card.epoxy.CarouselData
import app.card.epoxy.MessageWithIcon
import epoxyitems.PlaceholderGroupItem
import epoxyitems.PlaceholderItem
import app.card.epoxy.Spacer
import featuretoggles.AddBudgetToggle
import featuretoggles.BudgetOverviewToggle
import featuretoggles.MoneyInOutToggle
import featuretoggles.TagOverviewToggle
import featuretoggles.UncategorisedToggle
import featuretoggling.FeatureTogglingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.mapNotNull
import androidx.lifecycle.asFlow
import android.graphics.PointF
import status.Resource
import no.mivarex.minbank.models.dto.SpendingTimePeriodDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.epoxy.models.MoneyInOutGraphData
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper
import no.mivarex.minbank.features.spending.spendingoverview.compose.SpendingHabits
import no.mivarex.minbank.features.spending.spendingoverview.compose.SpendingHabitsState
import no.mivarex.minbank.features.spending.spendingoverview.compose.TagOverviewEntry
import no.mivarex.minbank.features.spending.spendingoverview.compose.TopCategories
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingMoneyOutIndicator
import no.mivarex.minbank.models.aws.SpendingStatus
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.aws.SpendingTimePeriodType
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.MetaCategoryDto
import no.mivarex.minbank.models.dto.SpendingHabitDto
import no.mivarex.minbank.models.dto.SpendingOverviewDto
import no.mivarex.minbank.models.dto.SpendingTimeSegmentDto
import no.mivarex.minbank.models.dto.SpendingTransactionMetaDto
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.R
import spacer.SpacerStyle
import spending.SpendingRepository
import tags.TagRepository
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs
import kotlin.math.round

/**
 * Holds the last applied overview plus the selected period's label, type, index and time zone as
 * plain mutable fields. Setters such as updateSelectedTabTitle only store values and none of them
 * rebuilds the list, so changes appear only after a later applyOverview or reloadSpendingOverview.
 */
class SpendingOverviewViewModel(
    private val applicationContextService: ResourceProvider,
    private val spendingRepository: SpendingRepository,
    private val budgetRepository: BudgetFlowApi,
    private val tagRepository: TagRepository,
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: FeatureTogglingService,
) : ViewModel() {

    /**
     * Last overview passed to applyOverview. reloadSpendingOverview rebuilds from it and does
     * nothing while it is null.
     */
    private var spendingOverview: SpendingOverviewDto? = null
    /**
     * Position inside the timePeriods of the MONTH or YEAR segment in timeSegments, read by
     * buildUncategorised. It must be a valid position in that list, since get throws for one out
     * of range.
     */
    var selectedTimeSegmentIndex: Int? = null
    /**
     * Its count decides whether the uncategorised entry appears (only above zero), and it is the
     * number shown in that entry.
     */
    var transactionMeta: SpendingTransactionMetaDto? = null
    var timeSegments: List<SpendingTimeSegmentDto> = emptyList()
    /**
     * Label of the selected period. The habits title, the balance header and the uncategorised
     * text for other period types are built from it, and habitsTitle compares it with the
     * localized last-30-days and since-pay-day labels.
     */
    var periodLabel: String = ""
    /**
     * Empty means no time zone: getSpendingTimeSegments and fetchOverview turn it into null before
     * calling the repository.
     */
    var selectedTimeZone = ""
    /**
     * Chooses the wording branch in buildUncategorised and timeBalanceText; UNKNOWN and null both
     * fall into the else branches.
     */
    var timePeriodType: SpendingTimePeriodType? = SpendingTimePeriodType.UNKNOWN

    /**
     * Starts in Loading with placeholder items. createLoadingItems reads periodLabel through
     * habitsTitle, which works because periodLabel is declared above and is therefore already set
     * when this initializer runs.
     */
    private val viewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Loading(createLoadingItems()))
    /**
     * Buffered, so send suspends only once the buffer is full. receiveAsFlow shares the channel
     * among collectors: each event reaches just one of them, whether through getEvent or through
     * navigationEvents.
     */
    private val channel = Channel<ViewEvent>(Channel.BUFFERED)
    private val events: Flow<ViewEvent> = channel.receiveAsFlow()
    /**
     * Budget state read by getBudgetItems. It has no value until budgetsLiveData is first set, and
     * until then getBudgetItems returns null, so no budget section is built.
     */
    private var liveState = MutableLiveData<BudgetsState>()
    private val liveStateData: LiveData<BudgetsState> = liveState
    /**
     * Tag entry state read by buildOverviewList. Only an Entry value, with the tag toggle on, adds
     * the tag section.
     */
    private val itemsState = MutableStateFlow<ViewTagState>(ViewTagState.Empty)

    /**
     * Returns the writable flow itself, so a value a caller sets here is what the next list build
     * sees.
     */
    fun getItemsState(): MutableStateFlow<ViewTagState> = itemsState

    fun getLiveStateData(): LiveData<BudgetsState> = liveStateData

    fun getEvent(): Flow<ViewEvent> = events

    fun getViewState(): StateFlow<ViewState> = viewState

    /**
     * Builds the bubble details event with the category's display name, or with an empty name when
     * no meta category has the code. The event is sent from a coroutine on dispatcherIo.
     */
    private fun handleSelectedMetaCategory(
        data: SpendingOverviewDto?,
        categoryItem: CategoryItem,
        metaCategoryCode: MetaCategoryCode,
    ) {
        // The name of the last meta category with the given code is used
        var name = ""
        data?.metaCategories?.filter { it.code == metaCategoryCode }?.map { name = it.name }
        val event = ViewEvent.NavigateToBubbleDetails(categoryItem, metaCategoryCode, name)
        viewModelScope.launch(dispatcherIo) {
            channel.send(event)
        }
    }

    /**
     * Launched on viewModelScope's default dispatcher rather than dispatcherIo; in both cases the
     * event goes into the same channel.
     */
    private fun onBudgetOverviewClicked() {
        viewModelScope.launch {
            channel.send(ViewEvent.NavigateToBudgetOverview)
        }
    }

    /**
     * Collects budget pages starting at page index 0 on dispatcherIo and passes forceRefresh
     * through unchanged. Each emission goes to a new BudgetsStateCollector in its own coroutine on
     * the main dispatcher; nothing here writes liveState directly.
     */
    private fun loadBudgetsState(forceRefresh: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            budgetRepository.getBudgetsPageFlow(0, forceRefresh).collect { launch(kotlinx.coroutines.Dispatchers.Main) { BudgetsStateCollector(this@SpendingOverviewViewModel).emit(it) } }
        }
    }

    /**
     * Same pattern for tags: getTags(false) is collected on dispatcherIo, and each emission goes
     * to a new CountStateCollector on the main dispatcher.
     */
    private fun loadCountState() {
        viewModelScope.launch(dispatcherIo) {
            tagRepository.getTags(false).collect { launch(kotlinx.coroutines.Dispatchers.Main) { CountStateCollector(this@SpendingOverviewViewModel).emit(it) } }
        }
    }

    /**
     * Keeps only SAVINGS, FIXED and SPENDING. percentOf sums over this set, so these three codes
     * form the base of every bubble percentage.
     */
    private fun filterMetaCategories(data: SpendingOverviewDto): List<MetaCategoryDto>? {
        return data.metaCategories?.filter {
            it.code == MetaCategoryCode.SAVINGS || it.code == MetaCategoryCode.FIXED || it.code == MetaCategoryCode.SPENDING
        }
    }

    /**
     * Returns null while liveState has no value, so buildOverviewList adds no budget section.
     * Success gives a spacer, a header and a carousel of budget cards; Empty gives a spacer, a
     * header and a budget placeholder. The header action sends NavigateToBudgetList, which
     * toNavigationEvent maps to the same destination as NavigateToBudgetOverview.
     */
    private fun getBudgetItems(): List<Any>? {
        val spacer = Spacer(R.dimen.spacing_medium, SpacerStyle.DEFAULT)
        val header = SectionHeader(
            applicationContextService.getString(R.string.spending_overview_budgets_title),
            false,
            false,
            textButtonText = applicationContextService.getString(R.string.spending_overview_budgets_action),
            textButtonClickListener = {
                viewModelScope.launch(dispatcherIo) {
                    channel.send(ViewEvent.NavigateToBudgetList)
                }
            },
        )
        return when (val budgetsState = liveState.value) {
            is BudgetsState.Success -> {
                // Null when AddBudgetToggle is off, in which case createBudgetItems gets no
                // add-budget action.
                val onAddBudgetClick = clickHandler()
                val budgetItems = BudgetViewHelper.createBudgetItems(
                    budgetsState.budgets,
                    applicationContextService,
                    { budget: BudgetDto ->
                        viewModelScope.launch(dispatcherIo) {
                            channel.send(ViewEvent.NavigateToBudgetDetails(budget))
                        }
                    },
                    { onBudgetOverviewClicked() },
                    onAddBudgetClick,
                )
                listOf(
                    spacer,
                    header,
                    CarouselData(
                        "budget_carousel",
                        models = budgetItems,
                        padding = com.airbnb.epoxy.Carousel.Padding.resource(
                            R.dimen.carousel_padding_horizontal,
                            R.dimen.carousel_padding_vertical,
                            R.dimen.carousel_padding_horizontal,
                            R.dimen.carousel_padding_vertical,
                            R.dimen.spacing_medium,
                        ),
                    ),
                )
            }

            is BudgetsState.Empty -> listOf(spacer, header, PlaceholderItem(1, R.layout.budget_placeholder))

            else -> null
        }
    }

    /**
     * The only caller passes the same overview as both spendingOverview and spendingOverViewDto:
     * the bubbles come from the first, and the names for the details event from the third. Returns
     * exactly two items, the RalneZo bubble graph followed by the top categories list.
     */
    private fun getCategorisationItems(
        spendingOverview: SpendingOverviewDto,
        loadingState: LoadingState,
        spendingOverViewDto: SpendingOverviewDto,
    ): List<Any> {
        // Only SAVINGS, SPENDING and FIXED bubbles lead anywhere; a tap on any other code is
        // ignored.
        val onBubbleClick: (CategoryItem) -> Unit = {
            when (it.categoryCode) {
                MetaCategoryCode.SAVINGS -> handleSelectedMetaCategory(
                    spendingOverViewDto, it,
                    MetaCategoryCode.SAVINGS
                )

                MetaCategoryCode.SPENDING -> handleSelectedMetaCategory(
                    spendingOverViewDto, it,
                    MetaCategoryCode.SPENDING
                )

                MetaCategoryCode.FIXED -> handleSelectedMetaCategory(
                    spendingOverViewDto, it,
                    MetaCategoryCode.FIXED
                )

                else -> Unit
            }
        }
        val categoryGraphs = buildCategoryItems(spendingOverview)
        // The graph's callback receives an untyped item and casts it, so the graph must only
        // deliver CategoryItem values.
        val ralneZoData = RalneZo(categoryGraphs, loadingState) { onBubbleClick(it as CategoryItem) }
        // A missing meta counts as zero, which together with the check below hides the
        // uncategorised entry.
        val uncategorisedCount = transactionMeta?.count ?: 0
        val uncategorised =
            if (featureTogglingService.getValue(UncategorisedToggle) && uncategorisedCount > 0) {
                buildUncategorised()
            } else {
                null
            }
        val categoryList = EpoxyCompose(
            "top_three_categories",
            // An empty string stands in when there is no uncategorised entry
            listOf(categoryGraphs, uncategorised ?: ""),
            content = {
                TopCategories(
                    categories = categoryGraphs,
                    uncategorised = uncategorised,
                    onCategoryClick = onBubbleClick,
                    onUncategorisedClick = {
                        viewModelScope.launch {
                            channel.send(ViewEvent.NavigateToUncategorised)
                        }
                    },
                )
            },
        )
        return listOf(ralneZoData, categoryList)
    }

    /**
     * The count and the period wording both come from current fields, so transactionMeta,
     * timePeriodType, selectedTimeSegmentIndex and timeSegments must be set before the list is
     * built. LAST_30_DAYS and PAY_DAY use the month name of the selected MONTH period's fromDate,
     * LAST_12_MONTHS uses the year of the selected YEAR period, and any other type uses
     * periodLabel.
     */
    private fun buildUncategorised(): UncategorisedModel {
        val uncategorisedCount = transactionMeta?.count ?: 0
        val timeText = when (timePeriodType) {
            SpendingTimePeriodType.LAST_30_DAYS, SpendingTimePeriodType.PAY_DAY -> {
                var formattedDate = ""
                val index = selectedTimeSegmentIndex
                // Without a selected index the month text stays empty, but the format string is
                // still filled and returned.
                if (index != null) {
                    val period = timeSegments.firstOrNull { it.timeFrame == SpendingTimeFrame.MONTH }
                    // Each period is cast to SpendingTimePeriodDto, so the list must hold only
                    // that type, and index must lie within it.
                    val date = period?.timePeriods?.get(index)?.let { it as SpendingTimePeriodDto }?.fromDate
                    val monthText = DateUtils.INSTANCE.formatMonthName(DateUtils.INSTANCE.parseDate(date ?: ""))
                    // formatMonthName may return null; in that case the month text stays empty.
                    if (monthText != null) {
                        formattedDate = monthText
                    }
                }
                applicationContextService.getFormattedString(R.string.spending_uncategorised_date_format, formattedDate)
            }

            SpendingTimePeriodType.LAST_12_MONTHS -> {
                var periodDate = ""
                val index = selectedTimeSegmentIndex
                if (index != null) {
                    val period = timeSegments.firstOrNull { it.timeFrame == SpendingTimeFrame.YEAR }
                    val date = period?.timePeriods?.get(index)?.let { it as SpendingTimePeriodDto }?.fromDate
                    if (date != null) {
                        periodDate = date
                    }
                }
                // Only the year of the parsed fromDate goes into the text, not the full date.
                applicationContextService.getFormattedString(
                    R.string.spending_uncategorised_date_format,
                    DateUtils.INSTANCE.parseDate(periodDate).year.toString(),
                )
            }

            else -> applicationContextService.getFormattedString(
                R.string.spending_uncategorised_period_format,
                periodLabel,
            )
        }
        return UncategorisedModel(
            timeText,
            uncategorisedCount.toString(),
        )
    }

    /**
     * Turns the meta categories kept by filterMetaCategories into CategoryItems, each with its
     * amount's rounded share of the three as the third argument. The result is ordered by radius,
     * largest first. An overview without meta categories gives an empty list.
     */
    private fun buildCategoryItems(
        spendingOverview: SpendingOverviewDto,
    ): List<CategoryItem> {
        return buildList {
            val input = spendingOverview.metaCategories?.let { metaCategories ->
                metaCategories.filter {
                    it.code == MetaCategoryCode.FIXED || it.code == MetaCategoryCode.SAVINGS || it.code == MetaCategoryCode.SPENDING
                }.map {
                    CategoryItem(
                        it.code,
                        it.name,
                        percentOf(
                            filterMetaCategories(spendingOverview),
                            it.money.amount,
                        ).toFloat(),
                        it.money,
                        LoadingState.IDLE,
                    )
                }
            } ?: emptyList()
            addAll(input)
        }.sortedByDescending { it.radius }
    }

    /**
     * Gives value's share of the sum of absolute amounts, as a whole percent; signs are ignored.
     * For example, amounts -600, 300 and 100 sum to 1000 and give 60, 30 and 10. Each share is
     * rounded on its own, so totals can miss 100: three equal amounts give 33 each. If every
     * amount is zero, 0.0 divided by 0.0 is NaN, which rounds to 0.
     */
    private fun percentOf(
        metaCategories: List<MetaCategoryDto>?,
        value: BigDecimal,
    ): Int {
        var sum = 0.0
        metaCategories?.takeIf { it.isNotEmpty() }
            ?.forEach { sum += Math.abs(it.money.amount.toDouble()) }
        return round((Math.abs(
            value.toDouble(),
        ) / sum) * BigDecimal.valueOf(100).toDouble()).toInt()
    }

    /**
     * Picks the Empty state when no habits qualify, so the section still shows its title.
     */
    private fun getHabitsItem(spendingOverview: SpendingOverviewDto): EpoxyCompose {
        val habits = buildHabitsList(spendingOverview)
        val title = habitsTitle()
        val habitsState = if (habits.isEmpty()) {
            SpendingHabitsState.Empty(title)
        } else {
            SpendingHabitsState.Habits(title, habits)
        }
        val habitsCompose = EpoxyCompose(
            "habits",
            listOf(habitsState),
            content = {
                SpendingHabits(
                    state = habitsState,
                    onHabitClick = { onHabitClicked(it) },
                )
            },
        )
        return habitsCompose
    }

    /**
     * Money in is the first INCOME amount, or zero if there is none. Money out adds the SPENDING
     * and FIXED amounts with their signs kept, unlike sumOut and percentOf, which use absolute
     * values. The items are added as header, graph, then spacer.
     */
    private fun getMoneyInOutItems(spendingOverViewData: SpendingOverviewDto): List<Any> {
        return buildList {
            val moneyIn = spendingOverViewData.metaCategories?.firstOrNull { it.code == MetaCategoryCode.INCOME }?.money?.amount
                ?: BigDecimal.valueOf(0)
            var moneyOut = spendingOverViewData.metaCategories?.filter {
                it.code == MetaCategoryCode.SPENDING || it.code == MetaCategoryCode.FIXED
            }?.fold(BigDecimal.valueOf(0)) { sum, element ->
                sum.add(element.money.amount)
            } ?: BigDecimal.valueOf(0)
            addAll(
                listOf(
                    SectionHeader(timeBalanceText(moneyIn, moneyOut), false, false),
                    MoneyInOutGraphData(
                        moneyIn = moneyIn,
                        moneyOut = moneyOut,
                    ),
                    Spacer(R.dimen.spacing_medium, SpacerStyle.DEFAULT),
                )
            )
        }
    }

    /**
     * Only a strictly positive result of in minus out picks the positive wording; a zero balance,
     * such as in 1000 and out 1000, takes the negative branch. For the three named period types,
     * capitalize(Locale.ROOT) upper-cases the label's first letter before it is inserted; other
     * types insert the label as it is.
     */
    private fun timeBalanceText(
        moneyIn: BigDecimal,
        moneyOut: BigDecimal,
    ): String {
        return when (timePeriodType) {
            SpendingTimePeriodType.LAST_30_DAYS, SpendingTimePeriodType.PAY_DAY, SpendingTimePeriodType.LAST_12_MONTHS -> {
                if ((moneyIn.subtract(moneyOut)) > BigDecimal.valueOf(0)) {
                    String.format(
                        applicationContextService.getString(R.string.spending_balance_positive_period_format),
                        periodLabel.capitalize(Locale.ROOT),
                    )
                } else {
                    String.format(
                        applicationContextService.getString(R.string.spending_balance_negative_period_format),
                        periodLabel.capitalize(Locale.ROOT),
                    )
                }
            }

            else -> {
                if ((moneyIn.subtract(moneyOut)) > BigDecimal.valueOf(0)) {
                    String.format(applicationContextService.getString(R.string.spending_balance_positive_format), periodLabel)
                } else {
                    String.format(applicationContextService.getString(R.string.spending_balance_negative_format), periodLabel)
                }
            }
        }
    }

    /**
     * The comparison matches only when the tab title was set from these same localized strings.
     */
    private fun habitsTitle(): String {
        val lastThirtyDaysLabel = applicationContextService.getString(R.string.spending_period_last_30_days)
        val sincePayDayLabel = applicationContextService.getString(R.string.spending_period_since_pay_day)
        // These period labels have their own wording in the habits title
        return when (periodLabel) {
            lastThirtyDaysLabel -> String.format(
                applicationContextService.getString(R.string.spending_habits_title_format),
                applicationContextService.getString(R.string.spending_habits_period_last_30_days),
            )

            sincePayDayLabel -> String.format(
                applicationContextService.getString(R.string.spending_habits_title_format),
                applicationContextService.getString(R.string.spending_habits_period_since_pay_day),
            )

            else -> String.format(applicationContextService.getString(R.string.spending_habits_title_format), periodLabel)
        }
    }

    /**
     * Collects the habits of every OUT meta category, keeping only SpendingHabitDto entries, and
     * returns the three with the largest amounts. With amounts 500, 300, 200 and 100, the 100 is
     * dropped. Fewer than three habits are returned as they are, and an empty list leads to the
     * Empty habits state.
     */
    private fun buildHabitsList(
        data: SpendingOverviewDto,
    ): List<SpendingHabitDto> {
        val habits = mutableListOf<SpendingHabitDto>()
        data.metaCategories?.filter { it.moneyOutIndicator == SpendingMoneyOutIndicator.OUT }?.forEach {
            habits.addAll(
                it.habits.filterIsInstance<SpendingHabitDto>(),
            )
        }
        habits.sortByDescending { it.amount.amount }
        return habits.take(3)
    }

    /**
     * Returns a spacer followed by the tag entry; onClick is the navigation lambda from
     * buildOverviewList.
     */
    private fun getTagOverviewItem(
        tagState: ViewTagState.Entry,
        onClick: () -> Unit,
    ): List<Any> {
        return listOf(
            Spacer(R.dimen.spacing_medium, SpacerStyle.DEFAULT),
            EpoxyCompose(
                "tag_entry",
                listOf(tagState),
                content = {
                    TagOverviewEntry(tagState, onClick)
                },
            ),
        )
    }

    /**
     * A null overview gives an empty list. Otherwise the sections are added in a fixed order:
     * category bubbles and top categories, tag entry, budgets, habits, money in/out. The tag and
     * budget parts use itemsState and liveState as they stand at this moment.
     */
    private fun buildOverviewList(
        spendingOverview: SpendingOverviewDto?,
        loadingState: LoadingState = LoadingState.IDLE,
    ): List<Any> = buildList {
        if (spendingOverview != null) {
            addAll(
                getCategorisationItems(
                    spendingOverview,
                    loadingState,
                    spendingOverview,
                )
            )
            val tagState = getItemsState().value
            if (featureTogglingService.getValue(TagOverviewToggle) && tagState is ViewTagState.Entry) {
                addAll(
                    getTagOverviewItem(tagState) {
                        viewModelScope.launch {
                            channel.send(ViewEvent.NavigateToTagOverview)
                        }
                    }
                )
            }
            if (featureTogglingService.getValue(BudgetOverviewToggle)) {
                val budgetItems = getBudgetItems()
                if (budgetItems != null) {
                    addAll(budgetItems)
                }
            }
            // Habits have no toggle and always appear when an overview is present.
            add(getHabitsItem(spendingOverview))
            if (featureTogglingService.getValue(MoneyInOutToggle)) {
                addAll(getMoneyInOutItems(spendingOverview))
            }
        }
    }

    /**
     * The branches are checked in order. An OPTED_IN or NO_ACTION overview with no outgoing money
     * still builds the full list, with the bubbles in FAILED state, even when its meta categories
     * are empty. Only OPTED_OUT with no meta categories shows the error message. A null overview
     * fails both tests, since its status is null, and ends as Success with an empty list.
     */
    private fun onSpendingOverviewLoaded(spendingOverview: SpendingOverviewDto?) {
        val isOptedInOrNoAction = spendingOverview?.status == SpendingStatus.NO_ACTION ||
            spendingOverview?.status == SpendingStatus.OPTED_IN
        when {
            sumOut(spendingOverview) == 0.0 && isOptedInOrNoAction -> {
                val items = buildOverviewList(spendingOverview, LoadingState.FAILED)
                viewState.update { ViewState.Success(items) }
            }

            spendingOverview?.metaCategories.isNullOrEmpty() && spendingOverview?.status == SpendingStatus.OPTED_OUT -> {
                val items = listOf(
                    MessageWithIcon(
                        null,
                        applicationContextService.getString(R.string.spending_overview_opted_out_message),
                        R.drawable.ic_error,
                        null,
                    ),
                )
                viewState.update { ViewState.Error(items) }
            }

            else -> {
                val items = buildOverviewList(spendingOverview)
                viewState.update { ViewState.Success(items) }
            }
        }
    }

    /**
     * Adds the absolute values of the OUT meta category amounts, so -200 and 300 give 500. A null
     * overview or a null list gives 0.0.
     */
    private fun sumOut(spendingOverViewDto: SpendingOverviewDto?): Double {
        var sum = 0.0
        spendingOverViewDto?.metaCategories?.filter { it.moneyOutIndicator == SpendingMoneyOutIndicator.OUT }?.forEach {
            sum += abs(it.money.amount.toDouble())
        }
        return sum
    }

    /**
     * Bubble graph in LOADING state with no categories, used as the first placeholder item.
     */
    private fun loadingBubble() = RalneZo(emptyList(), LoadingState.LOADING)

    /**
     * Evaluated at each budget list build: a reference to onAddBudgetClicked when AddBudgetToggle
     * is on, null otherwise.
     */
    private fun clickHandler(): (() -> Unit)? = if (featureTogglingService.getValue(AddBudgetToggle)) {
        ::onAddBudgetClicked
    } else {
        null
    }

    private fun onAddBudgetClicked() {
        viewModelScope.launch {
            channel.send(ViewEvent.NavigateToAddBudget)
        }
    }

    /**
     * Maps the habit's meta category to one of three events; a habit with any other code sends
     * nothing.
     */
    private fun onHabitClicked(habit: SpendingHabitDto) {
        val event = when (habit.metaCategoryCode) {
            MetaCategoryCode.SPENDING -> ViewEvent.NavigateToHabitSpending(
                habit.metaCategoryCode,
                habit.mainCategoryCode,
                habit.mainCategoryName,
            )

            MetaCategoryCode.FIXED -> ViewEvent.NavigateToHabitFixed(
                habit.metaCategoryCode,
                habit.mainCategoryCode,
                habit.mainCategoryName,
            )

            MetaCategoryCode.SAVINGS -> ViewEvent.NavigateToHabitSavings(
                habit.metaCategoryCode,
                habit.mainCategoryCode,
                habit.mainCategoryName,
            )

            else -> null
        }
        if (event != null) {
            viewModelScope.launch(dispatcherIo) {
                channel.send(event)
            }
        }
    }

    /**
     * The message is the format string filled with the budget name, and it is sent through the
     * same channel as navigation events.
     */
    fun showBudgetNameSnackBar(budgetName: String) {
        val message = applicationContextService.getFormattedString(R.string.budget_snackbar_name_format, budgetName)
        val snackBarData = SnackBarData(message = message)
        viewModelScope.launch {
            channel.send(ViewEvent.ShowSnackBar(snackBarData))
        }
    }

    fun showBudgetSnackBar() {
        val message = applicationContextService.getString(R.string.budget_snackbar_message)
        val snackBarData = SnackBarData(message = message)
        viewModelScope.launch {
            channel.send(ViewEvent.ShowSnackBar(snackBarData))
        }
    }

    fun clearOverviewCache() {
        spendingRepository.clearCache()
    }

    /**
     * Makes the same repository call as clearOverviewCache, so calling either one has the same
     * effect.
     */
    fun clearPeriodsCache() {
        spendingRepository.clearCache()
    }

    /**
     * Collects the overview flow on dispatcherIo and passes each Resource to a new
     * OverviewStateCollector on the main dispatcher. The repository flow is cast unchecked to
     * Flow<Resource<*>>.
     */
    fun loadSpendingOverview(fromDate: String?, toDate: String?, clientTimeZone: String?) {
        viewModelScope.launch(dispatcherIo) {
            (spendingRepository.getSpendingOverview(fromDate, toDate) as Flow<Resource<*>>).collect { launch(kotlinx.coroutines.Dispatchers.Main) { OverviewStateCollector(this@SpendingOverviewViewModel).emit(it) } }
        }
    }

    /**
     * asLiveData collects the timeline flow on dispatcherIo, and only while the returned LiveData
     * is observed.
     */
    fun getSpendingPeriods(forceUpdate: Boolean, clientTimeZone: String? = null) =
        (spendingRepository.getSpendingTimeline(forceUpdate, clientTimeZone) as Flow<Resource<List<SpendingTimeSegmentDto>>>).asLiveData(dispatcherIo)

    /**
     * Clears the repository cache and forces a budget reload; it does not itself request the
     * overview, the timeline or the tags.
     */
    fun refresh() {
        clearOverviewCache()
        clearPeriodsCache()
        loadBudgetsState(true)
    }

    /**
     * Builds the loading list: an empty LOADING bubble graph, a habits header titled from the
     * current periodLabel, and one placeholder with the loading text. Each call makes a new list.
     */
    fun createLoadingItems(): List<Any> {
        val items = mutableListOf<Any>()
        items.add(loadingBubble())
        val loadingText = applicationContextService.getString(R.string.spending_overview_loading_text)
        items.addAll(
            listOf(
                SectionHeader(habitsTitle(), false, false),
                PlaceholderGroupItem(listOf(PlaceholderItem(1, text = loadingText))),
            )
        )
        return items
    }

    /**
     * Starts budget and tag loading, each only when its toggle is on. Budgets are loaded here with
     * forceRefresh false.
     */
    fun loadBudgetsAndTags() {
        if (featureTogglingService.getValue(BudgetOverviewToggle)) {
            loadBudgetsState()
        }
        if (featureTogglingService.getValue(TagOverviewToggle)) {
            loadCountState()
        }
    }

    /**
     * Rebuilds the items from the cached overview so that new budget, tag, meta or period values
     * take effect. Before any applyOverview it does nothing.
     */
    fun reloadSpendingOverview() {
        spendingOverview?.let { onSpendingOverviewLoaded(it) }
    }

    // The screen's other shape: the fragment and this package's collectors reach the view model
    // through these members, which lead into the list building above.
    val stringLookup: ResourceProvider get() = applicationContextService
    val workContext: CoroutineDispatcher get() = dispatcherIo
    /**
     * Carries navigation events that have no ViewEvent counterpart; it is buffered like the event
     * channel.
     */
    val navigationJob = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * Merges events sent straight to navigationJob with ViewEvents mapped by toNavigationEvent.
     * Because events reads the shared channel, a ViewEvent taken here is not seen by getEvent
     * collectors.
     */
    val navigationEvents: Flow<NavigationEvent> = merge(navigationJob.receiveAsFlow(), events.mapNotNull { it.toNavigationEvent() })
    /**
     * Exposes the writable state flow itself, not a read-only view.
     */
    val overviewStateFlow: MutableStateFlow<ViewState> get() = viewState
    /**
     * A getter, so every read builds a fresh loading list.
     */
    val loadingItems: List<Any> get() = createLoadingItems()
    /**
     * Alias for selectedTimeSegmentIndex; reads and writes both go to that field.
     */
    var selectedTabPosition: Int?
        get() = selectedTimeSegmentIndex
        set(value) { selectedTimeSegmentIndex = value }
    /**
     * Every value set here is copied into liveState. Loaded with at least one budget becomes
     * Success; anything else, including Empty, null and Loaded with an empty list, becomes Empty.
     * LiveData delivers posted values through setValue on the main thread, so values given to
     * postValue are copied too. The copy does not rebuild the overview list.
     */
    val budgetsLiveData = object : MutableLiveData<BudgetState>() {
        override fun setValue(value: BudgetState?) {
            super.setValue(value)
            liveState.value = if (value is BudgetState.Loaded && value.budgets.isNotEmpty()) BudgetsState.Success(value.budgets) else BudgetsState.Empty
        }
    }
    val budgetState: LiveData<BudgetState> get() = budgetsLiveData
    /**
     * Starts as TagIdle. The constructor stores that value without calling setValue, so itemsState
     * stays Empty until a value is set. TagLoaded becomes an Entry with count as its description;
     * any other value resets itemsState to Empty.
     */
    val tagOverviewLiveData = object : MutableLiveData<TagOverviewState>(TagOverviewState.TagIdle) {
        override fun setValue(value: TagOverviewState?) {
            super.setValue(value)
            itemsState.value = if (value is TagOverviewState.TagLoaded) ViewTagState.Entry(value.title, value.count) else ViewTagState.Empty
        }
    }
    /**
     * asFlow observes tagOverviewLiveData while the flow is collected.
     */
    val tagOverviewState: Flow<TagOverviewState> get() = tagOverviewLiveData.asFlow()

    /**
     * Returns the items of whatever state is current. The when covers all three ViewState types,
     * so a list is always returned.
     */
    fun getCurrentItems(): List<Any> = when (val state = viewState.value) {
        is ViewState.Error -> state.items
        is ViewState.Loading -> state.items
        is ViewState.Success -> state.items
    }

    /**
     * Caches the overview before building, so later calls to reloadSpendingOverview reuse it.
     */
    fun applyOverview(overview: SpendingOverviewDto) {
        spendingOverview = overview
        onSpendingOverviewLoaded(overview)
    }

    // The habits are part of the list that applyOverview builds.
    fun applyHabits(overview: SpendingOverviewDto) = Unit

    fun openHabit(dto: SpendingHabitDto) = onHabitClicked(dto)

    /**
     * An empty selectedTimeZone is sent as null.
     */
    fun getSpendingTimeSegments(forceRefresh: Boolean) = getSpendingPeriods(forceRefresh, selectedTimeZone.ifEmpty { null })

    /**
     * Only stores the meta; onTransactionMetaLoaded then rebuilds the list with its count.
     */
    fun updateTransactionMeta(meta: SpendingTransactionMetaDto?) {
        transactionMeta = meta
    }

    fun onTransactionMetaLoaded() = reloadSpendingOverview()

    fun onRefreshSignal() = refresh()

    fun onPullToRefresh() = refresh()

    /**
     * Only stores the label; it reaches the screen at the next list build.
     */
    fun updateSelectedTabTitle(title: String) {
        periodLabel = title
    }

    fun updateSelectedPeriodStart(start: String?) = Unit

    /**
     * Only stores the type, which buildUncategorised and timeBalanceText read at the next build.
     */
    fun updateSelectedPeriodType(type: SpendingTimePeriodType?) {
        timePeriodType = type
    }

    fun fetchOverview(label: String, fromDate: String?, toDate: String?) =
        loadSpendingOverview(fromDate, toDate, selectedTimeZone.ifEmpty { null })

    fun initialize() = loadBudgetsAndTags()

    /**
     * Shows the snackbar with the budget name, then forces a budget reload.
     */
    fun onBudgetCreated(budgetName: String) {
        showBudgetNameSnackBar(budgetName)
        loadBudgetsState(true)
    }

    fun onBudgetDeleted() = loadBudgetsState(true)

    /**
     * Every ViewEvent has a non-null mapping, so mapNotNull drops none of them. The bubble event
     * keeps only the code and name and sends a zero PointF; the tapped CategoryItem is not passed
     * on. NavigateToBudgetList and NavigateToBudgetOverview lead to the same NavigationEvent.
     */
    private fun ViewEvent.toNavigationEvent(): NavigationEvent? = when (this) {
        is ViewEvent.NavigateToBubbleDetails -> NavigationEvent.NavigateToBubbleDetails(PointF(), metaCategoryCode, metaCategoryName)
        is ViewEvent.NavigateToHabitSpending -> NavigationEvent.NavigateToHabitSpending(metaCategoryCode, mainCategoryCode, mainCategoryName)
        is ViewEvent.NavigateToHabitFixed -> NavigationEvent.NavigateToHabitFixed(metaCategoryCode, mainCategoryCode, mainCategoryName)
        is ViewEvent.NavigateToHabitSavings -> NavigationEvent.NavigateToHabitSavings(metaCategoryCode, mainCategoryCode, mainCategoryName)
        is ViewEvent.NavigateToBudgetDetails -> NavigationEvent.NavigateToBudgetDetails(budgetDto)
        ViewEvent.NavigateToBudgetOverview, ViewEvent.NavigateToBudgetList -> NavigationEvent.NavigateToBudgetOverview
        is ViewEvent.ShowSnackBar -> NavigationEvent.ShowSnackBar(snackBarData)
        ViewEvent.NavigateToUncategorised -> NavigationEvent.NavigateToUncategorised
        ViewEvent.NavigateToTagOverview -> NavigationEvent.NavigateToTagOverview
        ViewEvent.NavigateToAddBudget -> NavigationEvent.NavigateToAddBudget
    }

    /**
     * Set through budgetsLiveData, whose setter turns it into BudgetsState.
     */
    sealed class BudgetState {
        object Empty : BudgetState()

        class Loaded(val budgets: List<BudgetDto>) : BudgetState()
    }

    /**
     * Set through tagOverviewLiveData. count may be null and becomes the tag entry's description.
     */
    sealed class TagOverviewState {
        object TagIdle : TagOverviewState()

        class TagLoaded(val title: String, val count: String?) : TagOverviewState()
    }

    /**
     * NavigateToSpendingOverview, NavigateToBudgetHelp, NavigateToHabitsList and NavigateBack are
     * never produced by toNavigationEvent, so they can only arrive through navigationJob.
     */
    sealed class NavigationEvent {
        object NavigateToSpendingOverview : NavigationEvent()
        object NavigateToBudgetHelp : NavigationEvent()
        object NavigateToBudgetOverview : NavigationEvent()
        object NavigateToHabitsList : NavigationEvent()
        object NavigateBack : NavigationEvent()
        object NavigateToUncategorised : NavigationEvent()
        object NavigateToTagOverview : NavigationEvent()
        object NavigateToAddBudget : NavigationEvent()
        data class NavigateToBubbleDetails(val position: PointF, val code: MetaCategoryCode, val title: String) : NavigationEvent()
        data class NavigateToHabitSpending(val code: MetaCategoryCode, val mainCode: MainCategoryCode, val title: String) : NavigationEvent()
        data class NavigateToHabitFixed(val code: MetaCategoryCode, val mainCode: MainCategoryCode, val title: String) : NavigationEvent()
        data class NavigateToHabitSavings(val code: MetaCategoryCode, val mainCode: MainCategoryCode, val title: String) : NavigationEvent()
        data class NavigateToBudgetDetails(val budget: BudgetDto) : NavigationEvent()
        data class ShowSnackBar(val popup: SnackBarData) : NavigationEvent()
    }

    /**
     * Read by getBudgetItems. When set through budgetsLiveData, Success always carries at least
     * one budget.
     */
    sealed class BudgetsState {
        object Empty : BudgetsState()

        class Success(val budgets: List<BudgetDto>) : BudgetsState()
    }

    /**
     * One-shot events sent on the buffered channel by click handlers and the snackbar methods.
     */
    sealed class ViewEvent {
        object NavigateToAddBudget : ViewEvent()

        data class NavigateToBubbleDetails(
            val bubble: CategoryItem,
            val metaCategoryCode: MetaCategoryCode,
            val metaCategoryName: String,
        ) : ViewEvent()

        data class NavigateToBudgetDetails(
            val budgetDto: BudgetDto,
        ) : ViewEvent()

        object NavigateToBudgetList : ViewEvent()

        object NavigateToBudgetOverview : ViewEvent()

        data class NavigateToHabitFixed(
            val metaCategoryCode: MetaCategoryCode,
            val mainCategoryCode: MainCategoryCode,
            val mainCategoryName: String,
        ) : ViewEvent()

        data class NavigateToHabitSavings(
            val metaCategoryCode: MetaCategoryCode,
            val mainCategoryCode: MainCategoryCode,
            val mainCategoryName: String,
        ) : ViewEvent()

        data class NavigateToHabitSpending(
            val metaCategoryCode: MetaCategoryCode,
            val mainCategoryCode: MainCategoryCode,
            val mainCategoryName: String,
        ) : ViewEvent()

        object NavigateToTagOverview : ViewEvent()

        object NavigateToUncategorised : ViewEvent()

        data class ShowSnackBar(
            val snackBarData: SnackBarData,
        ) : ViewEvent()
    }

    /**
     * Each state carries its full item list, which getCurrentItems returns whatever the state.
     */
    sealed class ViewState {
        data class Error(val items: List<Any>) : ViewState()

        data class Loading(val items: List<Any>) : ViewState()

        data class Success(val items: List<Any>) : ViewState()
    }

    /**
     * Empty hides the tag section; Entry shows it when TagOverviewToggle is on.
     */
    sealed class ViewTagState {
        object Empty : ViewTagState()

        class Entry(val title: String, val description: String?) : ViewTagState()
    }
}
