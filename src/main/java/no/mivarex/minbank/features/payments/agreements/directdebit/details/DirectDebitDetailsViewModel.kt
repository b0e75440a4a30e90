/*
 * Loads a direct debit agreement and the user's accounts together, exposes the combined result as
 * UI state and sends one-off navigation events. On creation it reads objectId from the saved state
 * and starts a collection on the IO dispatcher that lasts as long as the view model. Each emission
 * recomputes the state and the cached details. The event methods read those cached details, so an
 * edit request made before the agreement has loaded sends nothing.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details

import accounts.AccountRepository
import app.agreement.api.AgreementApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto
import app.resources.ResourceProvider
import status.Resource
import strings.StringLookup

class DirectDebitDetailsViewModel(
  private val applicationContextService: ResourceProvider,
  private val internalAccountRepository: AccountRepository,
  private val agreementsRepository: AgreementApi,
  private val savedStateHandle: SavedStateHandle,
  private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

  private var _details: DirectDebitDetailsDto? = null

  /**
   * The buffered channel keeps events sent while no one is collecting, and receiveAsFlow hands
   * each event to a single collector.
   */
  private val events: Channel<DetailsNavigation> = Channel(Channel.BUFFERED)

  private val _state = MutableStateFlow(
    UiState(
      AgreementState.AgreementLoading.INSTANCE,
      AccountState.EmptyAccountState.INSTANCE,
    )
  )
  val state: StateFlow<UiState> = _state

  init {
    val args = DirectDebitDetailsFragmentArgs.fromSavedStateHandle(
      savedStateHandle
    )
    loadDetails(args.objectId)
  }

  private fun loadDetails(objectId: String) {
    viewModelScope.launch(dispatcherIo) {
      // combine emits only after both flows have produced a value, then reruns transform whenever
      // either flow emits again.
      combine(
        agreementsRepository.getAccountAgreements(objectId),
        internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>,
        transform = { detailsResult, accountsResult ->
          // Attach the account whose number matches the agreement's debit account
          details = detailsResult.mapDto()?.copy(
            debitAccountDto = accountsResult.mapDto()
              ?.find { it.accountNumber == (detailsResult.mapDto()?.debitAccountNumber ?: StringLookup.a(10756)) }
          )
          UiState(
            DetailsMapper.toAgreementState(detailsResult, applicationContextService),
            DetailsMapper.toAccountState(
              accountsResult, applicationContextService,
              this@DirectDebitDetailsViewModel.details?.debitAccountDto
            ),
          )
        })
        .collect { newState ->
          _state.update { newState }
        }
    }
  }

  fun onRefresh() {
    viewModelScope.launch {
      // trySend does not suspend; if the buffer is full, the event is dropped without an error.
      events.trySend(
        DetailsNavigation.NavigateBack.INSTANCE,
      )
    }
  }

  fun publishDetails() {
    viewModelScope.launch {
      // Nothing is sent while details is null, which happens before the first combined emission or
      // when the agreement result maps to null.
      details?.let { events.trySend(DetailsNavigation.NavigateToEditPage(it)) }
    }
  }

  /**
   * The combine transform writes this on the IO dispatcher, and publishDetails reads it on the
   * main dispatcher.
   */
  var details: DirectDebitDetailsDto?
    set(value) {
      _details = value
    }
    get() = _details

  fun getEvents(): Flow<DetailsNavigation> = events.receiveAsFlow()
}
