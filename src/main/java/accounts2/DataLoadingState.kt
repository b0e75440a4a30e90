package accounts2

import no.mivarex.minbank.features.accounts.LoadingState

/**
 * One flag per source, so each can load independently. All start IDLE.
 */
data class DataLoadingState(
    var internalAccount : LoadingState = LoadingState.IDLE,
    var externalAccount : LoadingState = LoadingState.IDLE,
    var externalAccountProviders : LoadingState = LoadingState.IDLE,
    var internalBalance: LoadingState = LoadingState.IDLE,
    var externalBalance: LoadingState = LoadingState.IDLE
) {
    /** Written from its caller (the account list's placeholders): the internal accounts' loading state. */
    val state: LoadingState get() = internalAccount
}
