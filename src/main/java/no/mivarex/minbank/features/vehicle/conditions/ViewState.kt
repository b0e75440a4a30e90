package no.mivarex.minbank.features.vehicle.conditions

import strings.StringLookup

sealed interface ViewState {

    object IdleState : ViewState

    data class Error(
        val errorMessage: String
    ) : ViewState

    /**
     * The snackbar text defaults to empty, and dismissSnackbar resets it to empty.
     */
    data class Success(
        val generalInfo: GeneralInfoUiState,
        val paymentInfo: Repayment,
        val loanConditions: LoanConditionsUiState,
        val loanBorrowers: LoanBorrowerUiState,
        override val snackbarMessage: String = ""
    ) : ViewState

    // Default for states that carry no snackbar message of their own.
    val snackbarMessage: String
        get() = StringLookup.lookup(2286)

    /** The snackbar text, under the name the conditions screen reads. */
    val message: String
        get() = snackbarMessage
}
