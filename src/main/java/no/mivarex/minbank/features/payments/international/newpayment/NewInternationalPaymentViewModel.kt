/*
 * Runs the screen for sending a payment abroad. On creation it starts four loaders on the IO
 * dispatcher: recipient with rate, activation status, accounts and declaration codes. Each one
 * folds its results into a single MutableStateFlow of NewInternationalPaymentUiState that the UI
 * observes. User actions either update that state, recomputing the amount warning and footnote, or
 * send one-shot PaymentNavigation events through a buffered channel. Submitting validates the
 * form, then routes to a purpose picker when the NOK amount is above the declaration limit, or
 * initiates the payment otherwise. Initiation yields an authorization id for launchApprovalFlow,
 * and the resulting bearer feeds confirmPayment.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import account.balance.AccountBalanceLoader
import account.balance.AccountFilter
import activation.ActivationStatusFlowProvider
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.NumberInputUtils
import app.payment.amount.AmountValidator
import app.payment.limits.AmountValidationMessages
import app.payment.limits.WarningLink
import app.payment2.PaymentApi
import app.payments.state2.AccountUiState
import app.payments.state2.AmountUiState
import app.payments.state2.NewInternationalPaymentUiState
import app.payments.state2.PaymentNavigation
import app.payments.state2.PaymentState
import app.payments.state2.PurposeData
import app.payments.state2.RateState
import app.payments.state2.PaymentMapperKt.applyResponse
import app.payments.state2.PaymentMapperKt.toAccountUiModel
import app.payments.state2.PaymentMapperKt.toCurrencyItem
import app.payments.state2.InternationalPaymentMapperKt.toInitiateRequest
import remoteconfig.RemoteConfigKeys
import app.store.ItemStateStore
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.payments.components.AccountData
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.PaymentUiState
import no.mivarex.minbank.features.payments.components.RecipientWarning
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.brirozo.TalvoVoStatusDto
import no.mivarex.minbank.models.dto.brirozo.InternationalDeclarationCodesDto
import no.mivarex.minbank.models.dto.brirozo.InternationalPaymentInitiateDto
import payments.international.InternationalPaymentRepository
import status.Resource
import no.mivarex.minbank.R
import strings.StringLookup

/**
 * ViewModel for the new international payment screen.
 * Manages payment state, currency rates and payment submission.
 */
internal class NewInternationalPaymentViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val talvoVoRepository: ActivationStatusFlowProvider,
    private val recipientWithCurrencyRateUseCase: PaymentRecipientRateLoader,
    private val getInternalAccountsWithBalancesUseCase: AccountBalanceLoader,
    private val internationalPaymentRepository: InternationalPaymentRepository,
    private val paymentsRepositoryV2: PaymentApi,
    private val internationalAmountValidation: AmountValidator,
    private val approvalAuthenticationLauncher: ApprovalAuthenticationLauncher,
    private val savedStateHandle: SavedStateHandle,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {

    /**
     * Events sent while nothing collects wait in the buffer (default capacity) instead of being
     * lost, until the buffer fills and trySend fails. receiveAsFlow hands each event to one
     * collector only once.
     */
    private val navigationChannel = Channel<PaymentNavigation>(Channel.BUFFERED)
    /**
     * Written only by loadDeclarationCodes. While it is null, exceedsDeclarationLimit uses a limit
     * of zero and navigateToPaymentPurpose sends an empty code list.
     */
    private var declarationCodes: InternationalDeclarationCodesDto? = null
    /**
     * The debit account, set by loadAccounts (the primary account) or through
     * onPaymentAccountSelected. It is read by every amount validation and message, and when it is
     * null validateForm fails with a missing-account warning.
     */
    private var paymentAccount: PaymentAccountDto? = null

    /**
     * The amount starts in NOK with today's date labelled as today. The fee is read from remote
     * config and must be a Number, since the cast throws during construction otherwise.
     */
    private val mutableState = MutableStateFlow(
        NewInternationalPaymentUiState(
            isInitialDataLoading = false,
            account = AccountUiState(
                accountData = AccountData("", ""),
                accountWarningObject = null,
            ),
            currencyUiState = RateState.RateStateNone,
            amount = AmountUiState(
                currency = "NOK",
                footnoteMessage = StringMessage.Resource(R.string.new_international_payment_payment_warning_footnote_no_currency),
                initialFocus = false,
            ),
            paymentFee = (featureTogglingService.load(RemoteConfigKeys.InternationalPaymentFee) as Number).toLong().toString(),
            paymentDate = PaymentDate(localDate = DateUtils.today().toLocalDate(), dateTextRes = R.string.payment_label_today),
            messageState = RecipientWarning(),
        )
    )

    /**
     * UI state for the payment screen including recipient, amount, accounts, and payment details.
     */
    val state: StateFlow<NewInternationalPaymentUiState> = mutableState

    /**
     * All four loaders run concurrently, so the order of these calls does not fix the order in
     * which their results reach the state.
     */
    init {
        loadRecipient(NewInternationalPaymentFragmentArgs.fromSavedStateHandle(savedStateHandle).recipientId)
        loadActivationStatus()
        loadAccounts()
        loadDeclarationCodes()
    }

    /**
     * This shares isInitialDataLoading with loadDeclarationCodes, so whichever flow emits last
     * decides the flag. For example, declaration codes succeeding while activation is still
     * loading turns the spinner off.
     */
    private fun loadActivationStatus() {
        viewModelScope.launch(dispatcherIo) {
            (talvoVoRepository.getActivationStatusFlow() as Flow<Resource<*>>).collect { resource ->
                when (resource.status) {
                    Status.LOADING -> mutableState.update { it.copy(isInitialDataLoading = true) }
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        mutableState.update { it.copy(isInitialDataLoading = false) }
                        (resource.data as TalvoVoStatusDto?)?.let {
                            handleActivationStatus(it)
                        }
                    }
                    Status.ERROR -> mutableState.update { it.copy(isInitialDataLoading = false) }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each success or partial success replaces the stored codes, so a later full response
     * overrides an earlier partial one.
     */
    private fun loadDeclarationCodes() {
        viewModelScope.launch(dispatcherIo) {
            (internationalPaymentRepository.getDeclarationCodes() as Flow<Resource<*>>).collect { resource ->
                when (resource.status) {
                    Status.LOADING -> mutableState.update { it.copy(isInitialDataLoading = true) }
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        mutableState.update { it.copy(isInitialDataLoading = false) }
                        declarationCodes = resource.data as InternationalDeclarationCodesDto?
                    }
                    Status.ERROR -> mutableState.update { it.copy(isInitialDataLoading = false) }
                    else -> {}
                }
            }
        }
    }

    /**
     * applyResponse merges every emitted resource, including loading and error ones, into the
     * state that holds the recipient and its rate.
     */
    private fun loadRecipient(id: String) {
        viewModelScope.launch(dispatcherIo) {
            recipientWithCurrencyRateUseCase.loadRecipientWithRate(id).collect { resource ->
                mutableState.update { state -> applyResponse(state, resource) }
            }
        }
    }

    /**
     * Hidden accounts are included, along with deposit and credit card categories with balances.
     * On each emission the first primary account is selected, so a later emission reselects it
     * even if the user picked another account in between. If no account is primary, the selection
     * is left unchanged.
     */
    private fun loadAccounts() {
        viewModelScope.launch(dispatcherIo) {
            getInternalAccountsWithBalancesUseCase.loadBalances(
                AccountFilter(
                    includeHidden = true,
                    accountCategory = listOf(AccountCategory.DEPOSIT, AccountCategory.CREDITCARD),
                    fetchBalance = true,
                )
            ).collect { resource ->
                resource.data
                    ?.firstOrNull { it.account.primary == true }
                    ?.let { onPaymentAccountSelected(PaymentAccountDto.Factory.fromAccountWithBalance(it)) }
            }
        }
    }

    /**
     * The field and the UI model are updated together so that validation and display agree.
     * Passing null clears the selection and makes validateForm fail.
     */
    fun onPaymentAccountSelected(paymentAccount: PaymentAccountDto?) {
        this.paymentAccount = paymentAccount
        mutableState.update { it.copy(account = toAccountUiModel(paymentAccount)) }
    }

    private fun handleActivationStatus(statusDto: TalvoVoStatusDto) {
        if (statusDto.status == TalvoVoStatus.ACTIVE) {
            setAmountFocus(true)
        } else {
            navigationChannel.trySend(PaymentNavigation.NavigateToActivationPage(statusDto.status))
        }
    }

    /**
     * The request is built from the current state snapshot, including purposeData when
     * onPurposeSelected set it. After success the state stays Submitting until confirmPayment or
     * onApprovalCancelled changes it.
     */
    private fun initiatePayment() {
        viewModelScope.launch(dispatcherIo) {
            (internationalPaymentRepository.postPaymentInitiate(
                toInitiateRequest(mutableState.value)
            ) as Flow<Resource<*>>).collect { resource ->
                when (resource.status) {
                    Status.ERROR -> setPaymentState(
                        PaymentState.ErrorState(
                            errorMessageRes = R.string.domestic_payment_confirm_error_title,
                            errorIdentifier = resource.error?.message,
                        )
                    )
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        // When the response has no authorization id, a fixed fallback from StringLookup is
                        // sent instead.
                        val auth = (resource.data as InternationalPaymentInitiateDto?)?.authorizationId ?: StringLookup.a(12983)
                        navigationChannel.trySend(PaymentNavigation.AuthenticatePayment(auth))
                    }
                    Status.LOADING -> setPaymentState(PaymentState.Submitting)
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the declaration codes loaded so far, or an empty list if they never arrived.
     */
    private fun navigateToPaymentPurpose() {
        viewModelScope.launch {
            val codes = declarationCodes?.codes ?: emptyList()
            navigationChannel.trySend(
                PaymentNavigation.NavigateToPaymentPurpose(
                    description = StringLookup.a(14727),
                    declarationCodes = codes,
                )
            )
        }
    }

    /**
     * Only paymentState changes, and every other field of the UI state is kept.
     */
    private fun setPaymentState(editPaymentState: PaymentState) {
        mutableState.update { currentState -> currentState.copy(paymentState = editPaymentState) }
    }

    /**
     * Whether the amount, converted to NOK and rounded up, exceeds the declaration limit.
     */
    fun exceedsDeclarationLimit(): Boolean {
        // Example: 1000 in EUR at rate 11.5 gives 11500.0, and ceil keeps 11500. A NOK amount of
        // 100.01 uses rate 1.0 and rounds up to 101. A missing rate for a foreign currency falls
        // back to 1.0.
        val currencyState = mutableState.value.amount
        val exchangeRate = if (currencyState.currency != "NOK") {
            mutableState.value.loadedCurrencyState?.rate ?: 1.0
        } else {
            1.0
        }
        val amountNOK = NumberInputUtils.INSTANCE.parseAmount(currencyState.value)
            .multiply(BigDecimal(exchangeRate))
            .let { BigDecimal(Math.ceil(it.toDouble()).toString()) }
        // With no codes or no limit loaded the limit is zero, so every positive amount counts as
        // exceeding it. The > check uses compareTo, so 11500.0 against a limit of 11500 does not
        // exceed.
        val maxLimit = declarationCodes?.limit?.value ?: BigDecimal.ZERO
        return amountNOK > maxLimit
    }

    /**
     * All three field warnings are written in one update, so the UI shows every failing field at
     * once rather than only the first one. The result is true only when all three checks pass.
     */
    fun validateForm(): Boolean {
        val itemStateStrUserInput = mutableState.value.amount
        val amountValidationResult = validateAmountValue(
            amountValue = itemStateStrUserInput.value,
            currency = itemStateStrUserInput.currency,
        )

        // The recipient counts as valid only when messageState.text is non-null and non-empty.
        val isRecipientValid = mutableState.value.messageState.text?.isNotEmpty()
        val isAccountValid = paymentAccount != null

        mutableState.update {
            it.copy(
                amount = it.amount.copy(
                    warning = AmountValidationMessages.messageFor(
                        amountValidationResult,
                        paymentAccount,
                        internationalAmountValidation.getMaxAmount(),
                        internationalAmountValidation.getDefaultAmount(),
                    )
                ),
                messageState = it.messageState.copy(
                    warningText = if (isRecipientValid == true) null else R.string.international_payment_recipient_not_found,
                ),
                account = it.account.copy(
                    accountWarningObject = if (isAccountValid) null else WarningLink(R.string.new_international_payment_missing_account)
                )
            )
        }

        return amountValidationResult == AmountValidation.Result.NO_ERROR &&
                isRecipientValid == true &&
                isAccountValid
    }

    /**
     * When validation fails, nothing happens beyond the warnings that validateForm writes. Over
     * the limit, the payment is initiated later by onPurposeSelected.
     */
    fun submit() {
        if (validateForm()) {
            if (exceedsDeclarationLimit()) {
                navigateToPaymentPurpose()
            } else {
                initiatePayment()
            }
        }
    }

    /**
     * Used with true when activation is ACTIVE, and with false by clearAmountFocus.
     */
    private fun setAmountFocus(focus: Boolean) {
        mutableState.update {
            it.copy(
                amount = it.amount.copy(initialFocus = focus)
            )
        }
    }

    /**
     * Validation and the footnote both use the current debit currency, rate and recipient. When no
     * currency is loaded, the payment currency passed to the footnote is an empty string.
     */
    fun onAmountChanged(newAmount: String) {
        mutableState.update {
            it.copy(
                amount = it.amount.copy(
                    value = newAmount,
                    warning = AmountValidationMessages.messageFor(
                        validateAmountValue(
                            amountValue = newAmount,
                            currency = mutableState.value.amount.currency,
                        ),
                        paymentAccount,
                        internationalAmountValidation.getMaxAmount(),
                        internationalAmountValidation.getDefaultAmount(),
                    ),
                    footnoteMessage = buildAmountMessage(
                        debitCurrency = mutableState.value.amount.currency,
                        paymentCurrency = mutableState.value.loadedCurrencyState?.currencyCode ?: "",
                        amount = newAmount,
                        recipientName = mutableState.value.recipientName,
                        currencyRate = mutableState.value.exchangeRate,
                    ),
                )
            )
        }
    }

    /**
     * Toggles the debit currency between NOK and the loaded currency code. For example, NOK with
     * EUR loaded becomes EUR, and EUR becomes NOK. It returns without changes when no currency or
     * an empty code is loaded.
     */
    fun revalidateCurrency() {
        val code = mutableState.value.loadedCurrencyState?.currencyCode ?: return
        if (code.isEmpty()) return
        val currency = if (mutableState.value.amount.currency != "NOK") "NOK" else code
        val amount = mutableState.value.amount.value

        // The footnote is built from the snapshot taken before the update, using the new debit
        // currency.
        val footnote = buildAmountMessage(
            debitCurrency = currency,
            paymentCurrency = mutableState.value.loadedCurrencyState?.currencyCode ?: "",
            amount = amount,
            recipientName = mutableState.value.recipientName,
            currencyRate = mutableState.value.exchangeRate,
        )

        mutableState.update {
            it.copy(
                amount = it.amount.copy(
                    currency = currency,
                    warning = AmountValidationMessages.messageFor(
                        validateAmountValue(
                            amountValue = state.value.amount.value,
                            currency = currency,
                        ),
                        paymentAccount,
                        internationalAmountValidation.getMaxAmount(),
                        internationalAmountValidation.getDefaultAmount(),
                    ),
                    footnoteMessage = footnote,
                )
            )
        }
    }

    /**
     * dateText is always the formatted date. dateTextRes is null unless a label such as today is
     * passed.
     */
    private fun setPaymentDate(localDate: LocalDate, dateTextRes: Int? = null) {
        mutableState.update {
            it.copy(
                paymentDate = PaymentDate(
                    localDate = localDate,
                    dateTextRes = dateTextRes,
                    dateText = DateUtils.INSTANCE.formatDate(localDate),
                )
            )
        }
    }

    /**
     * Runs on dispatcherIo, so approvalListener is invoked on that dispatcher rather than on the
     * main thread.
     */
    fun launchApprovalFlow(
        authLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
        authorizationId: String,
        approvalListener: (String) -> Unit,
    ) {
        viewModelScope.launch(dispatcherIo) {
            val result = approvalAuthenticationLauncher.startApprovalFlow(
                authLaunchers,
                ApprovalId(authorizationId),
                false,
            )
            // Only a result that completed with a bearer triggers the listener. Any other result
            // invokes nothing here and leaves paymentState unchanged.
            if (result is ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer) {
                approvalListener(result.bearer)
            }
        }
    }

    /**
     * Follows the same status handling as initiatePayment, but with the bearer from approval and
     * the authorization id from initiation.
     */
    fun confirmPayment(context: Context, bearer: String, authorizationId: String) {
        viewModelScope.launch(dispatcherIo) {
            (paymentsRepositoryV2.confirmDomesticPayment(
                context,
                bearer,
                authorizationId,
                DomesticPaymentConfirmRequest(false),
            ) as Flow<Resource<*>>).collect { resource ->
                when (resource.status) {
                    Status.ERROR -> setPaymentState(
                        PaymentState.ErrorState(
                            errorMessageRes = R.string.domestic_payment_confirm_error_title,
                            errorIdentifier = resource.error?.message,
                        )
                    )

                    // The state is reset to Initial before the success event is sent, so the
                    // screen is no longer Submitting when it navigates.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        setPaymentState(PaymentState.Initial)
                        navigationChannel.trySend(PaymentNavigation.NavigateToSuccess)
                    }

                    Status.LOADING -> setPaymentState(PaymentState.Submitting)
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces paymentState with an ErrorState whose isVisible is false.
     */
    fun hideError() {
        viewModelScope.launch {
            setPaymentState(PaymentState.ErrorState(isVisible = false))
        }
    }

    /**
     * Flow of navigation events for the payment screen.
     */
    val navigationEvents: Flow<PaymentNavigation>
        get() = navigationChannel.receiveAsFlow()

    /**
     * Like the other navigation actions, this sends through the buffered channel inside a
     * coroutine on the main scope.
     */
    fun selectAccount() {
        viewModelScope.launch {
            navigationChannel.trySend(PaymentNavigation.NavigateToAccountSelection)
        }
    }

    /**
     * When the recipient has no bank country code, a fixed StringLookup value is sent instead. The
     * currently loaded currency code may be null.
     */
    fun selectCurrency() {
        viewModelScope.launch {
            navigationChannel.trySend(
                PaymentNavigation.NavigateToCurrencySelection(
                    mutableState.value.recipientData.bankCountryCode ?: StringLookup.a(14706),
                    mutableState.value.loadedCurrencyState?.currencyCode,
                )
            )
        }
    }

    fun selectDate() {
        viewModelScope.launch {
            navigationChannel.trySend(PaymentNavigation.NavigateToDateSelection)
        }
    }

    /**
     * Opens the recipient details when the recipient has account details.
     */
    fun openRecipientDetails() {
        viewModelScope.launch {
            val recipientData = mutableState.value.recipientData
            val recipientAccount = recipientData.recipientState
            // Nothing is sent when the recipient is not in the RecipientVisible state.
            if (recipientAccount is PaymentUiState.RecipientVisible) {
                navigationChannel.trySend(
                    PaymentNavigation.NavigateToRecipientDetails(
                        recipientAccount.recipientName,
                        recipientAccount.accountNumber,
                        recipientData.currency,
                        recipientData.recipientAddress,
                    )
                )
            }
        }
    }

    fun editRecipientMessage() {
        viewModelScope.launch {
            // Passes the current message text, which may be null, so the editor can prefill it.
            navigationChannel.trySend(
                PaymentNavigation.NavigateToRecipientMessage(mutableState.value.messageState.text)
            )
        }
    }

    fun showInfo() {
        viewModelScope.launch {
            navigationChannel.trySend(PaymentNavigation.NavigateToInfo)
        }
    }

    /**
     * Clears focus from the amount input field.
     */
    fun clearAmountFocus() {
        setAmountFocus(false)
    }

    /**
     * The approval was cancelled or failed (the fragment's launchers): the payment leaves Submitting.
     */
    fun onApprovalCancelled() {
        setPaymentState(PaymentState.Initial)
    }

    /**
     * Handles back navigation from the payment screen.
     */
    fun navigateBack() {
        viewModelScope.launch {
            navigationChannel.trySend(PaymentNavigation.NavigateBack)
        }
    }

    /**
     * Puts the payment state into an error state.
     */
    fun dismissError() {
        setPaymentState(PaymentState.ErrorState(errorMessageRes = R.string.txt_close))
    }

    /**
     * Handles date selection for the payment.
     * @param date The selected payment date
     */
    fun onDateSelected(date: LocalDate) {
        // Today gets the today label. Any other date shows only its formatted text.
        val isToday = date == DateUtils.INSTANCE.todayDate()
        if (isToday) {
            setPaymentDate(date, R.string.payment_label_today)
        } else {
            setPaymentDate(date)
        }
    }

    /**
     * Handles currency selection for the payment.
     * @param item The selected currency item, or null
     */
    fun onCurrencySelected(item: CurrencyItem?) {
        // A null item leaves the state unchanged. A foreign debit currency follows the newly
        // chosen code, while NOK stays NOK.
        item?.let {
            val updatedCurrency = if (mutableState.value.amount.currency != "NOK") {
                it.currencyCode
            } else {
                "NOK"
            }
            mutableState.update { paymentState ->
                paymentState.copy(
                    currencyUiState = toCurrencyItem(it),
                    amount = paymentState.amount.copy(
                        currency = updatedCurrency,
                        footnoteMessage = buildAmountMessage(
                            debitCurrency = updatedCurrency,
                            paymentCurrency = it.currencyCode,
                            amount = mutableState.value.amount.value,
                            recipientName = mutableState.value.recipientName,
                            currencyRate = it.rateInfo?.rate ?: 0.0,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Handles recipient warning message update.
     * @param message The warning message, or null if warning should be cleared
     */
    fun setRecipientWarning(message: String?) {
        // Replaces the whole RecipientWarning, so any warningText set by validateForm is cleared
        // as well.
        mutableState.update { it.copy(messageState = RecipientWarning(message)) }
    }

    /**
     * Handles payment purpose selection and initiates the payment.
     * @param description The purpose description
     * @param codeId The purpose code ID
     */
    fun onPurposeSelected(description: String, codeId: Int) {
        // purposeData must be stored before initiatePayment, because the initiate request is built
        // from the state snapshot.
        mutableState.update {
            it.copy(
                purposeData = PurposeData(
                    description,
                    codeId,
                )
            )
        }
        initiatePayment()
    }

    fun buildAmountMessage(
        debitCurrency: String,
        paymentCurrency: String,
        amount: String,
        recipientName: String,
        currencyRate: Double,
    ): StringMessage {
        // The shown currency is NOK when debiting a foreign currency, and the payment currency
        // when debiting NOK.
        val currency = if (debitCurrency != "NOK") "NOK" else paymentCurrency
        // When debiting NOK the footnote names the recipient, and the amount is formatted with
        // factor 1.0 / rate (rate 11.5 gives about 0.087). Otherwise the amount is formatted with
        // the rate itself, for example 11.5.
        return if (debitCurrency == "NOK") {
            StringMessage.ResourceWithDoubleArg(
                res = R.string.new_international_payment_destination_footnote_no_currency_with_fx,
                arg = recipientName,
                arg2 = NewPaymentFormatter.INSTANCE.formatAmount(amount, 1.0 / currencyRate, currency),
            )
        } else {
            StringMessage.ResourceWithArg(
                res = R.string.new_international_payment_payment_warning_footnote_no_currency,
                arg = NewPaymentFormatter.INSTANCE.formatAmount(amount, currencyRate, currency)
            )
        }
    }

    /**
     * Validates the amount against the currency, rate, payment date and selected account.
     */
    fun validateAmountValue(amountValue: String, currency: String): AmountValidation.Result {
        // The rate may be null when no currency has loaded. The date and account are those
        // currently selected, so changing either one does not revalidate until the amount or
        // currency changes.
        return internationalAmountValidation.validateAmount(
            NumberInputUtils.INSTANCE.parseAmount(amountValue),
            currency,
            mutableState.value.loadedCurrencyState?.rate,
            mutableState.value.paymentDate.localDate,
            paymentAccount
        )
    }
}
