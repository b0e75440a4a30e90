/*
 * Shows one budget as a list of carousel rows on stateFlow and sends one-off screen events through
 * a buffered channel exposed as eventFlow. loadBudget must run first: the delete and amount-edit
 * paths return early while no budget is stored. Deleting runs from showDeleteDialog, whose
 * positive callback calls refreshBudget to delete the budget remotely. Editing runs from the
 * amount row's bottom-sheet event and then updateAmount, which merges the server result into the
 * stored budget through applyEdit, re-renders, caches the budget and reports the new amount.
 */
package no.mivarex.minbank.features.spending.budget.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.Separator
import app.card.epoxy.Spacer
import cards.formatAmount
import no.mivarex.minbank.R as DesignR
import ui.popup.DialogConfig
import ui.popup.TextParcel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.spending.budget.BudgetFrequencyText
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateOptionArgs
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateSelectionArgs
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.BudgetEditedDto
import no.mivarex.minbank.models.dto.toEpoxyMoney
import no.mivarex.minbank.util.popup.DialogData
import no.mivarex.minbank.util.popup.SnackBarData
import app.budget.api.BudgetFlowApi
import no.mivarex.minbank.R
import app.epoxy.models.SimpleText
import app.resources.ResourceProvider
import status.Resource

/**
 * Shows, edits and deletes a budget on the details screen.
 */
class BudgetDetailsViewModel(
    private val applicationContextService: ResourceProvider,
    private val budgetRepository: BudgetFlowApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val cache: CacheService
) : ViewModel() {

    /**
     * Set once by loadBudget and then replaced only by applyEdit, so it holds the latest edited
     * amounts.
     */
    private var budget: BudgetDto? = null

    /**
     * Starts empty, so observers see no rows until renderBudget emits.
     */
    private val stateChannel = MutableStateFlow<List<CarouselDefaults>>(emptyList())
    /**
     * BUFFERED lets send queue events while no collector is active instead of suspending straight
     * away.
     */
    private val uiEventChannel: Channel<UiEvent> = Channel(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to a single collector, and each event is consumed once, so
     * events are not replayed to a later collector.
     */
    val eventFlow = uiEventChannel.receiveAsFlow()
    val stateFlow: StateFlow<List<CarouselDefaults>>
        get() = stateChannel.asStateFlow()

    /**
     * Screen-level events carried on eventFlow, as opposed to the row list carried on stateFlow.
     */
    sealed class UiEvent {
        object Completed : UiEvent()

        internal data class ShowSnackBar(val snackBarData: SnackBarData) : UiEvent()

        // positiveCallBack carries the action to run when the positive button is chosen.
        data class ShowDialog(val dialogData: DialogData, val positiveCallBack: DialogConfig) : UiEvent()

        data class ShowChooseAmountBottomSheet(
            val createOptions: BudgetCreateOptionArgs,
            val createSelections: BudgetCreateSelectionArgs,
            val title: String
        ) : UiEvent()
    }

    /**
     * Builds and emits a dialog event for deleting the budget.
     */
    fun showDeleteDialog() {
        val title = applicationContextService.getString(R.string.budget_details_delete_popup_title)
        val message = applicationContextService.getString(R.string.budget_details_delete_popup_message)
        val dialogModel = DialogData(
            title = title,
            message = message,
            cancellable = true,
            positiveButton = TextParcel(applicationContextService.getString(R.string.common_popup_button_positive_delete)),
            negativeButton = TextParcel(applicationContextService.getString(R.string.common_popup_button_negative_cancel))
        )
        // Confirming the dialog calls refreshBudget, which runs the delete request.
        val positiveCallback = DialogConfig({
            refreshBudget()
        })

        // Sending from a coroutine lets a full buffer suspend instead of blocking the caller.
        viewModelScope.launch {
            uiEventChannel.send(UiEvent.ShowDialog(dialogModel, positiveCallback))
        }
    }

    /**
     * Deletes the selected budget and emits completion or snack bar events.
     */
    private fun refreshBudget() {
        // Without a loaded budget there is no id to delete, so nothing is sent.
        val currentBudget = budget ?: return

        viewModelScope.launch(dispatcherIo) {
            // Each status the flow emits is handled in turn, so one call can yield several events.
            budgetRepository.deleteBudgetFlow(currentBudget.budgetId).collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val snackBarData = SnackBarData(
                            message = applicationContextService.getString(R.string.budget_info_delete_success)
                        )
                        uiEventChannel.send(
                            UiEvent.ShowSnackBar(snackBarData = snackBarData)
                        )
                        cache.hasBudget(currentBudget.budgetId)
                        cache.clearVehicleLoan()
                        // Completed is sent after the success snack bar, so both reach the
                        // collector in that order.
                        uiEventChannel.send(UiEvent.Completed)
                    }

                    // Both outcomes show the same failure message, and the budget stays stored.
                    Status.PARTIAL_SUCCESS, Status.ERROR -> {
                        val snackBarData = SnackBarData(
                            message = applicationContextService.getString(R.string.budget_info_delete_fail)
                        )
                        uiEventChannel.send(
                            UiEvent.ShowSnackBar(
                                snackBarData = snackBarData
                            )
                        )
                    }

                    else -> { /* no op */
                    }
                }
            }
        }
    }

    /**
     * Stores the current budget and emits its details state.
     */
    fun loadBudget(budgetDto: BudgetDto) {
        // Only the first budget passed in is kept; later calls ignore their argument and re-render
        // the stored one, which may already hold edited amounts.
        if (this.budget == null) {
            this.budget = budgetDto
        }
        // The check above guarantees the field is non-null here.
        renderBudget(this.budget!!)
    }

    fun updateAmount(newAmount: MoneyDto) {
        // Without a loaded budget there are no ids to send, so the edit is dropped.
        val currentBudget = budget ?: return

        viewModelScope.launch(dispatcherIo) {
            budgetRepository
                .editBudgetFlow(
                    currentBudget.budgetId,
                    currentBudget.subBudgetId,
                    newAmount
                ).collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // A success without data leaves the screen and the cache unchanged and
                            // shows no snack bar.
                            val editedBudget = resource.data
                            if (editedBudget != null) {
                                applyEdit(editedBudget)
                                // Passes the field rather than editedBudget, so the copy merged by
                                // applyEdit is what gets saved.
                                cacheBudget(budget)
                                showEditedSnackBar(editedBudget)
                            }
                        }

                        // Both statuses show a snack bar built from the resource's error code.
                        Status.ERROR,
                        Status.PARTIAL_SUCCESS -> showStatusPopup(resource)

                        else -> {
                            // no-op
                        }
                    }
                }
        }
    }

    /**
     * Rebuilds every row from the given budget and emits them as one list.
     */
    private fun renderBudget(budget: BudgetDto) {
        val budgetTitle = BudgetViewHelper.createBudgetTitle(
            budgetDto = budget,
            applicationContextService = applicationContextService,
            size = 128,
            iconSize = 30,
            titleTopMargin = R.dimen.budget_title_spacing
        )
        val spacer = Spacer(R.dimen.budget_spacer_height, DesignR.color.background)
        val separator = Separator()
        val frequencyText = BudgetFrequencyText.INSTANCE.frequencyLabel(
            budget.budgetFrequency,
            applicationContextService
        )
        // The right-hand text shows the budget amount formatted without decimals.
        val frequencyRow = SimpleText(
            titleText = frequencyText,
            textRightBody = budget.budgetAmount.toEpoxyMoney().formatAmount(showDecimals = false),
            icon = R.drawable.ic_edit,
            onClickListener = {
                viewModelScope.launch {
                    // The sheet opens with only the amount input and is pre-filled with the amount
                    // of the budget that was rendered.
                    val options = BudgetCreateOptionArgs(
                        showAmountInput = true
                    )
                    val selections = BudgetCreateSelectionArgs(
                        amount = budget.budgetAmount
                    )
                    uiEventChannel.send(
                        UiEvent.ShowChooseAmountBottomSheet(
                            createOptions = options,
                            createSelections = selections,
                            title = frequencyText
                        )
                    )
                }
            }
        )

        // The emitted list has five entries in the order title, spacer, separator, amount row,
        // separator, and the one separator instance fills both separator slots.
        viewModelScope.launch {
            stateChannel.emit(listOf(budgetTitle, spacer, separator, frequencyRow, separator))
        }
    }

    /**
     * Formats the amount returned by the edit call, not the amount that was requested.
     */
    private fun showEditedSnackBar(editedBudget: BudgetEditedDto) {
        val message = applicationContextService.getFormattedString(
            R.string.budget_snack_budget_updated,
            editedBudget.budgetAmount.toEpoxyMoney().formatAmount(showDecimals = false)
        )
        val snackBarData = SnackBarData(message = message)
        viewModelScope.launch {
            uiEventChannel.send(UiEvent.ShowSnackBar(snackBarData = snackBarData))
        }
    }

    private fun showStatusPopup(resource: Resource<*>) {
        // resource.errorCode?.code passes null into the formatted string when the resource has no
        // error code.
        val message = applicationContextService.getFormattedString(R.string.call_center_status_code, resource.errorCode?.code)
        val snackBarData = SnackBarData(message = message)
        viewModelScope.launch {
            uiEventChannel.send(UiEvent.ShowSnackBar(snackBarData = snackBarData))
        }
    }

    /**
     * Skips saving when no budget is stored.
     */
    private fun cacheBudget(budget: BudgetDto?) {
        if (budget != null) {
            cache.saveBudget(budget)
        }
    }

    /**
     * Copies only the amount, spending-status and overspent fields from the edit result; the ids
     * and frequency come from the stored budget.
     */
    private fun applyEdit(editedBudget: BudgetEditedDto) {
        val currentBudget = budget
        // If no budget is stored, the field stays null and the screen is not re-rendered.
        budget = currentBudget?.copy(
            budgetAmount = editedBudget.budgetAmount,
            spentAmount = editedBudget.spentAmount,
            remainingAmount = editedBudget.remainingAmount,
            spendingBasedBudgetSpendingStatus = editedBudget.spendingStatus,
            isBudgetOverSpent = editedBudget.isBudgetOverSpent
        )
        budget?.let { renderBudget(it) }
    }
}
