/*
 * Holds one payment flow in a single MutableStateFlow of PaymentFlowUIState and changes it by
 * copying the current value with new data, metadata or ui parts, so screens that collect
 * uiStateFlow or call getState see each step. setPaymentStateWithConsent resets the flow, fills it
 * from an invoice, pending payment, agreement, standing order or consent, and then takes a
 * snapshot that isStateChanged and isPaymentDataChanged compare against. Choosing a recipient
 * starts background lookups of payment rules and banks, and their answers are applied only while
 * that recipient is still selected. Validation runs on the current state per payment type, and
 * each submit call maps the state to a request and returns the repository flow as LiveData.
 */
package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import accounts.AccountRepository
import app.agreement.api.AgreementApi
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.balances.BalanceRepositoryContract
import app.payments.entry.PaymentsEntryPoint
import app.mappers.toDeliveryMethod
import app.store.ItemStateStore
import formatting.encode
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import app.money.dtoToResponse
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AccountValidation
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.DateValidation
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.aws.AgreementSearchCriteria
import no.mivarex.minbank.models.aws.BalanceType
import no.mivarex.minbank.models.aws.CidRejectionCode
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.aws.toPaymentActions
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.aws.toPaymentType
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.AccountWithBalanceType
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto
import no.mivarex.minbank.models.dto.InstantPayFee
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.InvoiceProposalDto
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto
import no.mivarex.minbank.models.dto.StandingOrderDto
import no.mivarex.minbank.models.dto.toPaymentEditRequest
import no.mivarex.minbank.models.dto.toDirectDebitEditRequest
import no.mivarex.minbank.models.dto.toAvtalegiroAgreementRequest
import no.mivarex.minbank.models.dto.toBalanceType
import no.mivarex.minbank.models.dto.resolveRecipientAccount
import no.mivarex.minbank.models.dto.getFromAccountNumber
import no.mivarex.minbank.models.dto.toExternalPaymentRequest
import no.mivarex.minbank.models.dto.toDomesticPaymentRequest
import no.mivarex.minbank.models.dto.toInvoiceAgreementProviderDto
import no.mivarex.minbank.models.dto.isPaymentInvalid
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.dto.toUiState
import no.mivarex.minbank.models.dto.toStandingOrderEditRequest
import no.mivarex.minbank.models.dto.toCreatePaymentStandingOrderRequest
import no.mivarex.minbank.models.dto.toCreateRecurringTransferRequest
import no.mivarex.minbank.models.dto.toTransferRequest
import overview.PaymentFlowOverviewFormattedItem
import app.paymentflow.overview.PaymentFlowOverviewItem
import app.payment2.InstantPaymentFeeApi
import app.payment2.PaymentApi
import galnonia.AvtalegiroProposalCombiner
import recipients.RecipientRepository
import app.resources.ResourceProvider
import status.Resource
import resources.PaymentStrings
import toggles.ExternalBankAccountToggle
import toggles.ExternalSavingsAccountToggle
import urls.buildCallbackUrl
import recipients2.RecipientsCombiner
import payment.validation.InvoiceAgreementValidator
import payment.validation.PaymentRecipientValidator

/**
 * Most setters read _uiStateFlow.value and write back a copy, so two setters called in a row each
 * see the other's result. Network work runs on dispatcherIo, and callbacks meant for the screen
 * are switched to dispatcherMain.
 */
class PaymentFlowViewModel(
    private val internalAccountRepository: AccountRepository,
    private val balanceRepository: BalanceRepositoryContract,
    private val paymentsRepositoryV2: PaymentApi,
    private val paymentUtilsRepository: InstantPaymentFeeApi,
    private val recipientsRepository: RecipientRepository,
    private val loadRecipientsUseCase: RecipientsCombiner,
    private val agreementsRepository: AgreementApi,
    private val avtalegiroProposalsUseCase: AvtalegiroProposalCombiner,
    private val featureTogglingService: ItemStateStore,
    private val sharedPreferences: SharedPreferences,
    private val applicationContextService: ResourceProvider,
    private val multilogger: AnalyticsLogger,
    private val dispatcherIo: CoroutineDispatcher,
    private val dispatcherMain: CoroutineDispatcher,
    private val paymentsValidation: PaymentValidator,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val identityLib: IdentityLib,
    internal val approvalAuthenticationLauncher: ApprovalAuthenticationLauncher,
) : ViewModel() {

    /**
     * Recurring flag written by setRecurringFlag and initStandingOrder and read by
     * isRecurringFlagSet; resetState sets it back to false.
     */
    private var resetPaymentFlagSet: Boolean = false
    /**
     * Plain public flag that this class neither reads nor writes.
     */
    var paymentFlowFlag: Boolean = false

    // Snapshot of the state taken after the payment flow was set up, used to detect user changes
    private var lastPaymentUiState: PaymentFlowUIState? = null

    /**
     * Starts from a default PaymentFlowUIState, and resetState assigns a fresh default again. The
     * snapshot, firstOpen, stateInitialized, newRecipientFlow and paymentFlowFlag are not part of
     * this state, so a reset leaves them as they are.
     */
    private val _uiStateFlow: MutableStateFlow<PaymentFlowUIState> =
        MutableStateFlow(PaymentFlowUIState())
    /**
     * Read-only view for collectors; StateFlow does not deliver a new value that is equal to the
     * current one again.
     */
    val uiStateFlow: StateFlow<PaymentFlowUIState> = _uiStateFlow.asStateFlow()

    /**
     * Starts true; only setPaymentFlagSet and resetState write it, and resetState makes it true
     * again.
     */
    var isResetPaymentFlagSet: Boolean = true
        private set

    /**
     * Fills gaps after the flow is set up: a missing from-account is taken from the first account
     * in the account list, and a missing date becomes DateUtils.nextPaymentDate().
     */
    private fun checkPaymentData() {
        if (getState().data.fromAccount == null) {
            // Runs on the IO dispatcher and is not awaited, so this method returns before any
            // account is chosen. setPaymentStateWithConsent takes its snapshot right after calling
            // this method, which can be before the account arrives.
            viewModelScope.launch(dispatcherIo) {
                internalAccountRepository.getAccounts(false)
                    .collect { resource -> resource as Resource<List<AccountDto>>
                        // The null check is repeated when the data arrives, so an account that was
                        // set in the meantime is never replaced. Every SUCCESS emission of the
                        // collected flow passes through this check.
                        if (resource.status == Status.SUCCESS && getState().data.fromAccount == null) {
                            // An empty list leaves the from-account null; setFromAccount also
                            // clears the instant fee and may switch execution back to NORMAL.
                            resource.data?.firstOrNull()?.let { setFromAccount(PaymentAccountDto.Factory.fromAccount(it)) }
                        }
                    }
            }
        }
        // Unlike the account lookup, this step runs synchronously, so the date is already set when
        // the snapshot is taken.
        if (getState().data.date == null) {
            setDate(DateUtils.nextPaymentDate())
        }
    }

    /**
     * True when the server's payment actions allow any of update, delete, copy or pause; with no
     * actions it is false. isLogicalDuplicate combines it with the payment id and status.
     */
    private fun checkLogicalDuplicateFlag(): Boolean {
        val actions = getState().metadata.paymentActions
        return actions != null && (actions.canUpdate || actions.canDelete || actions.canCopy || actions.canPause)
    }

    /**
     * The checks run in order. An external account with ExternalBankAccountToggle on uses
     * paymentFromAllowed. Otherwise, an account in one of the two external savings categories with
     * ExternalSavingsAccountToggle on does the same. Anything else gives false, and an external
     * account with the bank toggle off still reaches the savings check.
     */
    private fun isExternalAccountFeatureOn(account: PaymentAccountDto): Boolean {
        return if (account.isExternal && featureTogglingService.getValue(ExternalBankAccountToggle)) {
            // paymentFromAllowed is compared with true, so null counts as not allowed.
            account.paymentFromAllowed == true
        } else if (account.category in listOf(AccountCategory.EXTERNAL_LOCKED_SAVINGS, AccountCategory.EXTERNAL_OPEN_SAVINGS) && featureTogglingService.getValue(ExternalSavingsAccountToggle)) {
            account.paymentFromAllowed == true
        } else {
            false
        }
    }

    // Applies the recipient's payment validation rules (KID requirements) to the current state
    private fun setPaymentStateWithValidation(
        cidResponse: Resource<PaymentValidationRulesDto>,
        paymentFlowUIState: PaymentFlowUIState,
    ) {
        // Emissions with any status other than SUCCESS are ignored, and each SUCCESS emission runs
        // the whole block again.
        if (cidResponse.status == Status.SUCCESS) {
            // The data may be null even on SUCCESS. The recipient is then still marked as fetched,
            // with null rules, and the else branch below runs.
            val responseData = cidResponse.data
            // paymentRulesFetched = true is what stops updateRecipient from requesting the rules again, so
            // storing the rules here cannot trigger a second lookup for the same recipient.
            paymentFlowUIState.data.recipient?.let { recipient ->
                updateRecipient(
                    recipient.copy(
                        paymentRules = responseData,
                        paymentRulesFetched = true,
                    )
                )
            }
            // The rules count only when their credit account equals the selected recipient's
            // account in encoded form; a null response or a mismatch takes the else branch.
            if (responseData != null &&
                validateCidRules(responseData, paymentFlowUIState.data.recipient)
            ) {
                // For matching rules, only the three rejection codes below act; any other code
                // leaves the message and the KID unchanged.
                when (responseData.cidRejectionCode) {
                    CidRejectionCode.ALL,
                    CidRejectionCode.SELFSERVICE,
                    CidRejectionCode.TAX -> {
                        // The category is read from the state passed in, not from the state after
                        // updateRecipient; an Avtalegiro pending payment keeps its message.
                        if (paymentFlowUIState.metadata.pendingPaymentDetails?.category != PaymentCategory.AVTALEGIRO) {
                            // With one of these rejection codes, the free-text message is cleared.
                            setMessage(null)
                        }
                    }

                    else -> Unit
                }
            } else {
                // The KID is read from the passed state, while setKid below clears whatever KID
                // the state holds at that moment.
                val kid = paymentFlowUIState.data.cid
                // For a payment marked quasaLioPayment, a non-empty KID is copied into the message
                // before it is cleared. Example: cid "123" with quasaLioPayment true gives message
                // "123" and, outside Avtalegiro, cid null.
                if (paymentFlowUIState.metadata.quasaLioPayment && !kid.isNullOrEmpty()) {
                    setMessage(kid)
                }
                // Avtalegiro pending payments keep their KID even when the rules are missing or do
                // not match.
                if (paymentFlowUIState.metadata.pendingPaymentDetails?.category != PaymentCategory.AVTALEGIRO) {
                    setKid(null)
                }
            }
        }
    }

    /**
     * Maps the consent's action text to a ConsentType, passing the empty string when no consent is
     * loaded. The result may be null; getConsentTitle then takes its default branch and
     * getConsentDescription its payment text.
     */
    private fun resolveConsentType(): ConsentType? {
        val consent = uiStateFlow.value.metadata.consentWithDetailDto?.consentDto
        return ConsentType.fromAction(consent?.typeAction ?: "")
    }

    /**
     * When the recipient is external and the selected account allows it,
     * the payment may be executed from several accounts for the same recipient.
     */
    private fun isSameAccountAfterTransferPossible(): Boolean {
        // True only when recurrenceEnabled is exactly false, so null counts as not prefilled and
        // makes the whole check false.
        val isRecipientPrefilled = getState().data.recurrenceEnabled == false

        val recipientType = getState().data.recipient
        // A recipient counts as external when isDnbBankAccount is false; with no recipient the
        // whole check is false.
        val isExternalRecipient = recipientType != null &&
                !recipientType.isDnbBankAccount()

        val accountType = getState().data.fromAccount
        // With no from-account the whole check is false as well.
        val isExternalAccountFeatureOn = accountType != null &&
                isExternalAccountFeatureOn(accountType)

        // All three conditions must hold. Example: a one-off payment (recurrenceEnabled false) to
        // an external recipient, from an external account whose toggle is on and whose
        // paymentFromAllowed is true, gives true. Turning recurrence on for the same payment gives
        // false.
        return isRecipientPrefilled &&
                isExternalRecipient &&
                isExternalAccountFeatureOn
    }

    /**
     * Compares the rules' credit account with the recipient's account after toString and encode,
     * the same form in which updateRecipient requests the rules.
     */
    private fun validateCidRules(
        rulesResponse: PaymentValidationRulesDto,
        recipient: RecipientDto?,
    ): Boolean {
        // With no recipient, toString yields the text "null", which is encoded and compared like
        // any other account number.
        return rulesResponse.creditAccountNumber == recipient?.accountNumber.toString().encode()
    }

    /**
     * Stores only the flag read by isRecurringFlagSet; recurrence in the state does not change.
     */
    fun setRecurringFlag(state: Boolean) {
        resetPaymentFlagSet = state
    }

    /**
     * Sets the from-account and drops any instant fee, because a fee carries the debit account
     * number it was calculated for. It then forces NORMAL execution unless isPaymentDataValid
     * holds.
     */
    fun setFromAccount(paymentsAccount: PaymentAccountDto?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                fromAccount = paymentsAccount
            ),
            metadata = _uiStateFlow.value.metadata.copy(
                instantPaymentFee = null
            )
        )

        // setAmountFlag(false) changes only executionType. Example: choosing an account for which
        // isExternalAccountFeatureOn is false makes isPaymentDataValid false, so an INSTANT
        // payment turns NORMAL while its date and recurrence stay.
        if (!isPaymentDataValid()) setAmountFlag(false)
    }

    /**
     * Saves the recipient in the background: launchIn returns at once, the flow's results are not
     * read here, and the work is cancelled together with viewModelScope.
     */
    fun saveRecipient(recipient: RecipientDto) {
        recipientsRepository.saveRecipient(recipient)
            .flowOn(dispatcherIo)
            .launchIn(viewModelScope)
    }

    /**
     * Switches between instant and normal execution of the payment.
     */
    fun setAmountFlag(useAvailableBalance: Boolean) {
        // For instant execution, recurrence is cleared, recurrenceEnabled is set to false and the
        // date becomes today, so an instant payment here is always a one-off for the current date.
        if (useAvailableBalance) {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                data = _uiStateFlow.value.data.copy(
                    recurrence = null,
                    recurrenceEnabled = false,
                    executionType = PaymentExecutionType.INSTANT,
                    date = DateUtils.getCurrentDate()
                )
            )
        } else {
            // Only executionType changes; recurrence, date and any stored fee stay as they are.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                data = _uiStateFlow.value.data.copy(
                    executionType = PaymentExecutionType.NORMAL
                )
            )
        }
    }

    /**
     * Starts the approval of the consent's id on the IO dispatcher. Only a CompletedWithBearer
     * result reaches approvalListener, on dispatcherMain; every other result ends here without a
     * callback, and the work stops if viewModelScope is cancelled.
     */
    fun setApprovalListener(
        launchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
        consentWithDetailDto: ConsentWithDetailDto,
        approvalListener: (ApprovalAuthenticationLauncher.LaunchResult) -> Unit,
    ) {
        viewModelScope.launch(dispatcherIo) {
            val result = approvalAuthenticationLauncher.startApprovalFlow(
                launchers,
                ApprovalId(consentWithDetailDto.consentDto.id),
                false
            )
            if (result is ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer) {
                // The listener is called on dispatcherMain, so it can touch views.
                withContext(dispatcherMain) {
                    approvalListener(result)
                }
            }
        }
    }

    /**
     * Sets or clears the fee without touching executionType.
     */
    fun setFee(fee: InstantPayFee?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(
                instantPaymentFee = fee
            )
        )
    }

    /**
     * Sets a document ID to the payment flow state.
     * @param documentId The document ID to set.
     */
    fun setDocumentId(documentId: String) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(
                quasaLioDocId = documentId
            )
        )
    }

    /**
     * Sets the check logical duplicate flag to the payment flow state.
     * @param checkLogicalDuplicate The check logical duplicate flag to set.
     */
    fun setCheckLogicalDuplicate(checkLogicalDuplicate: Boolean) {
        // Stored through copy; getExternalPayment and completeInternalPayment assign the same
        // field in place instead.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(
                checkLogicalDuplicate = checkLogicalDuplicate
            )
        )
    }

    /**
     * Each call wraps a new repository flow in a new LiveData.
     */
    fun getApprovalStatus(providerId: String, paymentId: String) =
        paymentsRepositoryV2.getApprovalStatus(providerId, paymentId).asLiveData()

    /**
     * getBalanceFlow sets this to true before a fee request and refuses to start another request
     * while it is true.
     */
    fun setLoadingFlag(isLoading: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            ui = _uiStateFlow.value.ui.copy(
                isFetchingInstantPayFee = isLoading
            )
        )
    }

    /**
     * Clears the cached balances and accounts.
     */
    fun clearCaches() {
        // Clears both the balance cache and the stored accounts of balanceRepository.
        balanceRepository.clearCache()
        balanceRepository.clearAccounts()
    }

    /**
     * setPaymentStateWithValidation also writes this field, either clearing it or filling it with
     * a scanned KID.
     */
    fun setMessage(message: String?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                message = message
            )
        )
    }

    /**
     * asLiveData collects the flow only while the LiveData has an active observer, so the
     * confirmation is sent once it is observed; the flow runs on dispatcherIo.
     */
    fun confirmDomesticPayment(
        context: Context,
        authHeaderBearer: String,
        authorizationId: String,
        domesticPaymentConfirmRequest: DomesticPaymentConfirmRequest,
    ) = paymentsRepositoryV2.confirmDomesticPayment(
        context,
        authHeaderBearer,
        authorizationId,
        domesticPaymentConfirmRequest
    ).asLiveData(dispatcherIo)

    /**
     * setPaymentStateWithConsent also fills this field from Avtalegiro and direct debit proposals.
     */
    fun setAvtaleGiroId(avtaleGiroId: String?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                avtaleGiroId = avtaleGiroId
            )
        )
    }

    /**
     * The click is logged at call time, even if the returned LiveData is never observed.
     */
    fun completeRecurringPayment(
        context: Context,
        authHeaderBearer: String,
        authorizationId: String,
    ): LiveData<*> {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete Recurring Payment",
        )
        return paymentsRepositoryV2.completeRecurringPayment(context, authHeaderBearer, authorizationId)
            .asLiveData(dispatcherIo)
    }

    /**
     * Applies a whole date choice at once, so recurrence, execution type, dates and fee all come
     * from the same choice; a null fee in dateData clears the stored fee.
     */
    fun setDateData(dateData: PaymentDateData) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                recurrence = dateData.recurrence,
                recurrenceEnabled = dateData.recurrenceEnabled,
                executionType = dateData.executionType,
                date = dateData.date,
                stopDate = dateData.stopDate
            ),
            metadata = _uiStateFlow.value.metadata.copy(
                instantPaymentFee = dateData.instantPaymentFee
            )
        )
    }

    /**
     * Creates an Avtalegiro agreement from the request that toAvtalegiroAgreementRequest builds
     * from the current state.
     */
    fun getPaymentFlow() =
        agreementsRepository.createAvtalegiroAgreement(getState().toAvtalegiroAgreementRequest())
            .asLiveData(dispatcherIo)

    fun getExternalPayment(
        providerId: String,
        checkLogicalDuplicate: Boolean
    ): LiveData<*> {
        // The click is logged first. The request is built from the state at call time, not when
        // the LiveData is observed.
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete External Payment",
        )
        // Assigned on the current metadata object itself rather than through copy, so
        // toExternalPaymentRequest sees it, but uiStateFlow emits no new value for it.
        getState().metadata.checkLogicalDuplicate = checkLogicalDuplicate
        // The request carries a callback URL that buildCallbackUrl builds with
        // mobilebankConfig.accountsSettings.
        return paymentsRepositoryV2.initiateExternalPayment(
            providerId,
            getState().toExternalPaymentRequest(
                buildCallbackUrl(
                    "app://callback.example/external-provider/payment/auth",
                    mobilebankConfig.accountsSettings,
                    2
                )
            )
        ).asLiveData(dispatcherIo)
    }

    /**
     * Stores the note in metadata.toAccountName; the consent path in setPaymentStateWithConsent
     * writes the creditor's name to the same field.
     */
    fun setPaymentNote(paymentNote: String?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(
                toAccountName = paymentNote
            )
        )
    }

    /**
     * As in getExternalPayment, the duplicate flag is written in place before the domestic request
     * is built from the state.
     */
    fun completeInternalPayment(checkLogicalDuplicate: Boolean): LiveData<*> {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete Internal Payment",
        )
        getState().metadata.checkLogicalDuplicate = checkLogicalDuplicate
        return paymentsRepositoryV2.initiateDomesticPayment(getState().toDomesticPaymentRequest())
            .asLiveData(dispatcherIo)
    }

    /**
     * setPaymentStateWithConsent also sets this from whether a direct debit proposal has a monthly
     * limit.
     */
    fun setHasAmountLimit(hasAmountLimit: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                hasAmountLimit = hasAmountLimit
            )
        )
    }

    /**
     * Creates a standing order for a payment. The analytics event pairs "standing_order" with
     * "payment", and getStandingOrderTransfer pairs it with "transfer".
     */
    fun getStandingOrder(): LiveData<*> {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "standing_order",
            secondaryText = "payment",
        )

        return paymentsRepositoryV2.createStandingOrder(
            getState().toCreatePaymentStandingOrderRequest()
        ).asLiveData(dispatcherIo)
    }

    /**
     * Replaces only the type; the data already in the state stays.
     */
    fun setPaymentType(paymentType: PaymentType) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            paymentType = paymentType,
        )
    }

    /**
     * Submits the current state as a transfer; transferToNewRecipient calls this after starting
     * the recipient's save.
     */
    fun completeTransfer(): LiveData<*> {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Complete Transfer",
        )
        return paymentsRepositoryV2.submitTransfer(getState().toTransferRequest())
            .asLiveData(dispatcherIo)
    }

    /**
     * Updates the recipient in the payment flow UI state and fetches the validation rules
     * and bank details when they are not present.
     * @param recipient The recipient DTO to update.
     */
    fun updateRecipient(recipient: RecipientDto) {
        // The recipient is stored first, so the validity check and both lookups below see it.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                recipient = recipient
            )
        )

        // As in setFromAccount, a recipient for which isPaymentDataValid fails takes the payment
        // back to NORMAL execution.
        if (!isPaymentDataValid())
            setAmountFlag(false)

        // Rules are requested while paymentRulesFetched is false, and the rules handler stores
        // them with the flag set to true. Invoice agreements never request rules here.
        if (!recipient.paymentRulesFetched
            && _uiStateFlow.value.paymentType != PaymentType.INVOICE_AGREEMENT
        ) {
            // Launched on viewModelScope, whose dispatcher is the main one; flowOn moves only the
            // upstream request to dispatcherIo, so the state writes in collect run on the main
            // thread.
            viewModelScope.launch {
                paymentUtilsRepository.getPaymentValidationRules(recipient.accountNumber.toString().encode())
                    .flowOn(dispatcherIo)
                    .collect { resource ->
                        if (getState().data.recipient?.accountNumber == recipient.accountNumber) {
                            // The account check drops answers for a recipient that has since been
                            // replaced. Example: choose account A, then B before A's rules arrive;
                            // A's answer finds B in the state and is ignored. The state passed on
                            // is the one current when the answer arrives.
                            setPaymentStateWithValidation(resource, getState())
                        }
                    }
            }
        }
        // Banks are requested while bankIdentifierFetched is false; the bank list itself is not
        // stored here, only the flag.
        if (!recipient.bankIdentifierFetched) {
            viewModelScope.launch {
                paymentUtilsRepository.getBanks()
                    .flowOn(dispatcherIo)
                    .collect { resource -> resource as Resource<*>
                        // Uses the same guard as the rules lookup: a SUCCESS for a recipient that
                        // is no longer selected changes nothing.
                        if (resource.status == Status.SUCCESS &&
                            getState().data.recipient?.accountNumber == recipient.accountNumber
                        ) {
                            _uiStateFlow.value = _uiStateFlow.value.copy(
                                data = _uiStateFlow.value.data.copy(
                                    recipient = recipient.copy(bankIdentifierFetched = true)
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Creates a recurring transfer from the current state; the click is logged first.
     */
    fun getStandingOrderTransfer(): LiveData<*> {
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "standing_order",
            secondaryText = "transfer",
        )

        return paymentsRepositoryV2.createRecurringTransfer(
            getState().toCreateRecurringTransferRequest()
        ).asLiveData(dispatcherIo)
    }

    /**
     * Only stores the flag; resetState sets it back to true.
     */
    fun setPaymentFlagSet(state: Boolean) {
        isResetPaymentFlagSet = state
    }

    /**
     * objectId is asserted with !!, so a call before a direct debit proposal or standing order has
     * set it throws a NullPointerException.
     */
    fun getAgreementDetails() =
        agreementsRepository.getAccountAgreements(getState().metadata.objectId!!).asLiveData()

    /**
     * A UI flag that this class never reads.
     */
    fun setSubmitting(isSubmitting: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            ui = _uiStateFlow.value.ui.copy(
                isSubmitting = isSubmitting
            )
        )
    }

    fun getStandingOrderConsent(): LiveData<*> {
        // Needs an open standing order; without one, requireNotNull throws
        // IllegalArgumentException.
        val standingOrder = requireNotNull(getState().metadata.standingOrderDto)
        return paymentsRepositoryV2.getStandingOrderConsent(standingOrder.agreementId)
            .asLiveData(dispatcherIo)
    }

    /**
     * shouldShowQuasaLioWarning reads this together with the preference and the quasaLioPayment
     * flag.
     */
    fun setScanStarted(isScanStarted: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            ui = _uiStateFlow.value.ui.copy(
                isScanStarted = isScanStarted
            )
        )
    }

    /**
     * Requests delivery of the current consent through the identity library.
     */
    suspend fun requestConsentDelivery(): Any? {
        // Throws IllegalArgumentException with this text when no consent is loaded.
        val consent = requireNotNull(uiStateFlow.value.metadata.consentWithDetailDto?.consentDto) {
            "Consent id can not be null"
        }
        return withContext(dispatcherIo) {
            // The delivery method is converted with toDeliveryMethod; the call runs on
            // dispatcherIo, and its result is returned unchanged.
            identityLib.deliverConsent(consent.id, consent.deliveryMethod.toDeliveryMethod())
        }
    }

    /**
     * Does not change the recipient; isToAccountPending stays true while a to-account is set and
     * no recipient is.
     */
    fun setToAccount(toAccount: PaymentAccountDto?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                toAccount = toAccount
            )
        )
    }

    fun getAgreementOverview(): LiveData<*> {
        // objectId is set when a direct debit proposal or standing order filled the flow; without
        // it, requireNotNull throws IllegalArgumentException.
        val agreementId = requireNotNull(getState().metadata.objectId)
        // Sends the direct debit edit request built from the current state.
        return agreementsRepository.editDirectDebit(
            agreementId,
            getState().toDirectDebitEditRequest()
        ).asLiveData(dispatcherIo)
    }

    /**
     * Checks if the standing order can be canceled based on the payment actions.
     */
    fun isStandingOrderCancelable(): Boolean {
        // The actions are checked only when a standing order is open; with no standing order, or
        // no actions, the result is false.
        val pendingPaymentActions = getState().metadata.standingOrderDto
            ?.run {
                getState().metadata.paymentActions?.canCancel == true
            }
            ?: false

        return pendingPaymentActions
    }

    /**
     * Sets a boolean preference value in SharedPreferences.
     * @param key The key of the preference to set.
     * @param value The value to set for the preference.
     */
    fun setPreference(key: String, value: Boolean) {
        // apply returns at once and writes to disk asynchronously; a read right after it already
        // sees the new value.
        sharedPreferences.edit().putBoolean(
            key,
            value
        ).apply()
    }

    fun isPaymentDataValid(): Boolean {
        // Both conditions must hold. isSameAccountAfterTransferPossible covers the account and
        // recipient conditions, and isPaymentInvalid covers the rest; setFromAccount and
        // updateRecipient drop INSTANT execution when this is false.
        return isSameAccountAfterTransferPossible() && !getState().isPaymentInvalid()
    }

    fun getStandingOrderDelete(): LiveData<*> {
        // Deleting and changing both send toStandingOrderEditRequest for the open standing order's
        // agreementId; they differ only in the repository call.
        val standingOrder = requireNotNull(getState().metadata.standingOrderDto)
        return paymentsRepositoryV2.deleteStandingOrder(
            standingOrder.agreementId,
            getState().toStandingOrderEditRequest()
        ).asLiveData(dispatcherIo)
    }

    /**
     * Determines if a warning should be displayed when scanning an invoice.
     */
    fun shouldShowQuasaLioWarning(): Boolean {
        // The preference defaults to true, so the warning shows until setPreference stores false
        // under this key; the scan must also have started and the payment be marked
        // quasaLioPayment.
        return sharedPreferences.getBoolean("preference_key_invoice_scan_warning", true)
                && getState().ui.isScanStarted
                && getState().metadata.quasaLioPayment
    }

    fun getStandingOrderChange(): LiveData<*> {
        val standingOrder = requireNotNull(getState().metadata.standingOrderDto)
        return paymentsRepositoryV2.changeStandingOrder(
            standingOrder.agreementId,
            getState().toStandingOrderEditRequest()
        ).asLiveData(dispatcherIo)
    }

    /**
     * Resets the payment flow and fills it from the given payment sources.
     */
    fun setPaymentStateWithConsent(
        paymentType: PaymentType,
        invoice: InvoiceDto? = null,
        pendingPayment: PendingPaymentDto? = null,
        invoiceAgreement: InvoiceProposalDto? = null,
        standingOrder: StandingOrderDto? = null,
        avtalegiroProposal: AvtalegiroProposalDto? = null,
        directDebitProposal: DirectDebitDetailsDto? = null,
        paymentFlowUIState: PaymentFlowUIState? = null,
        consentWithDetail: ConsentWithDetailDto? = null,
    ) {
        // Resets first, so nothing from an earlier flow carries over; resetState also clears the
        // recurring flag and sets isResetPaymentFlagSet.
        resetState()
        // This type holds only until a source below sets its own. An invoice, invoice agreement,
        // Avtalegiro or direct debit proposal, standing order or single payment consent each
        // replaces it, and a pending payment replaces the whole state.
        setPaymentType(paymentType)

        // A given state replaces the reset state whole but keeps the requested type; an existing
        // paymentId turns duplicate checking on.
        paymentFlowUIState?.let { state ->
            _uiStateFlow.value = state.copy(
                paymentType = paymentType
            )
            if (!state.metadata.paymentId.isNullOrBlank()) {
                setCheckLogicalDuplicate(true)
            }
        }

        // The sources are applied in parameter order, each on top of the last, so when several are
        // given, the later one wins for the fields they share.
        invoice?.let {
            // An invoice fills the amount, debit account, KID, due date and references; its issuer
            // then becomes the recipient through updateRecipient, which starts the lookups as its
            // flags allow.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentType = PaymentType.INVOICE,
                data = _uiStateFlow.value.data.copy(
                    amount = it.amount,
                    fromAccount = it.chosenDebitAccount,
                    cid = it.cid,
                    date = it.dueDate,
                    checkSum = it.checkSum,
                    invoiceReference = it.invoiceReference
                ),
                metadata = _uiStateFlow.value.metadata.copy(
                    einvoiceId = it.eInvoiceId,
                    avtaleGiroAccountNumber = it.avtaleGiroAccountNumber,
                    accountNumber = it.accountNumber,
                    bankTransferCode = it.bankTransferCode,
                )
            )

            updateRecipient(
                RecipientDto(
                    name = it.issuerName,
                    accountNumber = it.creditAccountNumber,
                )
            )
            // Load the balance of the account the invoice is paid from
            it.chosenDebitAccount?.let { account ->
                viewModelScope.launch(dispatcherIo) {
                    // Collecting only drives the balance fetch for the invoice account's balance
                    // type; the values are discarded here.
                    getAccountWithBalance(account.category.toBalanceType()).collect()
                }
            }
        }

        // toUiState builds a complete state, so everything set before it is dropped, including
        // paymentType and a passed paymentFlowUIState.
        pendingPayment?.let { payment ->
            payment.toUiState().let { uiState ->
                _uiStateFlow.value = uiState
                // The recipient is applied again through updateRecipient, so its lookups run for
                // the pending payment.
                uiState.data.recipient?.let { record ->
                    updateRecipient(record)
                }
            }
        }

        invoiceAgreement?.let {
            // updateRecipient below skips the rules lookup for INVOICE_AGREEMENT but may still
            // request banks.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentType = PaymentType.INVOICE_AGREEMENT,
                data = _uiStateFlow.value.data.copy(
                    cid = it.cid
                ),
                metadata = _uiStateFlow.value.metadata.copy(
                    invoiceAgreementProvider = it.toInvoiceAgreementProviderDto(),
                    invoiceProposal = it
                )
            )

            updateRecipient(
                RecipientDto(
                    name = it.brandName,
                    accountNumber = it.creditAccountNumber
                )
            )
        }

        // For an Avtalegiro proposal, the proposal's objectId becomes avtaleGiroId, and its
        // proposalId is kept in metadata.
        avtalegiroProposal?.let {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentType = PaymentType.AVTALEGIRO,
                data = _uiStateFlow.value.data.copy(
                    cid = it.cid,
                    avtaleGiroId = it.objectId
                ),
                metadata = _uiStateFlow.value.metadata.copy(
                    avtalegiroProposalId = it.proposalId
                )
            )
            val record = RecipientDto(
                name = it.beneficiaryName,
                accountNumber = it.creditAccountNumber
            )
            updateRecipient(record)
            // The debit account, when given, is marked DEBIT and set directly, so setFromAccount's
            // fee reset and execution check do not run.
            it.debitAccountDto?.let { account ->
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    data = _uiStateFlow.value.data.copy(
                        fromAccount = account.copy(balanceType = AccountWithBalanceType.DEBIT)
                    )
                )
            }
        }

        // Direct debit proposals also use the AVTALEGIRO type. Their objectId goes both to
        // avtaleGiroId and to metadata.objectId, which getAgreementDetails, getAgreementOverview
        // and deleteAgreement read.
        directDebitProposal?.let {
            // hasAmountLimit is true only when amountMonthlyLimit is not null. Example: a limit of
            // 5000 gives hasAmountLimit true and avtalegiroMonthlyLimit 5000; no limit gives false
            // and null.
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentType = PaymentType.AVTALEGIRO,
                data = _uiStateFlow.value.data.copy(
                    cid = it.cid,
                    avtaleGiroId = it.objectId,
                    hasAmountLimit = it.amountMonthlyLimit != null,
                    avtalegiroMonthlyLimit = it.amountMonthlyLimit
                ),
                metadata = _uiStateFlow.value.metadata.copy(
                    objectId = it.objectId,
                    avtalegiroDetails = it
                )
            )
            // orEmpty turns a null beneficiaryName into an empty recipient name.
            val record = RecipientDto(
                name = it.beneficiaryName.orEmpty(),
                accountNumber = it.creditAccountNumber
            )
            updateRecipient(record)
            // The debit account is wrapped as a DEBIT AccountWithBalance and converted through the
            // factory.
            it.debitAccountDto?.let { debitAccount ->
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    data = _uiStateFlow.value.data.copy(
                        fromAccount = PaymentAccountDto.Factory.fromAccountWithBalance(
                            AccountWithBalance(
                                account = debitAccount,
                                accountWithBalanceType = AccountWithBalanceType.DEBIT,
                            )
                        )
                    )
                )
            }
        }

        // A standing order turns recurrence on with the order's frequency and uses its validity
        // dates as start and stop dates. Its actions are stored as paymentActions, which
        // isStandingOrderCancelable, canPerformPayment and the duplicate check read.
        standingOrder?.let {
            _uiStateFlow.value = _uiStateFlow.value.copy(
                paymentType = it.standingOrderType.toPaymentType(),
                data = _uiStateFlow.value.data.copy(
                    amount = it.amount,
                    message = it.message,
                    fromAccount = PaymentAccountDto.Factory.fromAccount(it.internalDebitAccount),
                    toAccount = PaymentAccountDto.Factory.fromAccount(it.internalCreditAccount),
                    cid = it.cid,
                    recurrence = it.frequency,
                    recurrenceEnabled = true,
                    date = it.validFromDate,
                    stopDate = it.validToDate
                ),
                metadata = _uiStateFlow.value.metadata.copy(
                    objectId = it.agreementId,
                    standingOrderDto = it,
                    paymentActions = it.actions.toPaymentActions()
                )
            )
            // Only payment standing orders get a recipient; for transfers, the target is the
            // internal credit account set as toAccount.
            if (it.standingOrderType.toPaymentType() == PaymentType.PAYMENT) {
                val record = RecipientDto(
                    name = it.beneficiaryName.toString(),
                    accountNumber = it.creditAccountNumber,
                )
                updateRecipient(record)
            }
        }

        // The consent is stored first. Only a SinglePaymentConsentDetailsDto also fills the
        // payment; other consent details leave the data unchanged.
        consentWithDetail?.let { consent ->
            val consentDetail = consent.consentDetailsDto
            _uiStateFlow.update { state ->
                state.copy(
                    metadata = _uiStateFlow.value.metadata.copy(
                        consentWithDetailDto = consent
                    )
                )
            }

            if (consentDetail is SinglePaymentConsentDetailsDto) {
                val paymentConsent = consentDetail.payment
                // The consent defines the payment: amount, debtor account, structured KID,
                // standing order frequency and end date, and INSTANT or NORMAL execution from
                // isInstantPayment. recurrenceEnabled is true only when a standing order frequency
                // is present.
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    paymentType = PaymentType.CONSENT,
                    data = _uiStateFlow.value.data.copy(
                        amount = paymentConsent.instructedAmount,
                        fromAccount = paymentConsent.debtorAccount,
                        cid = paymentConsent.remittanceInformationStructured.kid,
                        recurrence = paymentConsent.standingOrder?.frequency,
                        recurrenceEnabled = paymentConsent.standingOrder?.frequency != null,
                        executionType = if (paymentConsent.isInstantPayment)
                            PaymentExecutionType.INSTANT
                        else PaymentExecutionType.NORMAL,
                        date = paymentConsent.requestedExecutionDate,
                        stopDate = paymentConsent.standingOrder?.endDate
                    ),
                    metadata = _uiStateFlow.value.metadata.copy(
                        instantPaymentFee = if (paymentConsent.isInstantPayment && paymentConsent.feeAmount != null) {
                            // A fee is built only for an instant consent that carries feeAmount,
                            // otherwise the fee is null; the !! follows directly from the
                            // condition that was just checked.
                            InstantPayFee(
                                paymentConsent.feeAmount!!,
                                paymentConsent.instructedAmount,
                                paymentConsent.debtorAccount.accountNumber,
                                paymentConsent.creditor.accountNumber.toString()
                            )
                        } else null,
                        toAccountName = paymentConsent.creditor.name.toString()
                    )
                )

                // The creditor becomes the recipient directly, not through updateRecipient, so no
                // rule or bank lookup starts and the execution type is not reset.
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    data = _uiStateFlow.value.data.copy(
                        recipient = paymentConsent.creditor
                    )
                )

                viewModelScope.launch(dispatcherIo) {
                    // Collected only to fetch balances for the debtor account's balance type.
                    getAccountWithBalance(paymentConsent.debtorAccount.category.toBalanceType()).collect()
                }
            }
        }

        // Fills a missing account and date after all sources have been applied, then snapshots the
        // result for isStateChanged and isPaymentDataChanged.
        checkPaymentData()
        // copy is shallow, so the snapshot shares nested objects with the live state; a field
        // assigned in place, such as metadata.checkLogicalDuplicate, also shows in the snapshot.
        lastPaymentUiState = _uiStateFlow.value.copy()
    }

    /**
     * The combiner's flow is cast to the expected element type without a run-time check; a
     * mismatch would surface only when an observer reads the values.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAvtalegiroProposals() =
        (avtalegiroProposalsUseCase.observeCombined(false) as kotlinx.coroutines.flow.Flow<Resource<List<AvtalegiroProposalDto>>>).asLiveData(dispatcherIo)

    /**
     * Retrieves agreements, filtered by name when it is given.
     */
    fun getAgreementsLive(name: String?, accountNumber: String?) =
        agreementsRepository.searchAgreements(
            if (name != null) AgreementSearchCriteria.CONTAINS else null,
            name,
            accountNumber
        ).asLiveData()

    /**
     * Returns the balance flow without collecting it; the caller decides when it runs.
     */
    fun getAccountWithBalance(balanceType: BalanceType) =
        balanceRepository.fetchBalances(balanceType, false)

    /**
     * Checks the current state per payment type: a null type is never valid, and CONSENT is always
     * valid. The when has no else branch, so a new PaymentType value fails to compile until it
     * gets a branch here.
     */
    fun isPaymentValid(): Boolean {
        val uiState = getState()
        return when (uiState.paymentType) {
            null -> false

            PaymentType.PAYMENT,
            PaymentType.TRANSFER,
            PaymentType.FIXED_SAVING,
            PaymentType.INVOICE,
                -> {
                // For these four types, the account, amount and date range are always checked. An
                // existing payment (paymentId set) skips the reference and recipient checks; a new
                // one must pass them, and isSameAsRecipient must be false.
                AccountValidation.canProceedWithPayment(getState()) &&
                        paymentsValidation.validatePaymentData(uiState) == AmountValidation.Result.NO_ERROR &&
                        DateValidation.isValidDateRange(
                            uiState.data.date,
                            uiState.data.stopDate
                        ) && (uiState.metadata.paymentId != null ||
                        (paymentsValidation.isReferenceValid(getState()) &&
                                AccountValidation.hasValidRecipientName(getState()) &&
                                PaymentRecipientValidator.INSTANCE.validatePaymentRecipient(getState()) &&
                                !AccountValidation.isSameAsRecipient(getState())))
            }

            // Avtalegiro checks the amount limit instead of the amount and the date range.
            PaymentType.AVTALEGIRO -> {
                AccountValidation.canProceedWithPayment(getState()) &&
                        paymentsValidation.isReferenceValid(getState()) &&
                        AccountValidation.hasValidRecipientName(getState()) &&
                        PaymentRecipientValidator.INSTANCE.validatePaymentRecipient(getState()) &&
                        paymentsValidation.isAmountLimitValid(getState())
            }

            // Invoice agreements check only the reference, the recipient and the agreement itself,
            // not the account.
            PaymentType.INVOICE_AGREEMENT -> {
                paymentsValidation.isReferenceValid(getState()) &&
                        PaymentRecipientValidator.INSTANCE.validatePaymentRecipient(getState()) &&
                        InvoiceAgreementValidator.INSTANCE.isInvoiceAgreementValid(getState())
            }

            PaymentType.CONSENT -> true
        }
    }

    /**
     * Fetches the instant payment fee for the current amount and accounts.
     */
    fun getBalanceFlow(): LiveData<*>? {
        // Each missing input returns null before anything starts: no amount, no from-account
        // number, or no resolvable recipient account.
        val amount = getState().data.amount ?: return null
        val debitAccountNumber = getState().getFromAccountNumber() ?: return null
        val creditAccountNumber = getState().resolveRecipientAccount() ?: return null
        // While a fee request is running, this returns null instead of a second LiveData.
        if (getState().ui.isFetchingInstantPayFee) return null
        // The flag is set before the flow exists and is cleared only from onEach, which runs once
        // the returned LiveData is observed.
        setLoadingFlag(true)
        return paymentUtilsRepository.calculateFee(
            DomesticInstantPaymentFeeRequest(
                amount.dtoToResponse(),
                debitAccountNumber = debitAccountNumber,
                creditAccountNumber = creditAccountNumber
            )
        ).onEach { uiResponse ->
            when (uiResponse.status) {
                // Any of these statuses clears the loading flag; every other status leaves it on.
                Status.SUCCESS,
                Status.PARTIAL_SUCCESS,
                Status.ERROR,
                    -> setLoadingFlag(false)

                else -> Unit
            }
        }.asLiveData(dispatcherIo)
    }

    /**
     * Before the first snapshot, this reports no change. Accounts and recipient count as changed
     * only when their account numbers differ; for example, the same recipient account under a new
     * name is no change.
     */
    fun isStateChanged(): Boolean {
        val lastPaymentData = lastPaymentUiState?.data ?: return false
        val current = getState().data

        return !(current.amount == lastPaymentData.amount &&
                current.date == lastPaymentData.date &&
                current.fromAccount?.accountNumber == lastPaymentData.fromAccount?.accountNumber &&
                current.message == lastPaymentData.message &&
                current.recurrenceEnabled == lastPaymentData.recurrenceEnabled &&
                current.executionType == lastPaymentData.executionType &&
                current.checkSum == lastPaymentData.checkSum &&
                current.cid == lastPaymentData.cid &&
                current.recurrence == lastPaymentData.recurrence &&
                current.invoiceReference == lastPaymentData.invoiceReference &&
                current.avtaleGiroId == lastPaymentData.avtaleGiroId &&
                current.remittanceInfo == lastPaymentData.remittanceInfo &&
                current.hasAmountLimit == lastPaymentData.hasAmountLimit &&
                current.recipient?.accountNumber == lastPaymentData.recipient?.accountNumber &&
                current.stopDate == lastPaymentData.stopDate &&
                current.purposeCode == lastPaymentData.purposeCode &&
                current.toAccount?.accountNumber == lastPaymentData.toAccount?.accountNumber
                )
    }

    /**
     * Returns the title of the overview screen for the current consent type.
     */
    fun getConsentTitle(): CharSequence {
        // Deleting a recurring payment, single payments and recurring payments get their own
        // titles; any other type, or none, gets the default title.
        val titleId = when (resolveConsentType()) {
            ConsentType.PAYMENT_RECURRING_DELETE -> PaymentStrings.consentTitleDeleteRecurring
            ConsentType.PAYMENT_SINGLE, ConsentType.PAYMENT_RECURRING -> PaymentStrings.consentTitlePayment
            else -> PaymentStrings.consentTitleDefault
        }
        return applicationContextService.getString(titleId)
    }

    /**
     * Returns the consent description with the beneficiary name of a single payment consent.
     */
    fun getConsentDescription(): String {
        // The creditor's name comes only from a single payment consent; other consents give an
        // empty name.
        val singleConsentDetailDto = uiStateFlow.value
            .metadata
            .consentWithDetailDto
            ?.consentDetailsDto as? SinglePaymentConsentDetailsDto

        // Only PAYMENT_RECURRING_DELETE uses the delete text; all other types, including null, use
        // the payment text.
        val descriptionId = if (resolveConsentType() == ConsentType.PAYMENT_RECURRING_DELETE) {
            PaymentStrings.consentDescriptionDeleteRecurring
        } else {
            PaymentStrings.consentDescriptionPayment
        }
        return applicationContextService.getFormattedString(
            descriptionId,
            singleConsentDetailDto?.payment?.creditor?.name?.toString().orEmpty(),
        )
    }

    /**
     * Formats the overview items with the given payment UI state.
     */
    fun getFormattedPayments(
        paymentDataUIState: PaymentFlowUIState,
        paymentFlowOverviewItems: List<PaymentFlowOverviewItem>,
    ): List<PaymentFlowOverviewFormattedItem> =
        paymentFlowOverviewItems.map {
            // Each item builds its model from the same state, resources and validator, and the
            // list keeps the items' order.
            it.createEpoxyModel(
                paymentDataUIState,
                applicationContextService,
                paymentsValidation,
            )
        }

    /**
     * Retrieves the current state of the Payment Flow UI.
     */
    fun getState(): PaymentFlowUIState {
        // Returns the current value without waiting for lookups that are still running.
        return _uiStateFlow.value
    }

    /**
     * Encodes the account number as updateRecipient does, but returns the rules to the caller
     * instead of storing them in the state.
     */
    fun getPaymentValidationRules(creditAccountNumber: String) =
        paymentUtilsRepository.getPaymentValidationRules(creditAccountNumber.encode())
            .asLiveData(dispatcherIo)

    /**
     * A logical duplicate needs an existing payment, server actions that allow update, delete,
     * copy or pause, and a status other than PROCESSING.
     */
    fun isLogicalDuplicate() = getState().metadata.paymentId != null
            && checkLogicalDuplicateFlag()
            && getState().metadata.paymentStatus != PaymentStatus.PROCESSING

    fun isRecurringFlagSet(): Boolean = resetPaymentFlagSet

    /**
     * Checks if the from account is external.
     */
    fun isExternalAccount(): Boolean {
        // Compares providerType with the exact text "External"; with no from-account the result is
        // false.
        val account = getState().data.fromAccount
        return account?.providerType == "External"
    }

    /**
     * Checks if amount, date, from account or message differ from the initial state.
     */
    fun isPaymentDataChanged(): Boolean {
        // Narrower than isStateChanged: it compares only amount, date, from-account and message,
        // and compares the from-account as a whole value rather than by account number.
        val lastPaymentData = lastPaymentUiState?.data ?: return false
        val current = getState().data
        return current.amount != lastPaymentData.amount ||
                current.date != lastPaymentData.date ||
                current.fromAccount != lastPaymentData.fromAccount ||
                current.message != lastPaymentData.message
    }

    /**
     * Checks if the from account or the to account is external.
     */
    fun isExternalOrRecipientExternal(): Boolean {
        val fromAccount = getState().data.fromAccount
        val toAccount = getState().data.toAccount
        // True when the providerType of either account is exactly "External".
        return fromAccount?.providerType == "External" || toAccount?.providerType == "External"
    }

    /**
     * Same pattern as setApprovalListener, but for an authorization id; results other than
     * CompletedWithBearer never reach the listener.
     */
    fun launchTransactionApproval(
        approvalAuthLaunchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
        authorizationId: String,
        transactionApprovalListener: (ApprovalAuthenticationLauncher.LaunchResult) -> Unit,
    ) {
        viewModelScope.launch(dispatcherIo) {
            val result = approvalAuthenticationLauncher.startApprovalFlow(
                approvalAuthLaunchers,
                ApprovalId(authorizationId),
                false
            )
            if (result is ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer) {
                withContext(dispatcherMain) {
                    transactionApprovalListener(result)
                }
            }
        }
    }

    /**
     * Resets the state of the payment flow UI.
     */
    fun resetState() {
        // Only the flow state and the two flags are reset; the snapshot, firstOpen,
        // stateInitialized and newRecipientFlow keep their values.
        _uiStateFlow.value = PaymentFlowUIState()
        resetPaymentFlagSet = false
        isResetPaymentFlagSet = true
    }

    fun clearFeeTypeSafe() {
        // Runs only for an existing payment. The edit request is built from the state when the
        // coroutine starts, and the flow's values are discarded.
        if (getState().metadata.paymentId != null) {
            viewModelScope.launch {
                paymentsRepositoryV2.resetFeeType(getState().toPaymentEditRequest()).collect()
            }
        }
    }

    /**
     * Sets only the amount; a stored instant fee is not cleared here.
     */
    fun setAmount(amount: MoneyDto) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                amount = amount
            )
        )
    }

    /**
     * Sets the amount information in the payment flow UI state.
     * @param amount The info amount to set.
     */
    fun setAmountInfo(amount: MoneyDto) {
        // Stores the amount as the Avtalegiro monthly limit, not as the payment amount.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                avtalegiroMonthlyLimit = amount
            )
        )
    }

    fun setProposalId(proposalId: Long?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(
                avtalegiroProposalId = proposalId
            )
        )
    }

    /** Marks the payment as filled in from a scanned invoice (QuasaLioFragment). */
    fun setAutoFilled(autoFilled: Boolean) {
        // setPaymentStateWithValidation reads this flag to keep a scanned KID as the message, and
        // shouldShowQuasaLioWarning reads it as well.
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(quasaLioPayment = autoFilled)
        )
    }

    /**
     * setCid leads here as well.
     */
    fun setKid(kid: String?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                cid = kid
            )
        )
    }

    /**
     * checkPaymentData also uses this to fill a missing date.
     */
    fun setDate(date: LocalDate) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            data = _uiStateFlow.value.data.copy(
                date = date
            )
        )
    }

    /** PaymentFlowFragment: an invalid form on continue turns the validation warnings on. */
    fun setShowValidationErrors(show: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            ui = _uiStateFlow.value.ui.copy(showValidationWarnings = show)
        )
    }

    /** PaymentFlowFragment: the scanned-invoice warning is answered and not shown again in this flow. */
    fun setShowQuasaLioWarning(show: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            ui = _uiStateFlow.value.ui.copy(showQuasaLioPaymentWarning = show)
        )
    }

    /** PaymentFlowFragment: the external provider's payment that was opened for authorisation. */
    fun setExternalPaymentId(paymentId: String?) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(externalPaymentId = paymentId)
        )
    }

    /**
     * hasPendingExternalPayment reads this flag back.
     */
    fun setExternalPaymentPending(pending: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(
            metadata = _uiStateFlow.value.metadata.copy(externalPaymentPending = pending)
        )
    }

    fun hasPendingExternalPayment(): Boolean = getState().metadata.externalPaymentPending

    /**
     * PaymentFlowFragment: starts the approval of [approvalId] with the fragment's launchers; the
     * approval token reaches [onApproved] on the main dispatcher.
     */
    fun startApproval(
        launchers: ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers,
        approvalId: String,
        onApproved: (String) -> Unit,
    ) = launchTransactionApproval(launchers, approvalId) {
        // The cast holds because launchTransactionApproval forwards only CompletedWithBearer
        // results.
        onApproved((it as ApprovalAuthenticationLauncher.LaunchResult.CompletedWithBearer).bearer)
    }

    /** PaymentOverviewFragment: the overview jumps to its start step only on the flow's first open. */
    private var firstOpen: Boolean = true

    /**
     * Starts true for a new view model; resetState does not change it, and only setFlowAsOpened
     * does.
     */
    fun isFirstOpen(): Boolean = firstOpen

    fun setFlowAsOpened(firstOpen: Boolean) {
        this.firstOpen = firstOpen
    }

    /** PaymentOverviewFragment: the navigation arguments fill the flow once per flow (the view model outlives the screen). */
    private var stateInitialized: Boolean = false

    /**
     * resetState does not change this flag either; only setStateInitialized does.
     */
    fun isStateInitialized(): Boolean = stateInitialized

    fun setStateInitialized(initialized: Boolean) {
        stateInitialized = initialized
    }

    /** PaymentOverviewFragment: a new payment turned into a standing order sets the flow's recurring flag. */
    fun initStandingOrder(initiate: Boolean) = setRecurringFlag(initiate)

    /** PaymentOverviewFragment: the analytics event of a standing order's start, as the flow's other submits log theirs. */
    fun trackInitiateStandingOrderBegin() {
        // Only logs the event; the state does not change.
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            primaryText = "Initiate Standing Order",
        )
    }

    /** PaymentOverviewFragment: an edited pending payment can be sent when the server's actions allow an edit. */
    fun canPerformPayment(): Boolean = getState().metadata.paymentActions?.canUpdate ?: false

    /** PaymentOverviewFragment: an existing standing order is open in the flow. */
    fun isEditStandingOrderProcess(): Boolean = getState().metadata.standingOrderDto != null

    /** PaymentOverviewFragment: the date picker offers an instant payment when the from account can pay instantly. */
    fun getDateRestrictions(): Boolean = getState().data.fromAccount?.canPayDomesticInstantlyFrom == true
    /** A transfer to a recipient that is not saved yet (TransferOverviewFragment): the recipient is saved, then the transfer is sent. */
    @Suppress("UNCHECKED_CAST")
    fun transferToNewRecipient(): LiveData<Resource<*>> {
        // The save is started without waiting, so the transfer request can go out before the save
        // finishes; with no recipient, nothing is saved.
        getState().data.recipient?.let { saveRecipient(it) }
        // The cast assumes that completeTransfer's LiveData carries Resource values; it is not
        // checked at run time.
        return completeTransfer() as LiveData<Resource<*>>
    }

    /** A transfer to a saved recipient (TransferOverviewFragment) is a domestic payment to the recipient's account. */
    @Suppress("UNCHECKED_CAST")
    fun transferToExistingRecipient(): LiveData<Resource<*>> = completeInternalPayment(true) as LiveData<Resource<*>>

    /** A transfer whose to-account is to be kept as a new recipient instead of paid to (TransferOverviewFragment); nothing in the build sets it yet. */
    var newRecipientFlow: Boolean = false

    fun isNewRecipientFlow(): Boolean = newRecipientFlow

    /** The overview opens with the keyboard while no amount is entered (TransferOverviewFragment). */
    fun shouldShowKeyboard(): Boolean = getState().data.amount == null
    /** A consent's confirm button shows while the consent waits for approval (ConsentPaymentFragment). */
    fun isSubmitButtonVisible(): Boolean =
        getState().metadata.consentWithDetailDto?.consentDto?.state == no.mivarex.minbank.models.dto.ConsentState.Pending

    /** A consent's footer (its confirm and cancel buttons) shows once a consent is loaded (ConsentPaymentFragment). */
    fun isFooterVisible(): Boolean = getState().metadata.consentWithDetailDto != null

    /** The confirm button names what the consent does: its title (ConsentPaymentFragment). */
    fun getSubmitButtonText(): CharSequence = getConsentTitle()

    /** The question asked before a consent is left unapproved (ConsentPaymentFragment). */
    fun getCancelMessage(): String = applicationContextService.getString(no.mivarex.minbank.R.string.consent_cancel_message)
    /** A to-account is chosen but not yet taken as the payment's recipient (FixedSavingOverviewFragment takes it before it goes on). */
    fun isToAccountPending(): Boolean = getState().data.toAccount != null && getState().data.recipient == null

    /** The note the payer keeps for themselves on an Avtalegiro agreement (AvtalegiroOverviewFragment). */
    fun setNoteToSelf(noteToSelf: String?) {
        // Writes data.noteToSelf; setNote leads here.
        _uiStateFlow.value = _uiStateFlow.value.copy(data = _uiStateFlow.value.data.copy(noteToSelf = noteToSelf))
    }

    /** Whether the payer is told when an Avtalegiro payment is made (AvtalegiroOverviewFragment). */
    fun setNotificationEnabled(enabled: Boolean) {
        _uiStateFlow.value = _uiStateFlow.value.copy(data = _uiStateFlow.value.data.copy(paymentNotification = enabled))
    }

    /** Deletes the Avtalegiro agreement being edited (AvtalegiroOverviewFragment); its id is the direct debit's objectId. */
    fun deleteAgreement(): LiveData<Resource<no.mivarex.minbank.models.UpdateType>> =
        agreementsRepository.deleteAgreement(requireNotNull(getState().metadata.objectId)).asLiveData(dispatcherIo)
    /** StateUpdateCollector: a payment-rules response for the recipient, applied with the state of that moment. */
    @Suppress("UNCHECKED_CAST")
    internal fun handleStateUpdate(value: Resource<*>, state: PaymentFlowUIState) =
        setPaymentStateWithValidation(value as Resource<PaymentValidationRulesDto>, state)

    /** The recipient step (RecipientFragment, AvtalegiroProvidersFragment): the chosen recipient becomes the payment's, its rules and bank fetched when missing. */
    fun setRecipient(recipient: RecipientDto) = updateRecipient(recipient)

    /** The recipient step: the payment rules of a typed account number (its KID rules, the account's name). */
    fun validateAccountNumber(accountNumber: String) = getPaymentValidationRules(accountNumber)

    /** The AvtaleGiro providers step: the payment rules of the chosen provider's account. */
    fun getPaymentRules(accountNumber: String) = getPaymentValidationRules(accountNumber)

    /** The AvtaleGiro providers step: providers found by name or by organisation number. */
    fun searchRecipients(companyName: String?, orgNumber: String?) = getAgreementsLive(companyName, orgNumber)

    /** The AvtaleGiro providers step: the chosen proposal's debit account pays the agreement. */
    fun setDebitAccount(account: PaymentAccountDto?) = setFromAccount(account)

    /** The AvtaleGiro providers step: the chosen proposal's KID. */
    fun setCid(cid: String?) = setKid(cid)

    /** The AvtaleGiro providers step: the chosen proposal's note (the payer's note to self). */
    fun setNote(note: String?) = setNoteToSelf(note)

    /** The payment's values as state flows (AvtalegiroProvidersFragment reads paymentData.recipient.value). */
    val paymentData by lazy { PaymentDataFlows(uiStateFlow, viewModelScope) }

    /**
     * Exposes single parts of the state as their own StateFlows; the instance is created on first
     * use of paymentData.
     */
    class PaymentDataFlows(state: StateFlow<PaymentFlowUIState>, scope: kotlinx.coroutines.CoroutineScope) {
        /**
         * Started eagerly in the view model's scope, so it follows the recipient from creation
         * until the view model is cleared, beginning with the recipient present at creation.
         */
        val recipient: StateFlow<RecipientDto?> = state.map { it.data.recipient }
            .stateIn(scope, kotlinx.coroutines.flow.SharingStarted.Eagerly, state.value.data.recipient)
    }

    /** DefaultAccountCollector: the payment's state now (as getState). */
    fun currentState(): PaymentFlowUIState = getState()

    /** DefaultAccountCollector: the screen's UI state now. */
    fun currentUiState(): PaymentFlowUIState? = _uiStateFlow.value

    /** DefaultAccountCollector: replaces the UI state; null leaves it as it is. */
    fun setUiState(state: PaymentFlowUIState?) {
        // A null state is ignored; any other state replaces the whole current state without taking
        // a new snapshot.
        state?.let { _uiStateFlow.value = it }
    }

    /** The state the flow is processing (DefaultAccountCollector copies its data). */
    val processing: StateFlow<PaymentFlowUIState>
        get() = uiStateFlow
}
