package no.mivarex.minbank.features.savings.funds

import no.mivarex.minbank.models.dto.SavingFundsDto

/** The states of the saving funds screen, as [SavingFundsViewModel] emits them and [SavingFundsFragment] shows them. */
sealed class SavingFundsState {
    object Loading : SavingFundsState()

    data class Funds(val dto: SavingFundsDto) : SavingFundsState()

    data class Error(val message: String) : SavingFundsState()
}
