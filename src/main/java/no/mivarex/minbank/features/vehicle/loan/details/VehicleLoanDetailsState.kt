/*
 * Models the loan details screen as Loading, Error or Success, each giving toolbar icon visibility
 * and a hero section state. Only Success carries loan content, and only Error stores its own
 * snackbar message instead of the shared looked-up default.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import strings.StringLookup

sealed interface VehicleLoanDetailsState {

  val snackbarMessage: String get() = StringLookup.lookup(5091)
  val toolbarTitle: String get() = ""
  val toolbarIconVisible: Boolean
  val heroSectionUIState: HeroSectionState

  data class Loading(
      override val toolbarIconVisible: Boolean = false,
      override val heroSectionUIState: HeroSectionState = HeroSectionState.FinishedState.INSTANCE,
  ) : VehicleLoanDetailsState

  data class Error(
      override val toolbarIconVisible: Boolean,
      val errorMessage: String,
      override val snackbarMessage: String = "",
      override val heroSectionUIState: HeroSectionState.LoadingState = HeroSectionState.LoadingState.INSTANCE,
  ) : VehicleLoanDetailsState

  /**
   * The hero section is narrowed to IdleState here, so a Success always holds the amounts and
   * progress built by the ViewModel.
   */
  data class Success(
      override val toolbarTitle: String,
      val generalInfoSectionUIState: GeneralInfoSectionState,
      val sbankenInfoCardVisible: Boolean,
      val vehicleValueCardUIState: VehicleSummary,
      override val toolbarIconVisible: Boolean,
      override val heroSectionUIState: HeroSectionState.IdleState,
  ) : VehicleLoanDetailsState

}
