/*
 * Turns the stream of one agreement's letter from WellaRelLetterService into a single CostsState,
 * which the screen reads through getStateFlow. Construction reads agreementId from the
 * SavedStateHandle and immediately starts collecting in viewModelScope, and each emitted resource
 * replaces the current state. Letters with data go through buildViewState, which formats the low
 * and high scenario costs and rates with the ResourceProvider. A null letter, an error or absent
 * rates all produce a CostsFailedState built from the same three error strings.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsFailedState
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsFetchedState
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsIdle
import no.mivarex.minbank.models.aws.QualificationLoanType
import no.mivarex.minbank.models.dto.WellaRelLetterDto
import wellarel.WellaRelLetterService
import resources.Strings
import app.resources.ResourceProvider
import app.util.ErrorMessages

class WellaRelCostsViewModel(
    private val qualificationsRepository: WellaRelLetterService,
    private val applicationContextService: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts idle so collectors have a value before the first emission.
     */
    private val state = MutableStateFlow<CostsState>(CostsIdle.INSTANCE)

    /**
     * Throws IllegalArgumentException during construction if agreementId is missing or null, so
     * this ViewModel never exists without an id.
     */
    private val fragmentArgs = WellaRelCostsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val agreementId = fragmentArgs.agreementId

    /**
     * Kotlin runs initializers in textual order, and this init block sits after state and
     * agreementId. Moving it above them would start collection before those fields are set.
     */
    init {
        observeLetter()
    }

    private fun observeLetter() {
        viewModelScope.launch {
            // Every emission overwrites state.value, so the latest resource status always wins.
            // Collection ends only when the flow completes or viewModelScope is cancelled.
            qualificationsRepository.observeLetter(agreementId).collect { resource ->
                state.value = when (resource.status) {
                    Status.SUCCESS,
                    Status.PARTIAL_SUCCESS -> {
                        // PARTIAL_SUCCESS is treated like SUCCESS: any non-null data is shown, and
                        // null data falls back to the generic failure state.
                        val letter = resource.data
                        if (letter != null) {
                            buildViewState(letter)
                        } else {
                            CostsFailedState(
                                applicationContextService.getString(Strings.costsErrorTitle),
                                applicationContextService.getString(Strings.costsErrorDescription),
                                applicationContextService.getString(Strings.costsErrorButton)
                            )
                        }
                    }

                    Status.ERROR -> {
                        // Only this branch appends detail from
                        // ErrorMessages.formatErrorWithService to the description, and no
                        // separator is added here.
                        CostsFailedState(
                            applicationContextService.getString(Strings.costsErrorTitle),
                            applicationContextService.getString(Strings.costsErrorDescription) + ErrorMessages.formatErrorWithService(
                                resource,
                                applicationContextService
                            ),
                            applicationContextService.getString(Strings.costsErrorButton)
                        )
                    }

                    Status.LOADING -> {
                        // A loading emission that follows a result replaces that result with
                        // CostsIdle.
                        CostsIdle.INSTANCE
                    }
                }
            }
        }
    }

    fun getStateFlow(): StateFlow<CostsState> = state.asStateFlow()

    /**
     * Calls observeLetter again, which launches another collection in viewModelScope.
     */
    fun refresh() {
        observeLetter()
    }

    /** Written from its caller (the fragment: the error poster's retry button): fetches the letter again. */
    fun onRetryClick() = refresh()

    /**
     * The rate string goes into the Strings.interestRateFormat template as received; nothing here
     * parses it as a number.
     */
    fun formatRate(interestRate: String) : String {
        return applicationContextService.getString(Strings.interestRateFormat, interestRate)
    }

    /**
     * Only ANNUITY gets a label. Any other type, or null, yields null, which is passed into
     * CostsFetchedState as it is.
     */
    fun loanTypeLabel(loanType: QualificationLoanType?): String? {
        return when (loanType) {
            QualificationLoanType.ANNUITY -> applicationContextService.getString(Strings.annuityLoanLabel)
            else -> null
        }
    }

    private fun buildViewState(letterDto: WellaRelLetterDto): CostsState {
        // Rates count only when hasMonthlyCost is true and both the low and high scenarios are
        // present. For example, hasMonthlyCost true with interestRateHigh null gives the failure
        // state, not a half-filled screen.
        val hasRates = letterDto.hasMonthlyCost &&
                letterDto.interestRateLow != null &&
                letterDto.interestRateHigh != null

        return if (hasRates) {
            // The null checks in hasRates are what make these two !! assertions hold.
            val low = letterDto.interestRateLow!!
            val high = letterDto.interestRateHigh!!
            // Both scenarios use identical formatting arguments, so the low and high costs display
            // alike.
            val lowMonthlyCost = MoneyFormatting.formatMoneyDefaults(low.monthlyCost, null, false, 2, null)
            val highMonthlyCost = MoneyFormatting.formatMoneyDefaults(high.monthlyCost, null, false, 2, null)
            // Arguments are positional: the description and label first, then the low cost,
            // effective rate and nominal rate, then the same three for the high scenario.
            CostsFetchedState(
                describeLoan(letterDto),
                loanTypeLabel(letterDto.loanType),
                lowMonthlyCost,
                formatRate(low.effectiveInterestRate),
                formatRate(low.nominalInterestRate),
                highMonthlyCost,
                formatRate(high.effectiveInterestRate),
                formatRate(high.nominalInterestRate)
            )

        } else {
            // Missing rates reuse the same three strings as a null letter, without the service
            // error detail.
            CostsFailedState(
                applicationContextService.getString(Strings.costsErrorTitle),
                applicationContextService.getString(Strings.costsErrorDescription),
                applicationContextService.getString(Strings.costsErrorButton)
            )
        }
    }

    /**
     * Returns null unless loanTerm is set and the type is ANNUITY. For example, a loanTerm of 25
     * with ANNUITY fills Strings.annuityLoanTerm with 25.
     */
    fun describeLoan(letterDto: WellaRelLetterDto): String? {
        val loanTerm = letterDto.loanTerm ?: return null

        return when (letterDto.loanType) {
            QualificationLoanType.ANNUITY -> applicationContextService.getString(Strings.annuityLoanTerm, loanTerm)
            else -> null
        }
    }
}
