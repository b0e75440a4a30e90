/*
 * Turns BudgetDto values into the items shown on the budget screens. These are the cards and the
 * trailing "add new" tile for the overview, the large ring header for a single budget, history
 * rows and loading placeholders. Shared helpers pick the status colour pair, the amount drawn on
 * the ring and the category icon. These keep the overview cards, the header and the history rows
 * consistent. createBudgetItems returns ready Epoxy models, and the other builders return
 * CircularProgressWithText or CircularProgressWithIconSmallModel items. BudgetListController
 * converts those items into models.
 */
package no.mivarex.minbank.features.spending.budget

import app.resources.ResourceProvider
import cards.formatAmount
import app.view.circularprogress.CircularProgressWithIconSmallModel
import app.view.circularprogress.CircularProgressWithText
import com.airbnb.epoxy.EpoxyModel
import app.constants.IntConstants
import java.math.RoundingMode
import java.time.LocalDate
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetSpendingStatus
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.toCategoryIcon
import no.mivarex.minbank.models.dto.toEpoxyMoney
import app.progress.CircularProgressWithIconSmallModel as CircularProgressWithIconSmallModel_
import app.constants2.ApplicationStrings
import app.constants2.AttributeIdsF
import app.constants2.DimenIds
import app.constants2.SlotConstants
import strings.StringLookup
import app.epoxy.text.ImageWithDescriptionSmallModel
import java.time.format.FormatStyle

object BudgetViewHelper {

    // One card per budget, followed by the "add new" item
    fun createBudgetItems(
        budgets: List<BudgetDto>,
        applicationContextService: ResourceProvider,
        onCardClickListener: (BudgetDto) -> Unit,
        onCreateNewClicked: () -> Unit,
        onLongClick: (() -> Unit)?
    ): List<EpoxyModel<*>> {
        // Each card's click lambda captures its own budget, so a tap reports that budget. The same
        // long-click callback is shared by every card.
        val budgetCards: List<EpoxyModel<*>> = budgets.map { budget ->
            createBudgetCard(budget, applicationContextService, { onCardClickListener(budget) }, onLongClick)
        }
        // The tile has a fixed id and is built even when budgets is empty, so an empty list still
        // returns this one tile.
        val addNewModel = ImageWithDescriptionSmallModel()
            .id("item_add_new")
            .description(applicationContextService.getString(SlotConstants.createNewDescription))
            .verticalPadding(DimenIds.verticalPadding)
            .image(AttributeIdsF.createNewImage)
            .clickListener { onCreateNewClicked() }
        // A long-press listener is attached only when a callback is given; with null, the tile
        // reacts to taps only.
        if (onLongClick != null) {
            addNewModel.longClickListener { onLongClick() }
        }
        // Cards keep the input order and the tile always comes last, so three budgets give four
        // models.
        return budgetCards + listOf(addNewModel)
    }

    /**
     * Selects the title, subtitle, icon and right-hand label that createBudgetItem produces.
     */
    enum class BudgetViewType {
        HISTORY, DEFAULT
    }

    /**
     * Returns a (background, progress) colour pair. The when is exhaustive over the three
     * statuses, so adding a status means adding a branch here.
     */
    private fun getStatusColors(budgetDto: BudgetDto): Pair<Int, Int> {
        return when (budgetDto.spendingBasedBudgetSpendingStatus) {
            BudgetSpendingStatus.POSITIVE -> IntConstants.positiveBackground to IntConstants.positiveProgress
            BudgetSpendingStatus.WARNING -> IntConstants.warningBackground to IntConstants.warningProgress
            BudgetSpendingStatus.NEGATIVE -> IntConstants.negativeBackground to IntConstants.negativeProgress
        }
    }

    /**
     * Returns an amount, not a percentage: the absolute remaining amount capped at the budget
     * amount, with any fraction dropped. With a budget of 5000, a remaining amount of -1200 gives
     * 1200 and a remaining amount of 7000 gives 5000. Callers pair this value with a total of
     * budgetAmount, so the ring never draws past full.
     */
    fun getUsedPercent(budgetDto: BudgetDto): Int {
        return minOf(budgetDto.remainingAmount.value.abs(), budgetDto.budgetAmount.value).toInt()
    }

    /**
     * The onCardClick passed from createBudgetItems ignores the budgetId string it receives,
     * because it already captured the whole budget.
     */
    private fun createBudgetCard(
        budgetDto: BudgetDto,
        applicationContextService: ResourceProvider,
        onCardClick: (String) -> Unit,
        onLongClick: (() -> Unit)?
    ): CircularProgressWithIconSmallModel_ {
        // The title is a label built from the frequency and end date, for example the period the
        // budget covers.
        val frequencyDateLabel = BudgetFrequencyText.INSTANCE.frequencyDateLabel(
            budgetDto.budgetFrequency,
            budgetDto.budgetEndDate,
            applicationContextService
        )
        val (backgroundColor, progressColor) = getStatusColors(budgetDto)
        val remainingAmount = budgetDto.remainingAmount.toEpoxyMoney()
        // The remaining amount is shown without decimals.
        val remainingAmountText = remainingAmount.formatAmount(showDecimals = false)

        val usedPercent = getUsedPercent(budgetDto)
        val circularIcon = getCategoryIcon(
            budgetDto.budgetType,
            budgetDto.budgetTypeCode
        )
        // The ring's direction follows isBudgetOverSpent. The icon size is fixed at 21, and the
        // progress animation is turned off for overview cards.
        val model = CircularProgressWithIconSmallModel_()
            .setProgressColorAttrRes(progressColor)
            .setClockwise(budgetDto.isBudgetOverSpent)
            .apply { iconResId = circularIcon }
            .setIconSize(21)
            .apply { onClickListener = { onCardClick(budgetDto.budgetId) } }
            .setBackgroundColorAttrRes(backgroundColor)
            .setRemainingProgress(usedPercent)
            .setProgressAnimationEnabled(false)
            .setTitle(frequencyDateLabel)
            .setTitleStyle(EufemiaTextView.EufemiaTextStyle.CAPTION)
            .setSubTitle(remainingAmountText)
            .setSubTitleStyle(EufemiaTextView.EufemiaTextStyle.SUBHEAD_EMPHASIZED)
            .setProgressAccessibilityText(budgetDto.budgetName)
            .setTitleTopMargin(DimenIds.titleTopMargin)
            .setTotalProgress(budgetDto.budgetAmount.value.toInt())
        // As with the "add new" tile, a long-press listener is attached only when a callback is
        // given.
        if (onLongClick != null) {
            model.onLongClickListener = { onLongClick() }
        }
        // The id is the DTO's hash code as a string, so two DTOs that hash alike share an id, and
        // a change that alters the hash gives the card a new id.
        model.id(budgetDto.hashCode().toString())
        return model
    }

    /**
     * Only main-category budgets get a category icon. The code is matched against MainCategoryCode
     * names ignoring case, an unmatched code uses UNKNOWN's icon, and every other budget type gets
     * the default icon.
     */
    fun getCategoryIcon(
        budgetType: BudgetType,
        budgetTypeCode: String
    ): Int {
        return when (budgetType) {
            BudgetType.BUDGET_MAIN_CATEGORY -> {
                val budgetCode = MainCategoryCode.values().find {
                    it.name.equals(budgetTypeCode, true)
                }
                (budgetCode ?: MainCategoryCode.UNKNOWN).toCategoryIcon()
            }

            else -> AttributeIdsF.defaultType
        }
    }

    /**
     * HISTORY rows get no icon and a percentage label on the right, while DEFAULT rows get the
     * category icon and no right label. A null onCardClick leaves the row with no click listener.
     */
    private fun createBudgetItem(
        budgetDto: BudgetDto,
        applicationContextService: ResourceProvider,
        type: BudgetViewType,
        onCardClick: ((String) -> Unit)?
    ): CircularProgressWithText {
        val title = getTitle(type, budgetDto, applicationContextService)
        val subtitle = getSubtitle(type, budgetDto, applicationContextService)
        val (backgroundColor, progressColor) = getStatusColors(budgetDto)
        val usedPercent = getUsedPercent(budgetDto)
        val circularIcon = if (type == BudgetViewType.DEFAULT) {
            getCategoryIcon(budgetDto.budgetType, budgetDto.budgetTypeCode)
        } else null
        // The percentage is rounded to a whole number half-even, so 42.5 becomes 42 and 43.5
        // becomes 44, and then a looked-up suffix is appended.
        val periodLabel = if (type == BudgetViewType.HISTORY) {
            CurrencyFormatter.percentageOf(
                budgetDto.budgetAmount.value,
                budgetDto.remainingAmount.value
            )
                .setScale(0, RoundingMode.HALF_EVEN)
                .toString() + StringLookup.lookup(13372)
        } else null
        val clickListener: (() -> Unit)? = if (onCardClick != null) {
            { onCardClick(budgetDto.budgetId) }
        } else null
        val remainingAmountText = budgetDto.remainingAmount.toEpoxyMoney().formatAmount(showDecimals = false)
        val budgetAmountText = budgetDto.budgetAmount.toEpoxyMoney().formatAmount(showDecimals = false)

        // The ring is size 64 and shows the remaining amount in its centre text, with the budget
        // total on the right of the description.
        return CircularProgressWithText(
            backgroundColorAttrRes = backgroundColor,
            description = subtitle,
            descriptionRight = budgetAmountText,
            clockwise = budgetDto.isBudgetOverSpent,
            icon = circularIcon,
            loading = false,
            progressColorAttrRes = progressColor,
            titleRight = periodLabel,
            remainingProgress = usedPercent,
            size = 64,
            title = title,
            progressText = remainingAmountText,
            totalProgress = budgetDto.budgetAmount.value.toInt(),
            clickListener = clickListener
        )
    }

    /**
     * Builds the large ring header for one budget: the remaining amount in a large title style and
     * the days left in a footnote style below it.
     */
    fun createBudgetTitle(
        budgetDto: BudgetDto,
        applicationContextService: ResourceProvider,
        size: Int,
        iconSize: Int,
        titleTopMargin: Int
    ): CircularProgressWithIconSmallModel {
        // Because this reads LocalDate.now(), the same budget gives a different day count on a
        // later day.
        val days = DateUtils.INSTANCE.daysBetweenDates(LocalDate.now(), budgetDto.budgetEndDate)
        // days is passed both as the plural quantity and as the format argument, so the word form
        // and the number shown always agree.
        val remainingDaysText =
            applicationContextService.getQuantityString(ApplicationStrings.daysRemainingPlural, days, days)
        val (backgroundColor, progressColor) = getStatusColors(budgetDto)
        val remainingAmount = budgetDto.remainingAmount.toEpoxyMoney()
        val remainingAmountText = remainingAmount.formatAmount(showDecimals = false)
        val usedPercent = getUsedPercent(budgetDto)
        val circularIcon = getCategoryIcon(
            budgetDto.budgetType,
            budgetDto.budgetTypeCode
        )
        return CircularProgressWithIconSmallModel(
            remainingAmountText,
            EufemiaTextView.EufemiaTextStyle.TITLE_LARGE,
            null,
            remainingDaysText,
            EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
            budgetDto.budgetAmount.value.toInt(),
            usedPercent,
            backgroundColor,
            progressColor,
            budgetDto.isBudgetOverSpent,
            circularIcon,
            iconSize,
            true,
            size,
            titleTopMargin,
            null
        )
    }

    /**
     * Returns count identical loading rows with the placeholder colour, empty texts, size 64 and a
     * click that does nothing. A count of zero or less gives an empty list, because the range is
     * then empty.
     */
    @Suppress("MagicNumber")
    fun createPlaceholders(count: Int): List<CircularProgressWithText> =
        (0 until count).map {
            CircularProgressWithText(
                IntConstants.placeholderColor,
                "",
                null,
                true,
                0,
                true,
                IntConstants.placeholderColor,
                null,
                0,
                false,
                64,
                "",
                null,
                0,
                {}
            )
        }

    /**
     * History rows are built without a click listener.
     */
    fun createHistoryItem(budgetDto: BudgetDto, applicationContextService: ResourceProvider) =
        createBudgetItem(budgetDto, applicationContextService, BudgetViewType.HISTORY, null)

    /**
     * Gives the period for a history row. Weekly budgets show the start and end dates in long
     * format joined by " - ", monthly budgets show the end date's month name, and yearly budgets
     * show the end date's year as digits.
     */
    private fun getPeriodLabel(budgetDto: BudgetDto): String =
        when (budgetDto.budgetFrequency) {
            BudgetFrequency.WEEKLY -> {
                val startDate = DateUtils.INSTANCE.formatDate(budgetDto.budgetStartDate, null, FormatStyle.LONG)
                val endDate = DateUtils.INSTANCE.formatDate(budgetDto.budgetEndDate, null, FormatStyle.LONG)
                "$startDate - $endDate"
            }

            BudgetFrequency.MONTHLY -> DateUtils.INSTANCE.formatMonthName(budgetDto.budgetEndDate)
            BudgetFrequency.YEARLY -> budgetDto.budgetEndDate.year.toString()
        }

    /**
     * HISTORY rows all share one fixed title string, while DEFAULT rows use the budget's own name.
     */
    fun getTitle(
        budgetViewType: BudgetViewType,
        budgetDto: BudgetDto,
        applicationContextService: ResourceProvider
    ): String = when (budgetViewType) {
        BudgetViewType.HISTORY ->
            applicationContextService.getString(SlotConstants.historyTitle)

        BudgetViewType.DEFAULT ->
            budgetDto.budgetName
    }

    /**
     * HISTORY rows show the budget's period, while DEFAULT rows show the frequency text.
     */
    fun getSubtitle(
        budgetViewType: BudgetViewType,
        budgetDto: BudgetDto,
        applicationContextService: ResourceProvider
    ): String = when (budgetViewType) {
        BudgetViewType.HISTORY ->
            getPeriodLabel(budgetDto)

        BudgetViewType.DEFAULT -> {
            BudgetFrequencyText.INSTANCE.frequencyLabel(budgetDto.budgetFrequency, applicationContextService)
        }
    }
}
