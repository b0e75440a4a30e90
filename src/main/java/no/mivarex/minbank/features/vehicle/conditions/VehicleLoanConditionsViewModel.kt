/*
 * Loads the details of one vehicle loan and turns them into display state for the conditions
 * screen. loadConditions reads the contract number from the SavedStateHandle and collects the data
 * source's Resource flow on the IO dispatcher. Each emission goes to StatusHandler, which writes
 * Success, Error or IdleState into one StateFlow. buildSuccessState and its helpers format the
 * details as text through the resource provider and the formatting utilities. Retry requests go
 * out as one-shot events over a Channel, and dismissSnackbar clears the Success message in place.
 */
package no.mivarex.minbank.features.vehicle.conditions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ErrorMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto
import no.mivarex.minbank.models.dto.VehicleType
import app.payments.entry.PaymentsEntryPoint
import res.PluralConstants
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import status.Resource
import vehicles.VehicleDataSource
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class VehicleLoanConditionsViewModel(
    private val vehicleRepository: VehicleDataSource,
    private val applicationContextService: ResourceProvider,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    sealed interface UiEvent {
        object RetryEvent : UiEvent
    }

    /**
     * This is a rendezvous channel. trySend in retry succeeds only while a collector of getEvents
     * is waiting, so a retry sent with no collector is dropped, and each event reaches just one
     * collector.
     */
    private val events = Channel<UiEvent>()

    private val state = MutableStateFlow<ViewState>(ViewState.IdleState)
    fun getUiState(): StateFlow<ViewState> = state

    private fun readArgs(): VehicleLoanConditionsFragmentArgs =
        VehicleLoanConditionsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Each call starts a new collection without cancelling earlier ones, so repeated calls can run
     * side by side, and whichever update is applied last is what the state holds. readArgs throws
     * if the contract number is missing.
     */
    fun loadConditions() {
        viewModelScope.launch(dispatcherIO) {
            vehicleRepository
                .getVehicleLoanDetails(readArgs().contractNumber, false)
                .collect(
                    StatusHandler(this@VehicleLoanConditionsViewModel)
                )
        }
    }

    /**
     * Only Success carries its own message, so Idle and Error states are returned unchanged.
     */
    fun dismissSnackbar() {
        state.update {
            if (it is ViewState.Success) it.copy(snackbarMessage = "") else it
        }
    }

    fun retry() {
        events.trySend(UiEvent.RetryEvent)
    }

    fun getEvents(): Flow<UiEvent> = events.receiveAsFlow()

    private fun buildSuccessState(details: VehicleLoanDetailsDto): ViewState.Success {
        // A null or blank co-borrower name counts as absent, and then both co-borrower fields are
        // null. Otherwise the third field is the text before the first space: "A B" gives "A", and
        // a name with a leading space gives an empty string.
        val hasCoBorrower = !details.coBorrowerName.isNullOrBlank()
        // The repayment date text uses only the day of month of nextDueDate. The last conditions
        // flag is true when the payments config reports itself disabled.
        return ViewState.Success(
            generalInfo = GeneralInfoUiState(
                null,
                AccountNumberMasker.INSTANCE.formatAccountNumber(details.contractNumber),
            ),
            paymentInfo = Repayment(
                monthlyRepaymentDate = applicationContextService.getFormattedString(SlotConstants.repaymentDay, details.nextDueDate.dayOfMonth),
                repaymentAccount = AccountNumberMasker.INSTANCE.formatAccountNumber(details.downPaymentAccountNumber),
                kid = details.kid
            ),
            loanConditions = LoanConditionsUiState(
                vehicleTypeLabel(details.vehicleType),
                CurrencyFormatter.formatPercent(details.nominalInterestRate.toString()),
                formatLoanAge(details.lastDueDate),
                DateUtils.INSTANCE.formatDate(details.lastDueDate),
                MoneyFormatting.formatMoneyWithDefaultLocale(details.financedAmount),
                !mobilebankConfig.getConfig().isEnabled()
            ),
            loanBorrowers = LoanBorrowerUiState(
                details.borrowerName,
                if (hasCoBorrower) details.coBorrowerName else null,
                if (hasCoBorrower)
                    details.coBorrowerName.orEmpty().split(" ").first() else null
            )
        )
    }

    /**
     * Only BIL, MC and BAT are mapped to a label, and any other type yields null.
     */
    private fun vehicleTypeLabel(vehicleType: VehicleType): String? {
        val resId = when (vehicleType) {
            VehicleType.BIL -> SlotConstants.vehicleTypeCar
            VehicleType.MC -> SlotConstants.vehicleTypeMotorcycle
            VehicleType.BAT -> SlotConstants.vehicleTypeBoat
            else -> null
        }
        return resId?.let(applicationContextService::getString2)
    }

    /**
     * Formats the time from today until lastDueDate as whole years plus the remaining whole
     * months. For example, with 29 whole months ahead, years is 2 and months is 29 - 24 = 5, and
     * the two plural strings are joined by a space. It returns null when the month remainder is
     * negative: three months past gives years 0 and months -3.
     */
    private fun formatLoanAge(lastDueDate: LocalDate): String? {
        val today = DateUtils.INSTANCE.todayDate()
        val years = ChronoUnit.YEARS.between(today, lastDueDate).toInt()
        val months = (ChronoUnit.MONTHS.between(today, lastDueDate) - years * 12).toInt()
        if (months < 0) return null
        return "${applicationContextService.getQuantityString2(PluralConstants.years, years, years)} ${applicationContextService.getQuantityString2(PluralConstants.months, months, months)}"
    }

    /**
     * Collects the data source's flow on dispatcherIO. Each MutableStateFlow.update is applied
     * atomically.
     */
    private class StatusHandler(private val viewModel: VehicleLoanConditionsViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // This cast is unchecked. A null payload, even on SUCCESS, leads to the same
                    // Error message that ERROR builds.
                    val details = value.data as VehicleLoanDetailsDto?
                    viewModel.state.update {
                        details?.let(viewModel::buildSuccessState)
                            ?: ViewState.Error(
                                viewModel.applicationContextService.getFormattedString(
                                    SlotConstants.errorMessage, ErrorMessages.formatErrorFromModelWithService(value, viewModel.applicationContextService, false)
                                )
                            )
                    }
                }
                Status.ERROR -> {
                    viewModel.state.update {
                        ViewState.Error(viewModel.applicationContextService.getFormattedString(SlotConstants.errorMessage, ErrorMessages.formatErrorFromModelWithService(value, viewModel.applicationContextService, false)))
                    }
                }
                else -> {
                    // Any other status sets the state back to IdleState.
                    viewModel.state.update { ViewState.IdleState }
                }
            }
        }
    }
}
