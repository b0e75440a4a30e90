/*
 * Drives the screen that moves a direct debit agreement from another bank onto one of the user's
 * accounts. All screen data lives in one StateFlow of SwapAgreementUiState, while one-off
 * navigation requests go through a buffered channel that is exposed as events. On creation it
 * takes the agreement from the saved navigation arguments and starts loading the primary account;
 * after that the user may change the limit, toggle arrival notification and pick another account.
 * moveAgreement then builds a request from the current state, calls AgreementApi, and turns each
 * status it emits into a moveState effect or a navigation event.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SimpleAction.Cancel
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SimpleAction.Confirm
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.AgreementEvent
import no.mivarex.minbank.models.dto.AccountDto
import status.Resource
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementEffect.Idle
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementEffect.Loading
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementEffect.ShowMessage
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import java.math.BigDecimal
import app.flow.screens.StringResources
class SwapAgreementDetailsViewModel(
    private val internalAccountRepository: AccountRepository,
    private val agreementsRepository: AgreementApi,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with an empty account, no agreement, no pending move and Cancel as the amount class,
     * until the arguments and the primary account fill it in.
     */
    private val _uiState = MutableStateFlow(
        SwapAgreementUiState(
            account = Account("", ""),
            agreementState = AgreementEvent.None.INSTANCE,
            moveState = Idle,
            amountState = Cancel.INSTANCE
        )
    )
    val uiState: StateFlow<SwapAgreementUiState> = _uiState

    val events: Flow<AgreementDetailsEvent> get() = _events.receiveAsFlow()
    /**
     * With BUFFERED capacity, events sent while nothing collects wait in the buffer, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<AgreementDetailsEvent>(Channel.BUFFERED)

    init {
        val args =
            SwapAgreementDetailsArgs.fromSavedStateHandle(savedStateHandle)

        // When the arguments hold no agreement, agreementState stays None, and updateAmount then
        // does nothing.
        args.agreement?.let { setAgreement(it) }
        loadDefaultAccount()
    }

    fun setAgreement(agreement: DirectDebitOtherBanksAgreementDto) {
        // Seeds transactionLimit with the agreement's own limit, so later edits in updateAmount
        // start from that value.
        _uiState.updateAndGet { state ->
            state.copy(
                agreementState = AgreementEvent.Agreement(
                    agreement,
                    agreement.amountTransactionLimit
                ),
                amountState = classifyAmount(agreement.amountTransactionLimit.value)
            )
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            // trySend does not suspend; if the buffer is full, the event is dropped instead of
            // waiting.
            _events.trySend(AgreementDetailsEvent.Close.INSTANCE)
        }
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            _events.trySend(AgreementDetailsEvent.Reload.INSTANCE)
        }
    }

    fun onAmountSelected(value: MoneyDto) {
        viewModelScope.launch {
            _events.trySend(
                AgreementDetailsEvent.EditMaxAmount(
                    value
                )
            )
        }
    }

    fun updateAmount(value: BigDecimal) {
        // Limit edits made before an agreement is set are ignored.
        if (_uiState.value.agreementState !is AgreementEvent.Agreement) {
            return
        }

        val currentState =
            _uiState.value.agreementState as AgreementEvent.Agreement

        // Only the value of the limit changes and its currency is kept; for example, a limit of
        // 500 edited to 0.5 becomes 0.5 in the same currency, and amountState turns to Confirm.
        _uiState.updateAndGet { state ->
            state.copy(
                agreementState = currentState.copy(
                    currentState.agreement, currentState.transactionLimit.copy(value = value)
                ),
                amountState = classifyAmount(value)
            )
        }
    }

    fun setEnabled(isEnabled: Boolean) {
        _uiState.updateAndGet { state ->
            state.copy(
                isNotificationEnabled = isEnabled
            )
        }
    }

    fun moveAgreement(agreement: DirectDebitOtherBanksAgreementDto) {
        // An empty account number means no account was chosen or found, so a generic error is
        // shown and no request is sent.
        if (_uiState.value.account.accountNumber.isEmpty()) {
            showGenericError()
            return
        }
        // Set before the coroutine starts so the screen shows loading at once.
        _uiState.updateAndGet { it.copy(moveState = Loading) }
        viewModelScope.launch(dispatcherIo) {
            val request = buildMoveRequest(
                notifyArrival = _uiState.value.isNotificationEnabled,
                agreement = agreement
            )
            agreementsRepository.moveDirectDebitAgreement(request)
                .collect { resource ->
                    when (resource.status) {
                        // Partial success is handled like success: the screen is asked to navigate
                        // away with the agreement's bank, beneficiary and cid.
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            submitSwap(agreement.bankName, agreement.beneficiaryName, agreement.cid)
                        }

                        Status.ERROR -> {
                            // The message carries the bank name, the beneficiary and the server's
                            // error code, if one came.
                            showError(agreement.bankName, resource.message?.code)
                        }

                        Status.LOADING -> _uiState.updateAndGet { it.copy(moveState = Loading) }
                        else -> {}
                    }
                }
        }
    }

    /**
     * The limit sent is the transactionLimit held in uiState, falling back to the agreement passed
     * in when no agreement is set.
     */
    private fun buildMoveRequest(
        notifyArrival: Boolean,
        agreement: DirectDebitOtherBanksAgreementDto
    ): DirectDebitAgreementMoveRequest {
        val limit = (_uiState.value.agreementState as? AgreementEvent.Agreement)?.transactionLimit
            ?: agreement.amountTransactionLimit
        // newDebitAccountNumber is the account chosen on this screen, while debitAccountNumber
        // stays the agreement's current account.
        return DirectDebitAgreementMoveRequest(
            amountTransactionLimit = MoneyResponse(
                value = limit.value,
                currency = limit.currency
            ),
            cid = agreement.cid,
            newDebitAccountNumber = _uiState.value.account.accountNumber,
            debitAccountNumber = agreement.debitAccountNumber,
            creditAccountNumber = agreement.creditAccountNumber,
            note = agreement.note,
            notifyArrival = notifyArrival
        )
    }

    private fun showError(account: String, code: String?) {
        // Reads the beneficiary from uiState, which expects an agreement to be set; the cast
        // throws otherwise.
        val currentAgreement =
            (_uiState.value.agreementState as AgreementEvent.Agreement).agreement
        emitEffect(
            ShowMessage(
                messageId = StringResources.move_agreement_error,
                visible = true,
                account = account,
                agreement = currentAgreement.beneficiaryName,
                code = code ?: ""
            )
        )
    }

    private fun showGenericError() {
        emitEffect(
            ShowMessage(
                messageId = StringResources.generic_error,
                visible = true
            )
        )
    }

    private fun submitSwap(bankName: String, agreementName: String, agreementCid: String) {
        viewModelScope.launch {
            _events.trySend(
                AgreementDetailsEvent.NavigateAfterMove(bankName, agreementName, agreementCid)
            )
        }
    }

    fun dismissDialog() {
        // Hides the dialog by replacing moveState with an invisible message with no text, not with
        // Idle.
        viewModelScope.launch { emitEffect(ShowMessage(messageId = null, visible = false)) }
    }

    private fun emitEffect(effect: SwapAgreementEffect) {
        _uiState.updateAndGet { it.copy(moveState = effect) }
    }

    private fun loadDefaultAccount() {
        viewModelScope.launch(dispatcherIo) {
            (internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>).collect { resource ->
                when (resource.status) {
                    // Only a SUCCESS result is used; loading and error results leave the account
                    // as it was.
                    Status.SUCCESS -> {
                        val defaultAccount =
                            resource.data
                                ?.firstOrNull { it.isPrimary == true }
                        // If no account is flagged primary, the account stays empty, and
                        // moveAgreement will then stop with a generic error.
                        if (defaultAccount != null) {
                            setPaymentAccount(PaymentAccountDto.Factory.fromAccount(defaultAccount))
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun setPaymentAccount(paymentAccount: PaymentAccountDto?) {
        // A null account resets the name and number to empty strings.
        _uiState.updateAndGet { state ->
            state.copy(
                account = paymentAccount.toAccountInfo()
            )
        }
    }

    fun PaymentAccountDto?.toAccountInfo(): Account = Account(
        this?.displayName ?: "",
        this?.accountNumber ?: ""
    )

    /**
     * Amounts below 1 map to Confirm and all others to Cancel: 0.5 gives Confirm, while 1 and 250
     * give Cancel.
     */
    private fun classifyAmount(amount: BigDecimal) =
        if (amount.toFloat() < 1f) Confirm.INSTANCE else Cancel.INSTANCE
}
