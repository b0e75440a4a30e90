package app.account.state

import model.BankAddress

/**
 * The bank address found for an IBAN: nothing shown yet (Idle, which the screens also call Hidden,
 * Empty, EmptyState and Initial), the lookup running, its result, or its error.
 */
sealed interface BankAddressState {
    object Idle : BankAddressState

    object Loading : BankAddressState

    data class Loaded(val address: BankAddress) : BankAddressState

    data class Error(val error: String?) : BankAddressState

    companion object {
        val Hidden: BankAddressState get() = Idle
        val Empty: BankAddressState get() = Idle
        val EmptyState: BankAddressState get() = Idle
        val Initial: BankAddressState get() = Idle
    }
}
