/*
 * Loads one vehicle loan's details and turns each repository emission into a
 * VehicleLoanDetailsState published through uiState. The account number comes from the saved
 * navigation arguments at construction. load and refresh start collection on the I/O dispatcher,
 * and each emitted Resource is mapped by its status to Loading, Error, or a Success built from the
 * DTO. One-off navigation and dismiss events travel separately over an unbuffered channel read as
 * actionFlow, so they are never replayed the way state is.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.flags.FeatureFlags
import app.payments.entry.PaymentsEntryPoint
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.util.ErrorMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.vehicle.loan.details.HeroSectionState.IdleState
import no.mivarex.minbank.features.vehicle.loan.details.HeroSectionState.LoanProgress
import no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsState.Error
import no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsState.Loading
import no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsState.Success
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto
import vehicles.VehicleDataSource
import status.Resource

class VehicleLoanDetailsViewModel(
    private val vehicleRepository: VehicleDataSource,
    private val featureTogglingService: ItemStateStore,
    private val applicationContextService: ResourceProvider,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
  /**
   * Read eagerly, so a missing or null loanAccountNumber throws while the ViewModel is being
   * created.
   */
  private val args =
      VehicleLoanDetailsFragmentArgs.fromSavedStateHandle(
          savedStateHandle
      )

  private val _state = MutableStateFlow<VehicleLoanDetailsState>(
      Loading()
  )
  /**
   * Rendezvous channel: trySend succeeds only while a collector is suspended receiving, and
   * receiveAsFlow hands each action to a single collector.
   */
  private val _actions = Channel<Action>()

  //region State Mappers
  private fun isFeatureEnabled(): Boolean = featureTogglingService
      .load(FeatureFlags.VEHICLE_LOAN_TOOLBAR_ICON)

  /**
   * Assembles the loaded screen from the DTO; the registration number falls back to empty only for
   * the title, while the vehicle summary receives it unchanged.
   */
  private fun buildSuccessState(loanInfo: VehicleLoanDetailsDto): Success {
    val toolbarTitle = applicationContextService.getFormattedString(
        SlotConstants.vehicleLoanTitle,
        loanInfo.registrationNumber.orEmpty()
    )

    val vehicleSummary = VehicleSummary(
        loanInfo.vehicleDescription,
        loanInfo.registrationNumber,
        VehicleTypeIcons.getVehicleIconRes(loanInfo.vehicleType)
    )

    val generalSection = GeneralInfoSectionState(
        rate = CurrencyFormatter.formatPercent("${loanInfo.nominalInterestRate}"),
        dueDate = DateUtils.INSTANCE.formatDate(loanInfo.nextDueDate),
        amount = loanInfo.installmentAmount
    )
    val sbankenInfoCardVisible = mobilebankConfig.settings.isEnabled

    val heroData = buildHeroBalance(loanInfo)

    // The outstanding redemption amount is shown negated, e.g. 150000 becomes -150000, while the
    // financed amount stays positive.
    val heroUiState = IdleState(
        loanInfo.redemptionAmount.copy(
            value = loanInfo.redemptionAmount.value.negate()
        ),
        loanInfo.financedAmount,
        heroData
    )
    return Success(
        toolbarTitle = toolbarTitle,
        toolbarIconVisible = isFeatureEnabled(),
        vehicleValueCardUIState = vehicleSummary,
        generalInfoSectionUIState = generalSection,
        sbankenInfoCardVisible = sbankenInfoCardVisible,
        heroSectionUIState = heroUiState
    )
  }

  /**
   * Progress is the repaid amount out of the financed amount, both converted with toInt: financed
   * 200000 and redemption 150000 give LoanProgress(50000, 200000).
   */
  private fun buildHeroBalance(loanInfo: VehicleLoanDetailsDto): LoanProgress {
    val repaid = loanInfo.financedAmount.value.subtract(loanInfo.redemptionAmount.value)
    return LoanProgress(
        repaid.toInt(),
        loanInfo.financedAmount.value.toInt()
    )
  }
  //endregion

  //region Data Loading
  private fun loadDetails(
      isRefresh: Boolean
  ) {
    // Each call launches its own collection in viewModelScope and does not cancel earlier ones, so
    // a refresh while a load is still collecting leaves both writing to the state.
    viewModelScope.launch(dispatcherIo) {

      (vehicleRepository.getVehicleLoanDetails(
          args.loanAccountNumber,
          isRefresh
      ) as Flow<Resource<VehicleLoanDetailsDto>>).collect { resource ->
        _state.update {
          // The previous state is ignored and each emission replaces it entirely, so a LOADING
          // emission after a Success clears the shown content.
          when (resource.status) {
            Status.LOADING -> Loading(isFeatureEnabled())
            // The message is the fixed load-error text with the formatted resource error appended;
            // isRefresh is passed through to that formatter.
            Status.ERROR -> Error(
                toolbarIconVisible = isFeatureEnabled(),
                errorMessage = applicationContextService.getString2(
                    SlotConstants.loadErrorMessage
                ) +
                    ErrorMessages.formatErrorFromModelWithService(resource,
                        applicationContextService,
                        isRefresh)
            )

            // A success status with null data becomes an Error rather than an empty Success.
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> resource.data?.let(::buildSuccessState) ?: Error(
                toolbarIconVisible = isFeatureEnabled(),
                errorMessage = applicationContextService.getString2(
                    SlotConstants.loadErrorMessage
                ) +
                    ErrorMessages.formatErrorFromModelWithService(resource,
                        applicationContextService, isRefresh)
            )
          }
        }
      }
    }
  }
  //endregion

  //region Events I/O
  val actionFlow: Flow<Action>
    get() = _actions.receiveAsFlow()
  val uiState: StateFlow<VehicleLoanDetailsState>
    get() = _state.asStateFlow()

  fun load() {
    loadDetails(isRefresh = false)
  }

  fun onDismissClicked() {
    _actions.trySend(Action.Dismiss)
  }

  fun onConditionsClicked() {
    _actions.trySend(Action.NavigateVehicleLoanConditions(args.loanAccountNumber))
  }

  fun onVehicleValueClicked(registrationNumber: String) {
    _actions.trySend(Action.NavigateVehicleValue(registrationNumber))
  }

  fun refresh() {
    loadDetails(isRefresh = true)
  }

  /**
   * Only an Error holds its own snackbar message, so the other states are returned unchanged.
   */
  fun clearSnackbar() {
    _state.update {
      when (it) {
        is Loading -> it
        is Success -> it
        is Error -> it.copy(snackbarMessage = "")
      }
    }
  }
  //endregion

  sealed interface Action {
    data class NavigateVehicleLoanConditions(val loanAccountNumber: String) : Action

    data class NavigateVehicleValue(val registrationNumber: String) : Action

    object Dismiss : Action
  }
}
