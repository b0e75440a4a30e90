package no.mivarex.minbank

import agerestriction.AgeRestrictionService
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.customer.CustomerDetailsAndConfigUseCase
import app.flags.AppUpdateToggle
import app.flags.AskForEmailToggle
import app.flags.AskForPhoneToggle
import app.flags.ConsentToggle
import app.flags.FcmTokenToggle
import app.flags.LoyaltyProgramToggle
import app.flags.ModalPromotionToggle
import app.remoteconfig2.BlockAppMaintenance
import app.resources.ResourceProvider
import app.update.AppUpdateInfoResult
import app.update.AppUpdateService
import app.store.ItemStateStore
import app.util.ErrorMessages
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.MultiLogger
import logging.log
import app.payments.entry.PaymentsEntryPoint
import migration.MigrationService
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import no.mivarex.minbank.models.aws.PromotionContent.Modal
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import preload.PreloadService
import app.customer.CustomerService
import promotion.PromotionRepository
import status.Resource
import strings.StringLookup

/**
 * ViewModel behind the main screen. On creation it loads customer config and reduces each result
 * to one UiStateMainForNormalFlow value. It also exposes consent events, modal promotions,
 * app-update info and checks on cached customer details.
 */
class MainViewModel internal constructor(
    private val mobilebankConfig: PaymentsEntryPoint,
    private val preloadService: PreloadService,
    private val ageRestrictionService: AgeRestrictionService,
    private val featureTogglingService: ItemStateStore,
    private val appUpdateService: AppUpdateService,
    private val customerDetailsAndConfigUseCase: CustomerDetailsAndConfigUseCase,
    private val profileRepository: CustomerService,
    private val promotionsService: PromotionRepository,
    private val sharedPreferences: SharedPreferences,
    private val identityLib: IdentityLib,
    private val multilogger: MultiLogger,
    private val applicationContextService: ResourceProvider,
    private val migrationService: MigrationService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts as Loading, and startLoading resets it to Loading on every run. After that, each
     * emitted resource that carries data sets exactly one outcome state. getUiState hands out a
     * read-only view of it.
     */
    private val uiState = MutableStateFlow<UiStateMainForNormalFlow>(UiStateMainForNormalFlow.Loading)

    var isBlocked = false
    var isHandled = false
    /**
     * Counts ERROR emissions across every startLoading run. Nothing in this class resets it, so
     * after the third error every later error goes straight to MaxRetriesReached.
     */
    var retryCount = 0
    // Set once the user has moved past the due-diligence prompt (SolnoZaFragment).
    var promptShown = false
    /**
     * Only loadAppUpdateInfo sets this. It stays null until the update toggle is on and a fetch
     * returns a non-null result.
     */
    var latestUpdateVersion: Int? = null
        private set
    /**
     * The buffered channel lets checkConsent send without suspending while no one collects.
     * Because receiveAsFlow is used, each event reaches only one collector, even if several are
     * active.
     */
    private val eventChannel = Channel<ConsentEvent>(Channel.BUFFERED)
    private val eventFlow = eventChannel.receiveAsFlow()

    fun getEventFlow(): Flow<ConsentEvent> = eventFlow

    fun getUiState(): StateFlow<UiStateMainForNormalFlow> = uiState.asStateFlow()
    /**
     * The promotion channel is built on first access. The modal promotion fetch therefore starts
     * only when getEvents or showModalIfDue first touches it.
     */
    private val lazyEventChannel: Lazy<Channel<ModalPromotion>> = lazy { createEventChannel() }

    /**
     * Loading begins at construction, so the UI only has to collect getUiState.
     */
    init {
        startLoading()
    }

    fun getEvents(): Flow<ModalPromotion> = getEventChannel().receiveAsFlow()

    private fun getEventChannel(): Channel<ModalPromotion> = lazyEventChannel.value

    /**
     * Creates the buffered channel and, if the modal-promotion toggle is on, launches the fetch.
     * That fetch later sends through getEventChannel(), which returns this same instance once the
     * lazy value has been stored.
     */
    private fun createEventChannel(): Channel<ModalPromotion> {
        val eventChannel = Channel<ModalPromotion>(Channel.BUFFERED)
        if (featureTogglingService.load(ModalPromotionToggle.Default)) {
            loadModalPromotion()
        }
        return eventChannel
    }

    private fun loadModalPromotion() {
        viewModelScope.launch(dispatcherIo) {
            promotionsService.refresh()

            // Suspends until the repository reports SUCCESS after the refresh. If SUCCESS never
            // comes, nothing is sent.
            promotionsService.status.first { it == Status.SUCCESS }
            // Takes the first promotion at the main-modal location whose content is a Modal. This
            // is why the cast in showModalIfDue's call cannot fail.
            val modalPromotionDto = promotionsService
                .getPromotionsForLocation(PromotionLocation.MOBILBANK_GLOBAL_MAIN_MODAL)
                .firstOrNull { it.content is Modal }

            if (modalPromotionDto != null) {
                showModalIfDue(modalPromotionDto.id, modalPromotionDto.content as Modal)
            }
        }
    }

    /**
     * Runs only when the consent toggle is on. It reads identity state on the IO dispatcher and
     * forwards just the first consent entry as HandleConsent. An empty list or a Failure sends
     * nothing.
     */
    fun checkConsent() {
        viewModelScope.launch(dispatcherIo) {
            if (featureTogglingService.load(ConsentToggle.Default)) {
                viewModelScope.launch(dispatcherIo) {
                    when (val result = identityLib.getState()) {
                        is Result.Success -> result.value.firstOrNull()?.let {
                            eventChannel.send(ConsentEvent.HandleConsent(it))
                        }

                        is Result.Failure -> {}
                    }
                }
            }
        }
    }

    /**
     * The flow from customerDetails is cast to Resource of CustomerDetailsDto. The annotation
     * silences the unchecked-cast warning. Collection runs on the IO dispatcher while the LiveData
     * is observed.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadCustomerDetailsLive(forceUpdate: Boolean) = (profileRepository
        .customerDetails(forceUpdate) as Flow<Resource<CustomerDetailsDto>>)
        .asLiveData(context = dispatcherIo)

    /**
     * Passes forceUpdate through, and it is false unless the caller asks otherwise. startLoading
     * calls getConfig with forceRefresh set to true.
     */
    fun loadConfigLive(forceUpdate: Boolean = false) =
        customerDetailsAndConfigUseCase.getConfig(forceUpdate).asLiveData(context = dispatcherIo)

    /**
     * Returns the LiveData at once, holding null. A non-null fetch, made only when the update
     * toggle is on, replaces the value and records latestUpdateVersion. Otherwise the value stays
     * null.
     */
    fun loadAppUpdateInfo(): LiveData<AppUpdateInfoResult?> {
        val liveData = MutableLiveData<AppUpdateInfoResult?>(null)
        if (featureTogglingService.load(AppUpdateToggle.Default)) {
            viewModelScope.launch {
                val updateInfo = appUpdateService.fetchUpdateInfo()
                updateInfo?.let {
                    liveData.value = updateInfo
                    latestUpdateVersion = updateInfo.appUpdateInfo.availableVersionCode()
                }
            }
        }
        return liveData
    }

    /**
     * Each PARTIAL_SUCCESS or SUCCESS emission with non-null data goes through an ordered when,
     * and the first match wins. For example, take a customer with isDnbCustomer true, no loyalty
     * eligibility, no due diligence required, the phone toggle on and shouldAskForPhone true. That
     * customer lands in Blocked even if shouldAskForEmail is also true.
     */
    fun startLoading() {
        viewModelScope.launch(dispatcherIo) {
            uiState.update { UiStateMainForNormalFlow.Loading }
            customerDetailsAndConfigUseCase.getConfig(forceRefresh = true).collect { customerLoadResource ->
                when (customerLoadResource.status) {
                    Status.PARTIAL_SUCCESS,
                    Status.SUCCESS,
                    -> customerLoadResource.data?.let { dto ->
                        when {
                            // The maintenance block is checked before any customer field, so it
                            // overrides every other case. Idle is set without a log entry.
                            hasConstantBlock() -> uiState.update { UiStateMainForNormalFlow.Idle }
                            // Customers with isDnbCustomer false reach Ready before the loyalty
                            // and prompt checks, and no log entry is written for them.
                            !dto.isDnbCustomer -> uiState.update { UiStateMainForNormalFlow.Ready }
                            isLoyaltyEligible(dto) -> {
                                // migrate suspends inside the collector, so later emissions wait
                                // until it returns. Its Boolean becomes
                                // MigrationCompleted.enabled.
                                val migrationResult = migrationService.migrate()
                                uiState.update {
                                    UiStateMainForNormalFlow.MigrationCompleted(
                                        enabled = migrationResult,
                                    )
                                }
                                multilogger.log(LogEntry.AppInfo2(name = dto.partyId, appId = null))
                            }

                            // Due diligence is checked only after loyalty eligibility, so a
                            // loyalty-eligible customer gets MigrationCompleted even when due
                            // diligence is required.
                            dto.ongoingDueDiligenceDetails.required -> {
                                uiState.update { UiStateMainForNormalFlow.Unavailable }
                                multilogger.log(LogEntry.AppInfo2(name = dto.partyId, appId = null))
                            }

                            featureTogglingService.load(AskForPhoneToggle.Default) && dto.shouldAskForPhone -> {
                                uiState.update { UiStateMainForNormalFlow.Blocked }
                                multilogger.log(LogEntry.AppInfo2(name = dto.partyId, appId = null))
                            }

                            // Reached only when the phone branch did not match. This happens when
                            // the phone toggle is off or the customer has no phone request.
                            featureTogglingService.load(AskForEmailToggle.Default) && dto.shouldAskForEmail -> {
                                uiState.update { UiStateMainForNormalFlow.Timeout }
                                multilogger.log(LogEntry.AppInfo2(name = dto.partyId, appId = null))
                            }

                            else -> {
                                uiState.update { UiStateMainForNormalFlow.Eligible }
                                multilogger.log(LogEntry.AppInfo2(name = dto.partyId, appId = null))
                            }
                        }
                    }

                    Status.ERROR -> {
                        // Example: the first and second errors take the count to 1 and 2 and each
                        // give AskRetry with the formatted message. The third error gives
                        // MaxRetriesReached. Other statuses leave the state unchanged.
                        retryCount++
                        val errorMessage = ErrorMessages.formatErrorFromModelWithService(customerLoadResource, applicationContextService, false)
                        // Offer a retry for the first two failures, then give up
                        if (retryCount <= 2) {
                            uiState.update { UiStateMainForNormalFlow.AskRetry(errorCode = errorMessage) }
                        } else {
                            uiState.update { UiStateMainForNormalFlow.MaxRetriesReached }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Preload data for following screens
     */
    fun preloadData() {
        // Activation status and subscription are always triggered. FCM token registration happens
        // only when its toggle is on.
        preloadService.refreshActivationStatus()
        preloadService.triggerSubscription()
        if (featureTogglingService.load(FcmTokenToggle.Default)) {
            preloadService.registerFcmToken()
        }
    }

    /**
     * Reads only cached customer details and never loads them. With no cache, or with
     * due-diligence details absent, it returns false.
     */
    fun isDueDiligenceOngoing(): Boolean {
        return profileRepository.getCachedCustomerDetails()?.ongoingDueDiligenceDetails?.required ?: false
    }

    /**
     * Uses the same cached details as isDueDiligenceOngoing. With no cache it returns false
     * instead of fetching.
     */
    fun isLoyaltyEligibleNow(): Boolean {
        return profileRepository
            .getCachedCustomerDetails()
            ?.let { isLoyaltyEligible(it) } ?: false
    }

    /**
     * With the loyalty toggle off, the answer is always false. With it on, the result depends on
     * the flavor. Outside the isSpb1Production flavor, displayLoyaltyProgram must equal the one
     * program value tested. Inside it, the value must differ. For example, flavor true with the
     * equal value gives false, and flavor false with the equal value gives true.
     */
    private fun isLoyaltyEligible(dto: CustomerDetailsDto): Boolean {
        val isLoyaltyEnabled = featureTogglingService.load(LoyaltyProgramToggle.Default)
        if (!isLoyaltyEnabled) { return false }

        val flavorIsSpb1Production = mobilebankConfig.flavor.isSpb1Production

        return when {
            !flavorIsSpb1Production && dto.displayLoyaltyProgram == CustomerInfoLoyaltyProgram.SBANKEN ||
                flavorIsSpb1Production && dto.displayLoyaltyProgram != CustomerInfoLoyaltyProgram.SBANKEN -> true

            else -> false
        }
    }

    /**
     * Loads the maintenance config as ConstantBlockApp. It counts as a block only when the config
     * is enabled and offers no continueAction. An enabled block that has a continue action returns
     * false.
     */
    private fun hasConstantBlock(): Boolean {
        return (featureTogglingService.load(BlockAppMaintenance.INSTANCE) as ConfigResponse.ConstantBlockApp).isEnabled && (featureTogglingService.load(
            BlockAppMaintenance.INSTANCE,
        ) as ConfigResponse.ConstantBlockApp).continueAction == null
    }

    /**
     * Carries the first consent entry from identity state to the screen.
     */
    interface ConsentEvent {
        data class HandleConsent(val consent: ConsentData) : ConsentEvent
    }

    /**
     * The states startLoading can set. The objects override toString with looked-up text. AskRetry
     * keeps the data-class toString, which includes errorCode.
     */
    interface UiStateMainForNormalFlow {
        data class AskRetry(val errorCode: String) : UiStateMainForNormalFlow

        data object Idle : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14616)
        }

        data class MigrationCompleted(val enabled: Boolean) : UiStateMainForNormalFlow {
            /**
             * Appends the enabled flag and a closing parenthesis to the looked-up prefix.
             */
            override fun toString(): String = StringLookup.get(14597) + enabled + ")"
        }

        data object Timeout : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14601)
        }

        data object Blocked : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14751)
        }

        data object Eligible : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14760)
        }

        data object Unavailable : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14735)
        }

        data object Loading : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14742)
        }

        data object Ready : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14722)
        }

        data object MaxRetriesReached : UiStateMainForNormalFlow {
            override fun toString(): String = StringLookup.get(14729)
        }
    }

    /**
     * Maps Modal fields onto the screen model. message becomes body, label becomes ctaDescription,
     * illustration becomes ctaIcon, link becomes ctaLink, and requireSSO becomes shouldPushToAuth.
     */
    private fun Modal.toPromotionModel(promotionId: String) = ModalPromotion.ShowModalPromotion(
        id = promotionId,
        title = this@toPromotionModel.title,
        body = this@toPromotionModel.message,
        ctaDescription = this@toPromotionModel.label,
        ctaIcon = this@toPromotionModel.illustration,
        ctaLink = this@toPromotionModel.link,
        shouldPushToAuth = this@toPromotionModel.requireSSO,
    )

    /**
     * trySend never suspends. On the buffered channel it succeeds unless the buffer is full or the
     * channel is closed, and its result is ignored.
     */
    private fun showModalIfDue(id: String, modalContent: Modal) {
        when {
            isIntervalElapsed(modalContent.interval) -> getEventChannel().trySend(
                element = modalContent.toPromotionModel(promotionId = id),
            )
        }
    }

    /**
     * True when the modal promotion was never shown, or was last shown more than [intervalSeconds] ago.
     */
    fun isIntervalElapsed(intervalSeconds: Long): Boolean {
        // Key under which the last-shown time is stored as text. The stored text is read back with
        // ZonedDateTime.parse.
        val preferenceModalPromotionLastShownIso = "no.mivarex.mobilbank.PreferenceModalPromotionLastShownKey"
        val lastViewDate =
            sharedPreferences.getString(preferenceModalPromotionLastShownIso, null)?.let { ZonedDateTime.parse(it) }

        // Example: last shown at 10:00 with an interval of 3600 gives an expiration of 11:00. At
        // 11:30 this returns true, and at 10:30 it returns false. When no value is stored, it
        // returns true.
        return lastViewDate?.let {
            val expiration = it.plusSeconds(intervalSeconds)
            expiration.isBefore(ZonedDateTime.now())
        } ?: true
    }

    /**
     * Delegates directly to the age restriction service and caches nothing.
     */
    fun isAgeRestricted(): Boolean = ageRestrictionService.isRestricted()
}
