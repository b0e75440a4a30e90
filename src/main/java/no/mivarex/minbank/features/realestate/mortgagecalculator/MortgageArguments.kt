package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.PurchaseType

/**
 * Written from their callers (MortgageCalculatorViewModel, MortgageCalculatorModels, MortgageCalculatorStates; they
 * stood nowhere): the mortgage calculator's inputs, one set for buying alone (applicant) and one for buying with
 * others (coborrower); the purchase type picks the set in use. The view model keeps them in its SavedStateHandle, so
 * they are Parcelable.
 */
@Parcelize
data class MortgageArguments(
    val purchaseType: PurchaseType,
    val applicant: ApplicantInputs,
    val coborrower: ApplicantInputs,
) : Parcelable {
    /** The inputs of the chosen purchase type. */
    val selectedInputs: ApplicantInputs
        get() = if (purchaseType == PurchaseType.WITH_OTHERS) coborrower else applicant
}

/** One set of inputs: the yearly income and the debt the user picked, and the purchase type they belong to. */
@Parcelize
data class ApplicantInputs(
    val yearlyIncome: MoneyDto?,
    val debt: MoneyDto?,
    val purchaseType: PurchaseType,
) : Parcelable {
    /** The picked (clicked) income and debt, as the input sentence shows them. */
    val clickedIncome: MoneyDto? get() = yearlyIncome
    val clickedDebt: MoneyDto? get() = debt
}
