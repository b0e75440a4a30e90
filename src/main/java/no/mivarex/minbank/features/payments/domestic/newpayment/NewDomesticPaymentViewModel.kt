/*
 * Runs a new domestic payment screen. All screen data lives in one MutableStateFlow that UI
 * callbacks and collected repository flows change, and one-off navigation and authentication
 * signals go through a buffered channel. On creation, saved-state arguments decide what happens
 * first: a payment status check for a payment id, or loading the recipient and the accounts for an
 * account number. Submitting checks the amount, then picks an internal, external or standing-order
 * initiation by paymentType. Each one ends in an authenticate event, and the screen follows with
 * launchApprovalFlow and then confirmPayment or completeRecurringPayment. The plain vars
 * selectedAccount and selectedRecipient are shared by these coroutines, and amount checks depend
 * on selectedAccount and on the current payment date.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.balance.AccountBalanceLoader
import account.balance.AccountFilter
import app.payments.entry.PaymentsEntryPoint
import app.format.NumberInputUtils
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import strings.StringLookup
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status.ERROR
import no.mivarex.common.data.repository.core.Status.LOADING
import no.mivarex.common.data.repository.core.Status.PARTIAL_SUCCESS
import no.mivarex.common.data.repository.core.Status.SUCCESS
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.payments.components.AccountData
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.PaymentUiState
import no.mivarex.minbank.features.payments.components.RecipientWarning
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType.EXIT
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType.NAVIGATION
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType.RETRY
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DomesticPaymentType.EXTERNAL
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DomesticPaymentType.INTERNAL
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DomesticPaymentType.RECURRING
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentDialogFactory
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentState
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentStatusMapper
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest
import no.mivarex.minbank.models.aws.PaymentStatusCode
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.RecipientDto
import app.payments.state.Amount
import app.payments.state.AuthenticationState
import app.payments.state.PaymentAccountUiState
import app.payments.state.PaymentMapper
import app.payments.state.RequestResult
import app.payments.state.PaymentRequestFactory.toDomesticPaymentRequest
import app.payments.state.PaymentRequestFactory.toExternalPaymentRequest
import app.payments.state.PaymentRequestFactory.toStandingOrderRequest
import recipients2.RecipientsCombiner
import app.payment2.PaymentApi
import resources.PaymentStrings
import status.Resource
import app.store.ItemStateStore
import app.ui2.Base64Prefixer
import app.payment.limits.AmountValidationMessages
import app.payment.limits.WarningArg
import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateResponse
import no.mivarex.minbank.models.dto.DomesticPaymentInitiateResponseDto
import no.mivarex.minbank.models.dto.StandingOrderPaymentInitiateDto
import results.ApiResult

internal class NewDomesticPaymentViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val getInternalAccountsWithBalancesUseCase: AccountBalanceLoader,
    private val paymentsRepositoryV2: PaymentApi,
    private val loadRecipientsUseCase: RecipientsCombiner,
    private val savedStateHandle: SavedStateHandle,
    private val paymentsValidation: PaymentValidator,
    private val multilogger: AnalyticsLogger,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val approvalAuthenticationLauncher: ApprovalAuthenticationLauncher,
    private val featureTogglingService: ItemStateStore
) : ViewModel() {

    /**
     * Starting state: no account, an empty amount, today's date with its label resource, and no
     * recipient. Fields not passed here keep the defaults of NewDomesticPaymentUiState.
     */
    private val _state = MutableStateFlow(
        NewDomesticPaymentUiState(
            accountUiState = PaymentAccountUiState(accountData = AccountData("", ""), accountWarningObject = null),
            amount = Amount(),
            messageData = RecipientWarning(),
            paymentDate = PaymentDate(
                DateUtils.INSTANCE.todayDate(),
                PaymentStrings.payment_date_label
            ),
            recipientState = PaymentUiState.Empty.INSTANCE
        )
    )
    /**
     * Read-only view for the screen. Every write goes through _state.update, whose compare-and-set
     * loop keeps concurrent coroutine updates from overwriting each other.
     */
    val uiState: StateFlow<NewDomesticPaymentUiState> = _state

    /**
     * Set by each emission of loadRecipient and read by the request builders. It is null when no
     * recipient in the list has the requested account number.
     */
    private var selectedRecipient: RecipientDto? = null
    /**
     * Assigned only in onAccountSelected. It drives amount limits, the minimum amount, error
     * dialogs and the account number sent with external payments and status checks.
     */
    private var selectedAccount: PaymentAccountDto? = null


    // One-off events for the screen
    private val events = Channel<AuthenticationState>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them. With a BUFFERED channel, trySend succeeds without suspending until the
     * buffer is full; after that the send fails and the event is dropped.
     */
    val eventsFlow: Flow<AuthenticationState>
        get() = events.receiveAsFlow()

    init {
        // The arguments come from SavedStateHandle, so they survive process recreation. Both
        // branches run if both values are present.
        AccountPaymentArgs.fromSavedStateHandle(savedStateHandle).let { args ->
            args.paymentId?.let(::loadPaymentAccount)
            args.accountNumber?.let { accountNumber ->
                loadRecipient(accountNumber)
                // Accounts are only loaded when an account number was passed; otherwise no account
                // is selected until onAccountSelected is called.
                loadAccounts()
            }
        }
    }

    // Id of an external payment, whose status is checked again on retryPendingAccount
    private var pendingReference: String? = null

    /**
     * Resets paymentState to Idle and then starts the approval flow for the given authorization
     * id. Only a CompletedWithBearer result calls approvalListener with the bearer; any other
     * result sends no event and leaves the state Idle. The listener runs inside the dispatcherIo
     * coroutine, not on the caller's thread.
     */
    fun launchApprovalFlow(
        authLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
        authorizationId: String,
        approvalListener: (String) -> Unit
    ) {
        viewModelScope.launch (dispatcherIo) {
            updateProcessState(PaymentState.Idle)
            val result = approvalAuthenticationLauncher.startApprovalFlow(
                authLaunchers,
                ApprovalId(authorizationId),
                false
            )
            if (result is ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer) {
                approvalListener(result.bearer)
            }
        }
    }

    /**
     * Does something only after a successful external initiation has stored a payment id. The id
     * is cleared as soon as the check is launched, so a second call does nothing until another
     * external payment succeeds.
     */
    fun retryPendingAccount() {
        pendingReference?.let {
            loadPaymentAccount(it)
            pendingReference = null
        }
    }

    /**
     * The state is set to Completed before launching so the screen reacts at once. Success goes
     * through showErrorMessage, which stores the completed message as PaymentState.Error and sends
     * Success. ERROR becomes a dialog through updateResultState.
     */
    fun confirmPayment(context: Context, bearer: String, authorizationId: String) {
        updateProcessState(PaymentState.Completed)
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.confirmDomesticPayment(
                context,
                bearer,
                authorizationId,
                DomesticPaymentConfirmRequest(
                    false
                )
            ) as Flow<Resource<*>>).collect {
                when (it.status) {
                    LOADING -> updateProcessState(PaymentState.Completed)
                    ERROR -> updateResultState(it.errorCode)
                    PARTIAL_SUCCESS, SUCCESS -> showErrorMessage(PaymentStrings.payment_completed_message)
                    else -> {}
                }
            }
        }
    }

    /**
     * Logs the click before any network work, then collects downloadReceipt with the same status
     * handling as confirmPayment.
     */
    fun completeRecurringPayment(context: Context, bearer: String, authorizationId: String) {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete Recurring Payment"
        )
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.downloadReceipt(
                context,
                bearer,
                authorizationId
            ) as Flow<Resource<*>>).collect {
                when (it.status) {
                    LOADING -> updateProcessState(PaymentState.Completed)
                    ERROR -> updateResultState(it.errorCode)
                    PARTIAL_SUCCESS, SUCCESS -> showErrorMessage(PaymentStrings.payment_completed_message)
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces paymentState with a message state whose isVisible is false.
     */
    fun showInvalidState() {
        viewModelScope.launch {
            updateProcessState(
                PaymentState.MessageState(
                    isVisible = false
                )
            )
        }
    }

    /**
     * RETRY resubmits with isSameBank false and skips isFormValid, unlike onSubmitClicked, which
     * passes true. NAVIGATION sends an event only when result is non-null. Other action types are
     * ignored.
     */
    fun onDialogAction(
        result: RequestResult?,
        actionType: DialogActionType
    ) {
        when (actionType) {
            RETRY -> submitPayment(false)
            EXIT -> onExitRequested()
            NAVIGATION -> {
                result?.let {
                    viewModelScope.launch {
                        events.trySend(
                            AuthenticationState.NavigateToScreen(it)
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Sends Completed; onBackClicked sends Loading. The screen tells these two apart only by event
     * type.
     */
    fun onCloseClicked() {
        viewModelScope.launch {
            events.trySend(AuthenticationState.Completed.INSTANCE)
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            events.trySend(AuthenticationState.Loading.INSTANCE)
        }
    }


    /**
     * Sends the current additional message text, as held in messageData, as an ErrorMessage event.
     */
    fun onShowAccountDetails() {
        viewModelScope.launch {
            events.trySend(AuthenticationState.ErrorMessage(_state.value.messageData.text))
        }
    }

    /**
     * Sends the recipient name and account number only when the recipient state is
     * RecipientVisible; in any other state nothing is sent.
     */
    fun onShowAmountInfo() {
        viewModelScope.launch {
            (_state.value.recipientState).let { state ->
                when (state) {
                    is PaymentUiState.RecipientVisible -> {
                        events.trySend(
                            AuthenticationState.NavigateToShowRecipient(
                                state.recipientName,
                                state.accountNumber
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Stores the raw text unchanged and recomputes its warning. Inside buildAmountState,
     * validateAmount reads the date from _state.value rather than from the snapshot passed to
     * update.
     */
    fun onAmountChanged(newAmount: String) {
        _state.update {
            it.copy(amount = buildAmountState(it, newAmount))
        }
    }

    fun onExitRequested() {
        viewModelScope.launch {
            events.trySend(AuthenticationState.Dismissed.INSTANCE)
        }
    }

    /**
     * isFormValid also refreshes the amount warning, so a rejected submit still shows its reason.
     */
    fun onSubmitClicked() {
        if (isFormValid()) {
            submitPayment(true)
        }
    }


    /**
     * Shows the generic status error message; loadPaymentAccount uses this when its status check
     * fails.
     */
    fun showValidationError() {
        updateProcessState(
            PaymentState.MessageState(
                StringMessage.Resource(PaymentStrings.payment_status_error_message)
            )
        )
    }

    /**
     * Accepts null. selectedAccount must be assigned before the update, because buildAmountState
     * reads it for limits and the minimum amount. paymentType comes from the account, and
     * submitPayment branches on it.
     */
    fun onAccountSelected(paymentAccount: PaymentAccountDto?) {
        selectedAccount = paymentAccount

        _state.update {
            it.copy(
                paymentType = PaymentMapper.toPaymentType(paymentAccount),
                accountUiState = PaymentMapper.toPaymentItem(paymentAccount),
                amount = buildAmountState(it, it.amount.value)
            )
        }
    }

    /**
     * Replaces the whole RecipientWarning with one that carries only the given text.
     */
    fun setAdditionalMessage(message: String?) {
        _state.update {
            it.copy(messageData = RecipientWarning(text = message))
        }
    }

    /**
     * Today keeps the date label resource; any other date gets a null resource, so only the
     * formatted text remains. The amount warning is recomputed on the next amount change, account
     * change or submit.
     */
    fun onDateSelected(date: LocalDate) {
        if (DateUtils.INSTANCE.isToday(date)) {
            setDate(date, PaymentStrings.payment_date_label)
        } else {
            setDate(date, null)
        }
    }

    /**
     * Loads deposit and credit card accounts, hidden ones included, with balances. Each emission
     * that contains an account whose primary flag is true selects the first such account through
     * onAccountSelected. If none is flagged, the selection stays as it is.
     */
    private fun loadAccounts() {
        viewModelScope.launch(dispatcherIo) {
            getInternalAccountsWithBalancesUseCase.load(
                accountFilter = AccountFilter(
                    includeHidden = true,
                    accountCategory = listOf(
                        AccountCategory.DEPOSIT,
                        AccountCategory.CREDITCARD
                    ),
                    fetchBalance = true
                )
            ).collect { result ->
                result?.data
                    ?.firstOrNull {
                        // primary is compared with true, so a null flag counts as not primary.
                        it.account.primary == true
                    }?.let { primaryAccount ->
                        onAccountSelected(
                            PaymentAccountDto.Factory.fromAccountWithBalance(
                                primaryAccount
                            )
                        )
                    }
            }
        }
    }

    /**
     * Each emission of the recipients flow replaces selectedRecipient, which becomes null when the
     * data is null or has no match. The recipient state is then resolved from the whole resource
     * and the requested account number.
     */
    private fun loadRecipient(accountNumber: String) {
        viewModelScope.launch(dispatcherIo) {
            (loadRecipientsUseCase.recipientsFlow(false) as Flow<Resource<List<RecipientDto>>>).collect { result ->
                val recipient = result.data?.firstOrNull {
                    it.accountNumber == accountNumber
                }
                selectedRecipient = recipient
                _state.update {
                    it.copy(
                        recipientState = PaymentMapper.resolveRecipientState(
                            result,
                            accountNumber
                        )
                    )
                }
            }
        }
    }

    /**
     * Calls cancelPayment with the selected account number, or an empty one, and the given
     * reference, then maps the returned status. SUCCEEDED and PENDING show their messages through
     * showErrorMessage; any other code is passed to PaymentStatusMapper.mapResponse.
     */
    private fun loadPaymentAccount(reference: String) {
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.cancelPayment(
                selectedAccount?.accountNumber ?: "",
                reference
            ) as Flow<Resource<ExternalPaymentStatusResponse>>).collect { resource ->
                when (resource.status) {
                    ERROR -> showValidationError()
                    LOADING -> updateProcessState(PaymentState.Completed)
                    PARTIAL_SUCCESS, SUCCESS -> {
                        when (resource.data?.code) {
                            PaymentStatusCode.SUCCEEDED ->
                                showErrorMessage(res = PaymentStrings.payment_completed_message)

                            PaymentStatusCode.PENDING ->
                                showErrorMessage(res = PaymentStrings.payment_pending_message)

                            else -> resource.data?.let { PaymentStatusMapper.mapResponse(it) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Parses the typed text with NumberInputUtils and checks it for the current payment date as a
     * non-recurring payment from selectedAccount. Callers treat only NO_ERROR as valid.
     */
    private fun validateAmount(amount: String): AmountValidation.Result {
        val parsedAmount = NumberInputUtils.INSTANCE.parseAmount(
            amount
        )
        val result = paymentsValidation.validateAmountForDate(
            amount = parsedAmount,
            date = _state.value.paymentDate.localDate,
            isValidRecurringDate = false,
            fromAccount = selectedAccount
        )
        return result
    }

    /**
     * Turns a validation result into a warning, using the maximum amount and the account-dependent
     * minimum amount. copy keeps any other Amount fields as they were.
     */
    private fun buildAmountState(
        current: NewDomesticPaymentUiState,
        newAmount: String
    ): Amount {
        val result = validateAmount(newAmount)

        val warning: WarningArg? = AmountValidationMessages.messageFor(
            result,
            selectedAccount,
            paymentsValidation.amountValidation.maximumAmount,
            paymentsValidation.amountValidation.getMinimumAmount(
                selectedAccount,
                false
            )
        )

        return current.amount.copy(
            value = newAmount,
            warning = warning
        )
    }


    /**
     * Builds an error dialog from the error code, a recurring flag, a holiday check on the chosen
     * date, and the account identifier and provider type. The identifier and type fall back to
     * empty strings when no account is selected.
     */
    private fun updateResultState(errorCode: Resource.ErrorCode) {
        val isRecurring = _state.value.paymentType == RECURRING
        val isHoliday = DateUtils.INSTANCE.isHoliday(_state.value.paymentDate.localDate)
        val accountNumber = selectedAccount?.accountIdentifier ?: ""
        val accountType = selectedAccount?.providerType ?: ""
        updateProcessState(
            PaymentDialogFactory.createDialog(
                ApiResult.ErrorCode.from(errorCode),
                isRecurring,
                isHoliday,
                accountNumber,
                accountType
            )
        )
    }

    /**
     * Payment types other than these three do nothing. The external path sends accountNumber, not
     * accountIdentifier.
     */
    private fun submitPayment(isSameBank: Boolean) {
        when (_state.value.paymentType) {
            INTERNAL -> submitInternalPayment(isSameBank)
            EXTERNAL -> submitExternalPayment(selectedAccount?.accountNumber ?: "")
            RECURRING -> submitStandingOrder()

            else -> {}
        }
    }

    /**
     * The amount is validated twice: once for the return value and once inside buildAmountState so
     * the warning on screen matches. The state is updated even when false is returned.
     */
    private fun isFormValid(): Boolean {
        val validationError = validateAmount(_state.value.amount.value)
        _state.update {
            it.copy(amount = buildAmountState(it, it.amount.value))
        }

        return validationError == AmountValidation.Result.NO_ERROR
    }

    /**
     * integer is the label resource, or null when only the formatted date should show.
     */
    private fun setDate(
        date: LocalDate,
        integer: Int?
    ) {
        _state.update {
            it.copy(
                paymentDate = PaymentDate(
                    localDate = date,
                    dateTextRes = integer,
                    dateText = DateUtils.INSTANCE.formatDate(date)
                )
            )
        }
    }

    /**
     * Replaces only paymentState and leaves the rest of the screen state unchanged.
     */
    private fun updateProcessState(processState: PaymentState) {
        _state.update { it.copy(paymentState = processState) }
    }

    /**
     * Used by the success paths: stores the message as PaymentState.Error and sends Success. The
     * trySend result is ignored.
     */
    private fun showErrorMessage(res: Int) {
        updateProcessState(PaymentState.Error(StringMessage.Resource(res)))
        events.trySend(
            AuthenticationState.Success.INSTANCE
        )
    }


    /**
     * Logs first, then sets Completed. The request is built inside the coroutine from _state.value
     * at that moment, so edits made in between are included. On success, an authenticate event
     * carries the authorization id, or a value from StringLookup when the id is missing.
     */
    private fun submitInternalPayment(isSameBank: Boolean) {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete Internal Payment"
        )
        updateProcessState(PaymentState.Completed)
        viewModelScope.launch(dispatcherIo) {

            val request = toDomesticPaymentRequest(
                _state.value, selectedRecipient,
                isSameBank,
                selectedAccount
            )
            (paymentsRepositoryV2.initiateDomesticPayment(request) as Flow<Resource<DomesticPaymentInitiateResponseDto>>).collect { result ->
                when (result.status) {
                    LOADING -> updateProcessState(PaymentState.Completed)
                    ERROR -> updateResultState(result.errorCode)
                    PARTIAL_SUCCESS, SUCCESS -> {
                        events.trySend(
                            AuthenticationState.AuthenticateInternalPayment(
                                result.data?.authorizationId ?: StringLookup.get(2872)
                            )
                        )
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * The callback string is encoded by Base64Prefixer together with accountsSettings and 2 before
     * it goes into the request. On success, the payment id is kept in pendingReference for
     * retryPendingAccount, and the authentication URL is sent, or a StringLookup value when none
     * is returned.
     */
    private fun submitExternalPayment(accountNumber: String) {
        updateProcessState(PaymentState.Completed)
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.initiateExternalPayment(
                accountNumber,
                toExternalPaymentRequest(
                    _state.value, Base64Prefixer.encodeWithPrefix(
                        "app://callback.example/external-provider/domestic-payment/auth",
                        mobilebankConfig.accountsSettings,
                        2
                    ),
                    selectedRecipient
                )
            ) as Flow<Resource<ExternalPaymentInitiateResponse>>).collect {
                when (it.status) {
                    LOADING -> updateProcessState(PaymentState.Completed)
                    ERROR -> updateResultState(it.errorCode)
                    PARTIAL_SUCCESS, SUCCESS -> {
                        pendingReference = it.data?.paymentId
                        events.trySend(
                            AuthenticationState.AuthenticateExternalPayment(
                                it.data?.authenticateUrl ?: StringLookup.get(9019)
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Logs with its own analytics texts, sets Completed, then builds the standing-order request
     * from the current state, recipient and account. On success it sends
     * AuthenticateRecurringPayment with the returned authorization id, or a StringLookup value
     * when it is missing.
     */
    private fun submitStandingOrder() {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "standing_order",
            secondaryText = "payment"
        )

        updateProcessState(PaymentState.Completed)
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.createStandingOrder(
                toStandingOrderRequest(
                    _state.value, selectedRecipient,
                    selectedAccount
                )
            ) as Flow<Resource<StandingOrderPaymentInitiateDto>>).collect {
                when (it.status) {
                    LOADING -> updateProcessState(PaymentState.Completed)
                    ERROR -> updateResultState(it.errorCode)
                    PARTIAL_SUCCESS, SUCCESS -> {
                        events.trySend(
                            AuthenticationState.AuthenticateRecurringPayment(
                                it.data?.authorizationId
                                    ?: StringLookup.get(10872)
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
