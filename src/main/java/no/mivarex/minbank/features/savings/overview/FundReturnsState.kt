package no.mivarex.minbank.features.savings.overview

/**
 * State of the fund returns section of the savings overview, as SavingsOverviewMapper.toState
 * builds it from the fund returns resource and SavingsOverviewScreen renders it.
 */
sealed interface FundReturnsState {
    data object Empty : FundReturnsState

    data object Loading : FundReturnsState

    data class Success(val returns: List<WeeklyReturns>) : FundReturnsState

    data class Failure(val error: String) : FundReturnsState
}
