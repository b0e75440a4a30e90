/*
 * Loads the user's deposit accounts, then a prediction configuration for those accounts, and turns
 * both into a settings screen state that the UI observes through uiState. Three mutable flows hold
 * the screen state, a bottom-sheet loading flag and an updating flag, and they are combined into
 * one eagerly shared StateFlow. Edits to the account selection, the payday days and the enabled
 * switch change only the in-memory Success state, and each edit is ignored while isUpdating is
 * true. save() validates the selection and posts it on the IO dispatcher. One-off effects such as
 * refresh, dismiss and messages go out through a buffered channel that is read as a flow.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend

import kotlinx.coroutines.flow.receiveAsFlow
import accounts.AccountRepository
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import balance.prediction.RalriNexRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.HeroConfigAccountRequest
import no.mivarex.minbank.models.aws.HeroConfigRequest
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.HeroDto
import status.Resource
import payday.schedule.BottomSheetState
import no.mivarex.minbank.features.settings.frontpage.safetospend.compose.AccountSummary
import payday.schedule.DayOfMonth
import payday.schedule.PaydayPeriod
import payday.schedule.SafeToSpendEvent
import payday.schedule.SafeToSpendMapper
import payday.schedule.SafeToSpendSettingsUiState
import payday.schedule.ScreenState
import phone.ValueHolder
import kotlinx.coroutines.flow.SharingStarted

/**
 * The enabled switch is stored in sharedPreferences under a single key, and accounts and
 * predictions come from the two repositories. Strings for user messages come from
 * applicationContextService.
 */
class SafeToSpendSettingsViewModel(
    private val internalAccountRepository: AccountRepository,
    private val ralriNexRepository: RalriNexRepository,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Starts as Loading. Any ERROR from either repository turns it into Initial, and it becomes
     * Success only after both loads return data.
     */
    private val state: MutableStateFlow<ScreenState> =
        MutableStateFlow(ScreenState.Loading.INSTANCE)

    /**
     * Only feeds the loading flag of BottomSheetState.Success. showLoading and showBottomSheet
     * both set it true, and hideLoading and hideBottomSheet both set it false.
     */
    private val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Set true when the save request emits LOADING and set false on ERROR. While it is true, every
     * edit method leaves state as it is.
     */
    private val isUpdating: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    // The bottom sheet only gets content once the settings have been loaded.
    val uiState: StateFlow<SafeToSpendSettingsUiState> =
        combine(state, isLoading, isUpdating) { state, isLoading, isUpdating ->
            SafeToSpendSettingsUiState(
                isUpdating,
                state,
                if (state is ScreenState.Initial || state is ScreenState.Loading) {
                    BottomSheetState.Hidden.INSTANCE
                } else {
                    val screenState = state as ScreenState.Success
                    // Because isLoading is passed in here, changing only isLoading emits a new
                    // uiState with the same screen state and period.
                    BottomSheetState.Success(
                        screenState.period,
                        isLoading
                    )
                }
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SafeToSpendSettingsUiState(
                false,
                ScreenState.Loading.INSTANCE,
                BottomSheetState.Hidden.INSTANCE
            )
        )

    /**
     * With BUFFERED capacity, send from the launched coroutines returns without waiting for a
     * collector until the buffer fills. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel: Channel<SafeToSpendEvent> = Channel(
        capacity = Channel.BUFFERED
    )
    val eventFlow: Flow<SafeToSpendEvent> = eventChannel.receiveAsFlow()

    init {
        // Loading begins at construction on dispatcherIo, so observers first see the Loading
        // initial value given to stateIn.
        viewModelScope.launch(context = dispatcherIo) {
            loadDepositAccounts()
        }
    }

    /**
     * Each emission of the accounts flow is handled in turn. A SUCCESS or PARTIAL_SUCCESS that
     * carries data starts a nested collection of predictions, and this collector stays suspended
     * until that inner flow completes.
     */
    private suspend fun loadDepositAccounts() {
        (internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>).collect { result ->
            when (result.status) {
                Status.SUCCESS,
                Status.PARTIAL_SUCCESS -> {
                    // A success with null data leaves state unchanged. Of accounts [deposit A,
                    // other B, deposit C], only [A, C] are passed on.
                    result.data?.let { accounts ->
                        val depositAccounts = accounts.filter { account ->
                            account.category == AccountCategory.DEPOSIT
                        }
                        loadBalancePredictions(accounts = depositAccounts)
                    }
                }

                Status.ERROR -> {
                    state.update { ScreenState.Initial.INSTANCE }
                }

                Status.LOADING -> {
                    state.update { ScreenState.Loading.INSTANCE }
                }
            }
        }
    }

    private suspend fun loadBalancePredictions(accounts: List<AccountDto>) {
        (ralriNexRepository.getRalriNexFor(
            false, accounts
        ) as Flow<Resource<HeroDto>>).collect { result ->
            when (result.status) {
                Status.SUCCESS,
                Status.PARTIAL_SUCCESS -> {
                    // The enabled flag comes from sharedPreferences and defaults to true when it
                    // has never been stored.
                    result.data?.let { dto ->
                        val nextState = SafeToSpendMapper.INSTANCE.buildState(
                            accounts,
                            dto,
                            readHeroPreference()
                        )
                        state.update { nextState }
                    }
                }
                Status.ERROR -> {
                    state.update { ScreenState.Initial.INSTANCE }
                }

                Status.LOADING -> {
                    state.update { ScreenState.Loading.INSTANCE }
                }
            }
        }
    }

    /**
     * Only a Success state changes. The account list is replaced with the result of selectAccount
     * for accountNumber, while the enabled flag and the period are kept.
     */
    fun updateAccountNumber(accountNumber: String) {
        state.update { currentState ->
            var nextState: ScreenState = currentState
            if (nextState is ScreenState.Success) {
                if (!isUpdating.value) {
                    nextState = nextState.copy(
                        SafeToSpendMapper.INSTANCE.selectAccount(
                            nextState.accounts,
                            accountNumber
                        ), nextState.isSafeToSpendEnabled, nextState.period
                    )
                }
            }
            nextState
        }
    }

    fun refresh() {
        viewModelScope.launch {
            eventChannel.send(SafeToSpendEvent.Refresh)
        }
    }

    fun showLoading() {
        isLoading.update { true }
    }

    fun hideLoading() {
        isLoading.update { false }
    }

    /**
     * With days [1, 15], toggling 15 gives [1] and toggling 20 gives [1, 15, 20]. The result is
     * always PaydayToPayday, so toggling from Standard starts from Standard's own day list and
     * switches the mode.
     */
    fun toggleDay(day: DayOfMonth) {
        state.update { currentState ->
            var nextState: ScreenState = currentState

            if (nextState is ScreenState.Success) {
                if (!isUpdating.value) {
                    val days = nextState.period.period.value
                    val updatedDays = if (days.contains(element = day)) {
                        // filter drops every entry equal to day, so duplicates disappear as well.
                        days.filter { anyDay -> anyDay != day }
                    } else {
                        days.plus(element = day)
                    }
                    nextState = nextState.copy(
                        nextState.accounts, nextState.isSafeToSpendEnabled, PaydayPeriod.PaydayToPayday(
                            days = ValueHolder(updatedDays)
                        )
                    )
                }
            }

            nextState
        }
    }

    /**
     * Standard is the only period for which saveHeroConfig sends monthly = true.
     */
    fun resetDays() {
        state.update { currentState ->
            var nextState: ScreenState = currentState

            if (nextState is ScreenState.Success) {
                if (!isUpdating.value) {
                    nextState = nextState.copy(nextState.accounts, nextState.isSafeToSpendEnabled, PaydayPeriod.Standard)
                }
            }

            nextState
        }
    }

    /**
     * The preference is written even when state is not Success. It is then read back into the
     * state, so the screen shows the stored value.
     */
    fun setHeroEnabled(enabled: Boolean) {
        if (isUpdating.value) return

        sharedPreferences
            .edit()
            .putBoolean("preference_key_hero", enabled)
            .apply()

        state.update { currentState ->
            var nextState: ScreenState = currentState
            if (nextState is ScreenState.Success) {
                nextState = nextState.copy(nextState.accounts, readHeroPreference(), nextState.period)
            } else {
                return@update nextState
            }

            nextState
        }
    }

    private fun readHeroPreference(): Boolean {
        return sharedPreferences.getBoolean("preference_key_hero", true)
    }

    // Checks the selection before the configuration is posted.
    fun save() {
        // Nothing happens unless the screen is in Success.
        val success = state.value as? ScreenState.Success ?: return
        val hasSelectedAccount = success.accounts.any { account -> account.isSelected }

        // The account check runs first, so when both checks fail only the no-account message is
        // sent. The empty-days check applies only to PaydayToPayday.
        if (!hasSelectedAccount) {
            showMessage(
                message = applicationContextService.getString(SlotConstants.noAccountSelected)
            )
        } else if (success.period is PaydayPeriod.PaydayToPayday &&
            success.period.period.value.isEmpty()
        ) {
            showMessage(
                message = applicationContextService.getString(SlotConstants.noPaydaySelected)
            )
        } else {
            saveHeroConfig(
                screenState = success
            )
        }
    }

    /**
     * With accounts A, B and C where A and C are selected, the request lists A with sortingOrder 0
     * and C with sortingOrder 1, following list order. timeFrame holds the day numbers of the
     * period.
     */
    private fun saveHeroConfig(screenState: ScreenState.Success) {
        viewModelScope.launch(context = dispatcherIo) {
            (ralriNexRepository.postRalriNex(
                HeroConfigRequest(
                    accounts = screenState.accounts
                        .filter { account -> account.isSelected }
                        .mapIndexed { index, account ->
                            HeroConfigAccountRequest(
                                account = account.accountNumber,
                                sortingOrder = index
                            )
                        },
                    timeFrame = screenState.period
                        .period
                        .value
                        .map { day -> day.day },
                    monthly = screenState.period is PaydayPeriod.Standard
                )
            ) as Flow<Resource<Any>>).collect { result ->
                when (result.status) {
                    Status.SUCCESS,
                    Status.PARTIAL_SUCCESS -> {
                        // The repository cache is cleared before Refresh is sent. isUpdating is
                        // not reset on this path.
                        ralriNexRepository.clearCache()
                        eventChannel.send(SafeToSpendEvent.Refresh)
                    }

                    Status.ERROR -> {
                        // Clearing the flag first lets the user edit and retry after the failure
                        // message.
                        isUpdating.update { false }
                        showMessage(
                            message = applicationContextService.getString(SlotConstants.saveFailed)
                        )
                    }

                    Status.LOADING -> {
                        isUpdating.update { true }
                    }
                }
            }
        }
    }

    // Written from their caller (the fragment, which hands them to the screen as its callbacks).
    fun onCancelClicked() {
        // Sends Dismiss and changes no state.
        viewModelScope.launch { eventChannel.send(SafeToSpendEvent.Dismiss) }
    }

    /**
     * These members only forward to the methods above. onAccountClicked passes on the account
     * number alone.
     */
    fun updateSettings() = save()

    fun onAccountClicked(account: AccountSummary) = updateAccountNumber(account.accountNumber)

    /**
     * This has the same effect as showLoading, and hideBottomSheet has the same effect as
     * hideLoading.
     */
    fun showBottomSheet() = isLoading.update { true }

    fun hideBottomSheet() = isLoading.update { false }

    fun onDaySelected(day: DayOfMonth) = toggleDay(day)

    fun onMonthlySelected() = resetDays()

    fun onSafeToSpendEnableToggled(enabled: Boolean) = setHeroEnabled(enabled)

    /**
     * Sending happens in a new viewModelScope coroutine, so callers on any thread return at once.
     * The event is read by whoever collects eventFlow.
     */
    private fun showMessage(message: String) {
        viewModelScope.launch {
            eventChannel.send(
                SafeToSpendEvent.ShowMessage(message = message)
            )
        }
    }
}
