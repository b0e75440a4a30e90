package no.mivarex.minbank.features.realestate.mortgagecalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import java.math.BigDecimal

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.BigDecimalUtils
import no.mivarex.minbank.common.util.formatWithoutDecimals

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

import app.card.epoxy.Chip
import app.card.epoxy.HorizontalChipGroup

import app.constants.IntConstants
import app.items.TextInputItem
import resources.StringKeys
import app.resources.ResourceProvider

class MortgageCalculatorSelectionViewModel(
    applicationContextService: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val contextService: ResourceProvider = applicationContextService
    private val state = MortgageCalculatorSelectionDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private var defaultAmount = state.selectedParameter
    private val selectionOptions = state.parameters.toList()
    private val resultState = MutableStateFlow(emptyList<Any>())
    private val toggleState = MutableLiveData<Boolean>()

    private var selectedAmount = defaultAmount

    private fun getCalculatorType() = state.inputId
    /**
     * Throws when parameters is empty; both bounds need at least one option.
     */
    private fun findMinimumAmount() = selectionOptions.minByOrNull { it.value }!!
    private fun findMaximumAmount() = selectionOptions.maxByOrNull { it.value }!!
    private fun isIncomeCalculator() = getCalculatorType() == "CALCULATOR_IC_INCOME"
    private fun isBelowMinimumIncome(selection: MoneyDto) = isIncomeCalculator() && selection.value < findMinimumAmount().value

    private fun applyToggleState(newState: Boolean) {
        // The value is posted only when it changes, but the result is rebuilt every time so chip
        // selection and input stay in step.
        if (toggleState.value != newState) {
            toggleState.postValue(newState)
        }

        refreshResult()
    }

    private fun buildSelectionItems(selectionParameters: List<MoneyDto>): HorizontalChipGroup {
        val adjustedParameters = selectionParameters.toMutableList()
        if (isIncomeCalculator()) {
            adjustedParameters.add(0, MoneyDto("NOK", BigDecimal.valueOf(-1L))) // place for virtual minimum income option
        }

        val chips = adjustedParameters.mapIndexed { index, parameter ->
            Chip(
                title = formatOptionLabel(parameter),
                isChecked = selectedAmount?.value == parameter.value,
                actionHint = parameter.formatWithoutDecimals(null),
                checkedChangeListener = {
                    if (it) {
                        // Reads from adjustedParameters, so index 0 is the -1 entry in the income
                        // calculator.
                        defaultAmount = adjustedParameters[index]
                        selectedAmount = getDefaultAmount()!!
                        applyToggleState(false) // Force switch toggle to be OFF
                    }
                }
            )
        }
        return HorizontalChipGroup(
            model = chips,
            singleSelection = true,
            removeLastMargin = true,
            scrollPosition = 0
        )
    }

    private fun formatOptionLabel(element: MoneyDto): String {
        // The inserted -1 entry, or any option below the smallest configured amount, is labelled
        // with that minimum amount instead of its own value.
        return if (isBelowMinimumIncome(element)) {
            contextService.getFormattedString(StringKeys.minimumIncomeLabel, (findMinimumAmount().formatWithoutDecimals(null)))
        } else {
            element.formatWithoutDecimals(null)
        }
    }

    private fun buildInputFields(): List<Any> {
        // The negative minimum-income entry is shown as 0 in the input field, not as -1.
        val updatedSelection = if (selectedAmount?.value?.let { it < BigDecimal.ZERO } == true) MoneyDto("NOK", BigDecimal.ZERO) else selectedAmount
        return listOf(
            TextInputItem(
                id = contextService.getString(StringKeys.inputAmountTitleLabel),
                text = updatedSelection?.formatWithoutDecimals(null).orEmpty(),
                type = 5,
                currency = "NOK",
                inputErrorText = if (toggleState.value == true) contextService.getFormattedString(StringKeys.hintMinimumAmount, (findMaximumAmount().formatWithoutDecimals(null))) else null,
                textChangeListenerCallback = { value, _ ->
                    if (value.isNotEmpty()) {
                        val entered = value.toBigDecimal()
                        // defaultAmount takes the value rounded to a multiple of 50 000, while
                        // selectedAmount keeps the exact entry.
                        val rounded = BigDecimalUtils.roundToMultiple(entered, BigDecimal(50_000))

                        // A negative selection (the virtual minimum option) is kept while typing
                        if (selectedAmount == null || selectedAmount!!.value >= BigDecimal.ZERO) {
                            selectedAmount = MoneyDto("NOK", entered)
                            defaultAmount = MoneyDto("NOK", rounded)
                        }

                        // The toggle turns on when the entry exceeds the largest option, which
                        // makes the input show the hint error.
                        applyToggleState(selectedAmount?.value?.let { it > findMaximumAmount().value } == true)
                    }
                },
                backgroundAttrRes = IntConstants.inputBackground
            )
        )
    }

    fun refreshResult() {
        // The input field always comes first, then the chip group. Chips are rebuilt so their
        // selected state follows selectedAmount.
        resultState.value = buildInputFields() + buildSelectionItems(selectionOptions)
    }

    fun getToggleState(): LiveData<Boolean> = toggleState
    fun getDefaultAmount() = defaultAmount
    fun getResultState(): Flow<List<Any>> = resultState
}
