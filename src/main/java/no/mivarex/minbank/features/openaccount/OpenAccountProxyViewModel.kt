/*
 * Loads the accounts once on creation and turns the result into sheet state. It then turns a
 * redirect target into a one-shot navigation event. The redirect target and account identifier
 * come from the SavedStateHandle. The fetch runs on the injected dispatcher and writes sheetState,
 * which callers read through sheetStateFlow. navigate is separate from the fetch, so a caller
 * hands the Success fields back in to get an event on eventFlow.
 */
package no.mivarex.minbank.features.openaccount

import accounts.AccountRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.balances.BalanceRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.AccountDto
import kotlinx.coroutines.flow.Flow
import status.Resource
import app.auth.redirect.RedirectLinkArgs

/**
 * Proxy ViewModel that refreshes the accounts, resolves the new and the primary account
 * and emits the navigation event for the requested redirect target.
 */

class OpenAccountProxyViewModel(
    private val internalAccountRepository: AccountRepository,
    private val balanceRepository: BalanceRepositoryContract,
    private val dispatcherIo: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as Idle and stays Idle until the first SUCCESS, PARTIAL_SUCCESS or ERROR emission,
     * and each later emission overwrites it.
     */
    private val sheetState = MutableStateFlow<SheetState>(
        SheetState.Idle
    )

    /**
     * A default Channel has no buffer, so each send in navigate suspends until a collector of
     * eventFlow takes the event. Unlike state, events are delivered once and not replayed.
     */
    private val eventChannel = Channel<NavigationEvent>()


    sealed interface NavigationEvent {
        data class OpenAccountDetails(val accountIdentifier: String) : NavigationEvent
        // Both accounts are nullable because either lookup in the fetch may find no match.
        data class TransferSavings(val accountDto: PaymentAccountDto?, val primaryPaymentAccountDto: PaymentAccountDto?) :
            NavigationEvent
        object Skip : NavigationEvent
    }

    /**
     * receiveAsFlow reads the single channel, so with several collectors each event reaches only
     * one of them.
     */
    val eventFlow get() = eventChannel.receiveAsFlow()

    sealed interface SheetState {
        object Idle : SheetState

        data class Success(
            val redirectTo: String,
            val newAccountDto: PaymentAccountDto?,
            val primaryAccountDto: PaymentAccountDto?
        ) :
            SheetState
        object Error : SheetState
    }

    val sheetStateFlow: StateFlow<SheetState> get() = sheetState

    init {
        val args = RedirectLinkArgs.fromSavedStateHandle(savedStateHandle)
        // The balance cache is cleared on the calling thread before the coroutine is launched.
        val doFetchAccounts: (String, String) -> Unit = { redirectTo, accountIdentifier ->
            balanceRepository.clearCache()
            viewModelScope.launch(dispatcherIo) {
                // Collection handles every emission of the flow in turn, so each status emitted
                // updates the state.
                @Suppress("UNCHECKED_CAST")
                (internalAccountRepository.getAccounts(true) as Flow<Resource<List<AccountDto>>>).collect { response ->
                    when (response.status) {
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            // Matches on the identifier from the args. For example, with
                            // identifier "123" and no such account in the list, newAccount is
                            // null. Both lookups give null when data is null.
                            val newAccount = response.data?.firstOrNull { it.accountIdentifier == accountIdentifier }
                            // Comparing with == true also skips accounts whose isPrimary is null.
                            val primaryAccount = response.data?.firstOrNull { it.isPrimary == true }

                            val newPaymentAccount = PaymentAccountDto.Factory.fromAccount(newAccount)
                            val primaryPaymentAccount = PaymentAccountDto.Factory.fromAccount(primaryAccount)
                            // PARTIAL_SUCCESS is handled the same way as SUCCESS, so a partial
                            // list can still produce a Success that holds null accounts.
                            sheetState.value = SheetState.Success(
                                redirectTo, newPaymentAccount, primaryPaymentAccount
                            )
                        }

                        // An error that arrives after a success replaces the Success state.
                        Status.ERROR -> sheetState.value = SheetState.Error
                        else -> {
                            // Other statuses leave the state unchanged
                        }
                    }
                }
            }
        }

        doFetchAccounts(args.redirectTo,args.accountIdentifier)
    }

    fun navigate(redirectTo: String, newPaymentAccount: PaymentAccountDto?, primaryPaymentAccount: PaymentAccountDto?) {
        // Launches on viewModelScope, so a send that is still suspended is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // Matches only the three fixed strings; for any other redirectTo nothing is sent and
            // the coroutine just ends.
            when (redirectTo) {
                "AccountDetails" -> {
                    // A null new account gives an empty identifier instead of skipping the event.
                    eventChannel.send(
                        NavigationEvent.OpenAccountDetails(newPaymentAccount?.accountIdentifier ?: "")
                    )
                }

                "TransferSavings" -> {
                    eventChannel.send(
                        NavigationEvent.TransferSavings(newPaymentAccount, primaryPaymentAccount)
                    )
                }

                "Skip" -> {
                    eventChannel.send(
                        NavigationEvent.Skip
                    )
                }
            }
        }
    }
}
