/*
 * Runs one picker sheet in the budget creation flow. The sheet shows one of three screens: a
 * category list that drills down into subcategories, a frequency list, or an amount text field.
 * initialize stores the option and selection arguments and opens the first screen whose options
 * are present, checking categories, then frequencies, then the amount flag. Each screen is emitted
 * as a list of item models into a state flow that the view observes. Choosing an item, or
 * submitting a valid amount, sends a one-shot event through a buffered channel; the event carries
 * the chosen value plus a bundle key and a notify key for the parent.
 */
package no.mivarex.minbank.features.spending.budget.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.ui.CategorySelection
import app.constants.IntConstants
import app.card.epoxy.EpoxyMoney
import app.card.epoxy.SelectionWithIcon
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import cards.formatAmount
import app.items.SectionHeader
import app.items.TextInputItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.epoxy.models.SimpleText
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.spending.budget.BudgetFrequencyText
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetMetaCategory
import no.mivarex.minbank.models.aws.Category
import no.mivarex.minbank.models.aws.SubCategory
import no.mivarex.minbank.models.dto.mainCategoryToNameResId
import app.resources.ResourceProvider
import no.mivarex.minbank.R
import java.math.BigDecimal

/**
 * View model for selecting budget properties such as frequency, amount, and categories.
 */
class BudgetChooseViewModel(private val applicationContextService: ResourceProvider) : ViewModel() {

    /**
     * A null value means no category screen is offered, and refreshCategories then does nothing.
     */
    private var categoryOptions: List<BudgetMetaCategory>? = null
    private var frequencyOptions: List<BudgetFrequency>? = null
    /**
     * The preselected frequency, amount and category below are used only to mark rows as selected
     * and to prefill the amount field.
     */
    private var selectedFrequency: BudgetFrequency? = null
    private var selectedAmount: MoneyDto? = null
    private var selectedSubCategory: CategorySelection? = null
    /**
     * Amounts equal to this limit pass validation, because the check uses a strict greater-than.
     */
    private val maxAmount = BigDecimal(10_000_000)

    /**
     * This stays an empty list until initialize emits a screen.
     */
    private val viewState = MutableStateFlow(ViewItemsDto(items = emptyList()))

    /**
     * receiveAsFlow delivers each event to only one collector and only once. The buffer keeps a
     * send from suspending while nothing is collecting.
     */
    private val events = Channel<ViewEvent>(Channel.BUFFERED)
    val eventFlow: Flow<ViewEvent> = events.receiveAsFlow()

    /**
     * This is updated only by the text change listener. If the user never edits the prefilled
     * field, it stays empty, and pressing done then sends NoOp.
     */
    private var amountInput: String = ""

    companion object

    fun initialize(
        options: BudgetCreateOptionArgs,
        selections: BudgetCreateSelectionArgs,
    ) {
        categoryOptions = options.categories
        frequencyOptions = options.frequencies
        selectedSubCategory = selections.category
        selectedFrequency = selections.frequency
        selectedAmount = selections.amount

        // If every option is null and showAmountInput is false, no branch runs and the view keeps
        // its empty item list.
        when {
            categoryOptions != null -> buildCategoryItems(categoryOptions!!)
            frequencyOptions != null -> buildFrequencyItems(frequencyOptions!!)
            options.showAmountInput -> showAmountInput()
        }
    }

    /**
     * Re-emits the top-level category list, replacing a subcategory screen that is currently
     * shown.
     */
    fun refreshCategories() {
        categoryOptions?.let { buildCategoryItems(it) }
    }

    fun observeViewState(): StateFlow<ViewItemsDto> = viewState.asStateFlow()

    /**
     * Submits the last typed text, the same path the keyboard done action takes.
     */
    fun onDoneClicked() {
        submitAmount(amountInput)
    }

    /**
     * Blank text sends NoOp, valid text sends the amount to the parent, and anything else redraws
     * the field with an error. For example, "500" yields NOK 500, while "12000000" and "abc" both
     * produce the maximum-amount message.
     */
    private fun submitAmount(newValue: String) {
        val validationError = validateAmount(newValue)

        when {
            newValue.isBlank() -> {
                viewModelScope.launch { events.send(ViewEvent.NoOp) }
            }
            validationError == null -> {
                // Reaching this branch means the text parsed as a BigDecimal no greater than
                // maxAmount, so the constructor gets parseable text. The currency is fixed to NOK.
                val amount = MoneyDto("NOK", BigDecimal(newValue))
                viewModelScope.launch {
                    events.send(
                        ViewEvent.NotifyParentAndDismiss(
                            dto = BudgetCreateSelectionArgs(amount = amount),
                            bundleKey = "amountSelected",
                            notifyKey = "AMOUNT_SELECTED"
                        )
                    )
                }
            }
            else -> showAmountInput(invalidMessage = validationError)
        }
    }

    /**
     * Sends the chosen frequency under its own bundle and notify keys.
     */
    private fun selectFrequency(frequency: BudgetFrequency) {
        viewModelScope.launch {
            events.send(
                ViewEvent.NotifyParentAndDismiss(
                    dto = BudgetCreateSelectionArgs(frequency = frequency),
                    bundleKey = "frequencySelected",
                    notifyKey = "FREQUENCY_SELECTED"
                )
            )
        }
    }

    /**
     * Uses the same keys as selectCategory. The parent tells the two apart only by whether the
     * CategorySelection holds a subcategory or a main category.
     */
    private fun selectSubCategory(selectedSubCategory: SubCategory) {
        viewModelScope.launch {
            events.send(
                ViewEvent.NotifyParentAndDismiss(
                    dto = BudgetCreateSelectionArgs(category = CategorySelection(subCategory = selectedSubCategory)),
                    bundleKey = "categorySelected",
                    notifyKey = "CATEGORY_SELECTED"
                )
            )
        }
    }

    /**
     * Returns an error message or null. Blank text counts as valid here because the caller handles
     * it separately. Text that does not parse gets the same maximum-amount message as a value that
     * is too large.
     */
    private fun validateAmount(amount: String): String? =
        if (!amount.isBlank() && (amount.toBigDecimalOrNull()?.let { it > maxAmount } ?: true)) {
            applicationContextService.getFormattedString(
                R.string.frequency_picker_max_amount_error,
                EpoxyMoney("NOK", maxAmount).formatAmount(showDecimals = false)
            )
        } else {
            null
        }

    /**
     * Selects a whole main category without a subcategory.
     */
    private fun selectCategory(selectedCategory: Category) {
        viewModelScope.launch {
            events.send(
                ViewEvent.NotifyParentAndDismiss(
                    dto = BudgetCreateSelectionArgs(category = CategorySelection(selectedCategory)),
                    bundleKey = "categorySelected",
                    notifyKey = "CATEGORY_SELECTED"
                )
            )
        }
    }

    /**
     * Builds a drill-down screen. Its first row stands for the whole main category and selects it.
     * That row is marked when the current selection's category equals this one, and each
     * subcategory row follows it.
     */
    private fun showSubCategories(category: Category) {
        val backButton = SelectionWithIcon(
            identifier = category.code.name,
            title = category.name,
            description = applicationContextService.getFormattedString(
                R.string.budget_frequency_picker_back_label,
                category.name
            ),
            iconRes = mainCategoryToNameResId(category.code),
            iconTint = IntConstants.categoryIconTint,
            selected = category == selectedSubCategory?.category,
            onSelectItem = { _, _, _ -> selectCategory(category) }
        )

        // A subcategory row is marked selected when it equals the preselected subcategory.
        val models = category.subCategories.map { subCategory ->
            SelectionWithIcon(
                identifier = subCategory.categoryCode,
                title = subCategory.name,
                description = subCategory.name,
                selected = subCategory == selectedSubCategory?.subCategory,
                onSelectItem = { _, _, _ -> selectSubCategory(subCategory) }
            )
        }
        // showBackButton lets the view offer a way back to the top-level list, for example through
        // refreshCategories.
        viewModelScope.launch {
            viewState.emit(
                ViewItemsDto(
                    items = listOf(backButton) + models,
                    showBackButton = true
                )
            )
        }
    }

    /**
     * The field's text is taken from selectedAmount, not from amountInput. When an error redraw
     * happens, the field shows the preselected value rather than what was typed.
     */
    private fun showAmountInput(invalidMessage: String? = null) {
        val textField = TextInputItem(
            text = selectedAmount?.value?.toString() ?: "",
            placeholderText = CurrencyFormatter.formatCurrency(1000, "NOK", includingDecimals = false),
            type = 5,
            currency = "NOK",
            inputErrorText = invalidMessage,
            imeActionDoneCallback = { newValue -> submitAmount(newValue) },
            textChangeListenerCallback = { newValue, _ -> amountInput = newValue },
            backgroundAttrRes = IntConstants.amountInputBackground
        )
        viewModelScope.launch {
            viewState.emit(
                ViewItemsDto(
                    items = listOf(textField),
                    showDoneButton = true,
                    doneButtonText = applicationContextService.getString2(R.string.budget_frequency_picker_done_button)
                )
            )
        }
    }

    /**
     * Builds one row per frequency, using the short label as both the title and the description.
     */
    private fun buildFrequencyItems(frequencies: List<BudgetFrequency>) {
        val models = frequencies.map { frequency ->
            val label = BudgetFrequencyText.INSTANCE.frequencyShortLabel(frequency, applicationContextService)
            SelectionWithIcon(
                identifier = frequency.name,
                title = label,
                description = label,
                selected = frequency == selectedFrequency,
                onSelectItem = { _, _, _ -> selectFrequency(frequency) }
            )
        }
        viewModelScope.launch {
            viewState.emit(ViewItemsDto(items = models))
        }
    }

    /**
     * For each meta category, adds a header and then one row per main category. Tapping a row only
     * switches to the subcategory screen and sends no event.
     */
    private fun buildCategoryItems(categories: List<BudgetMetaCategory>) {
        val models = buildList {
            categories.forEach { metaCategory ->
                add(SectionHeader(metaCategory.name, showTopSeparator = false, showBottomSeparator = false))
                addAll(
                    metaCategory.mainCategories.map { category ->
                        SimpleText(
                            titleText = category.name,
                            icon = mainCategoryToNameResId(category.code),
                            onClickListener = { showSubCategories(category) }
                        )
                    }
                )
            }
        }
        viewModelScope.launch {
            viewState.emit(ViewItemsDto(items = models))
        }
    }

    /**
     * NoOp is sent only when blank text is submitted. NotifyParentAndDismiss carries the selection
     * along with the keys the parent listens for.
     */
    sealed class ViewEvent {
        object NoOp : ViewEvent()
        data class NotifyParentAndDismiss(
            val dto: BudgetCreateSelectionArgs,
            val bundleKey: String,
            val notifyKey: String,
        ) : ViewEvent()
    }

    /**
     * The flags tell the view whether to show the back and done buttons. doneButtonText is filled
     * in only for the amount screen.
     */
    data class ViewItemsDto(
        val items: List<CarouselDefaults>,
        val showBackButton: Boolean = false,
        val showDoneButton: Boolean = false,
        val doneButtonText: String = "",
    )
}
