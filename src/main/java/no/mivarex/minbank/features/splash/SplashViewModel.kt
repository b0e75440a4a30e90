/*
 * Drives app startup from the splash screen. startWithVersion records the running version and
 * picks the environment. Outside MOCK it runs a root check, then fetches remote config, and
 * finally gates on platform level, required update and maintenance before reporting. UI state is
 * kept in a MutableStateFlow, and one-shot navigation signals go through a buffered Channel. Deep
 * links and consent callbacks write consent parameters and the proceed flag into that state, and
 * navigateNext reads them to choose where to go.
 */
package no.mivarex.minbank.features.splash

import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.ConfigRepository
import app.core.RemoteConfigRepository
import settings.DevSettings
import environment.EnvironmentProvider
import flags.StrongAuthFlag
import heartbeat.HeartbeatService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import log.Logger
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.common.util.AccountValidator
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.features.security.RootCheckHandler
import no.mivarex.minbank.models.cache.CacheService
import app.remoteconfig2.AppVersion
import app.remoteconfig2.BlockAppMaintenance
import app.remoteconfig2.MinPlatformVersion
import app.remoteconfig2.PlayStoreUrl
import app.remoteconfig2.LongConstant7776000
import app.remoteconfig2.LongConstant864000
import app.resources.ResourceProvider
import app.flow.screens.StringResources
import status.Resource
import app.store.ItemStateStore
import no.mivarex.minbank.R
import java.util.concurrent.TimeUnit

class SplashViewModel(
    private val applicationContextService: ResourceProvider,
    private val devSettings: DevSettings,
    private val heartbeatService: HeartbeatService,
    private val sharedPreferences: SharedPreferences,
    private val environmentProvider: EnvironmentProvider,
    private val rootedDeviceChecker: RootCheckHandler,
    private val identityLib: IdentityLib,
    private val remoteConfigService: ConfigRepository,
    private val featureTogglingService: ItemStateStore,
    private val multilogger: AnalyticsLogger,
    private val cacheService: CacheService,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only assigned in developer mode, so cancelStartup can only stop the three-second delayed
     * start, not a root check or config fetch already under way.
     */
    private var startupJob: Job? = null
    /**
     * Holds the remote config collector; fetchRemoteConfig cancels and replaces it on every call.
     */
    private var configJob: Job? = null
    private val state = MutableStateFlow(State())
    /**
     * Events are sent with trySend, which never suspends; if the buffer is full the send fails and
     * that event is not delivered. receiveAsFlow hands each event to a single collector.
     */
    private val events = Channel<SplashEvent>(Channel.BUFFERED)
    /**
     * Stays empty until startWithVersion runs, and checkAppVersion compares it against the remote
     * app version, so startWithVersion must come first.
     */
    private var currentVersionName: String = ""
    fun getEventFlow() = events.receiveAsFlow()
    fun getStateFlow() = state.asStateFlow()

    fun startWithVersion(currentVersionName: String) {
        this.currentVersionName = currentVersionName
        initializeEnvironment()
    }

    private fun initializeEnvironment() {
        // Developer mode shows the environment switch and continue controls, then continues by
        // itself after three seconds unless cancelStartup cancels the job first.
        if (devSettings.isDeveloperMode()) {
            state.update {
                State(
                    loadingState = LoadingState(
                        loading = true,
                        text = applicationContextService.getString(R.string.waitMessage)
                    ),
                    switchEnvironmentVisible = true,
                    continueVisible = true,
                    mockWarningVisible = environmentProvider.getEnvironment() == Environment.MOCK
                )
            }

            startupJob = viewModelScope.launch(dispatcherIo) {
                delay(3000) // Wait 3 seconds
                if (isActive) {
                    continueStartup()
                }
            }
        } else {
            // This state is built but never applied to the flow
            State(
                loadingState = LoadingState(
                    loading = true,
                    text = applicationContextService.getString(R.string.waitMessage)
                )
            )

            // Builds outside developer mode always run against PROD, and the cached spending
            // config is cleared when the stored environment was something else.
            if (environmentProvider.getEnvironment() != Environment.PROD) {
                cacheService.clearSpendingConfig()
                environmentProvider.setEnvironment(Environment.PROD)
            }

            continueStartup()
        }
    }

    fun retryStartup() {
        continueStartup()
    }

    fun navigateNext() {
        val currentState = state.value
        // The onboarding flag defaults to true, so a missing key counts as onboarding still
        // required.
        if (sharedPreferences.getBoolean(
                "preference_key_on_boarding",
                true
            )
        )
            events.trySend(SplashEvent.OnboardingRequired) else {

            // The checks run in a fixed order: consent id and type from a deep link, then auth and
            // redirect URLs from a callback, then the proceed flag. A null proceed flag falls
            // through to LoginRequired just like false.
            if (currentState.consentFlowParameters?.consentId != null
                && currentState.consentFlowParameters.consentType != null
            ) {
                events.trySend(SplashEvent.ConsentRequired)
            } else if (currentState.consentFlowParameters?.authUrl != null
                && currentState.consentFlowParameters.redirectUrl != null
            ) {
                events.trySend(SplashEvent.ConsentRequired)
            } else if (currentState.shouldProceedToMainActivity == true) {
                events.trySend(SplashEvent.StrongAuthRequired)
            } else {
                events.trySend(SplashEvent.LoginRequired)
            }
        }
    }

    fun handleDeepLink(uri: Uri) {
        // True when the URI path starts with any DnbPath value; a null path matches nothing.
        val isLabelDetailDeepLink = NavigationUtils.DnbPath.values().any {
            uri.path?.startsWith(it.value) == true
        }

        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.GENERAL,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
            "path",
            "open",
            mapOf("path" to uri.path.toString())
        )

        // Compares whole path segments against the resource string, so a segment that merely
        // contains it does not count.
        val isConsentCreated = uri.pathSegments.contains(
            applicationContextService.getString(StringResources.consentCreated)
        )

        // The new ConsentFlowParameters carries only id and type, so it replaces any auth/redirect
        // pair stored earlier. If consentId or consentType ends up null, navigateNext skips the
        // consent branch.
        if (isConsentCreated) {
            val consentId = uri.getQueryParameter("consentId")
            val consentTypeText = uri.getQueryParameter("consentType")
            val consentType = consentTypeText?.let { ConsentType.fromAction(it) }
            state.update {
                it.copy(
                    consentFlowParameters = ConsentFlowParameters(
                        consentId = consentId,
                        consentType = consentType
                    )
                )
            }
        } else if (isLabelDetailDeepLink && isAppReady()) {
            state.update { currentState -> currentState.copy(shouldProceedToMainActivity = true) }
        } else {
            state.update { currentState -> currentState.copy(shouldProceedToMainActivity = false) }
        }
    }

    fun handleConsentCallback(authUrl: String?, redirectUrl: String?) {
        // Both URLs are needed; if either is null the state is left untouched.
        if (authUrl != null && redirectUrl != null) {
            state.update {
                it.copy(
                    consentFlowParameters = ConsentFlowParameters(
                        authUrl = authUrl,
                        redirectUrl = redirectUrl
                    )
                )
            }
        }
    }

    fun reloadRemoteConfig() {
        fetchRemoteConfig()
    }

    fun cancelStartup() {
        // Only startupJob is cancelled, so a root check or config fetch already started keeps
        // running.
        events.trySend(SplashEvent.StopStartup)
        startupJob?.cancel()
    }

    fun continueStartup() {
        // In MOCK the root check is skipped, and ShowMainScreen is sent right away without waiting
        // for the config result.
        if (environmentProvider.getEnvironment() == Environment.MOCK) {
            fetchRemoteConfig()
            proceedToMainScreen()
        } else {
            runRootCheck()
        }
    }

    fun updateShouldProceed() {
        state.update { it.copy(shouldProceedToMainActivity = isAppReady()) }
    }

    private fun runRootCheck() {
        checkRootedDevice()
    }

    /**
     * Resets the screen for a new attempt: the spinner shows the config text, the retry button is
     * hidden and any earlier error is cleared.
     */
    private fun fetchRemoteConfig() {
        state.update {
            it.copy(
                loadingState = LoadingState(
                    loading = true,
                    text = applicationContextService.getString(R.string.load_config_content)
                ),
                retryButtonVisible = false,
                remoteConfigError = null
            )
        }

        // Each call replaces the previous collector, so only one collector reacts to a Success.
        configJob?.cancel()
        // The collector is a child of configJob, so cancelling configJob stops both the collector
        // and the fetch. While it runs, every Success state it receives runs checkAppVersion
        // again.
        configJob = viewModelScope.launch(dispatcherIo) {
            launch {
                remoteConfigService.getConfigState().collect { configState ->
                    when (configState) {
                        is RemoteConfigRepository.ConfigState.Loading -> {
                            // Do nothing, we already show loading
                        }

                        is RemoteConfigRepository.ConfigState.Error -> {
                            // The error code is kept in state so the retry path and
                            // buildErrorMessage can use it; reloadRemoteConfig starts a fresh
                            // attempt.
                            val errorCode = configState.response.errorCode
                            showConfigFailure(errorCode)
                        }
                        is RemoteConfigRepository.ConfigState.Success -> checkAppVersion()
                        is RemoteConfigRepository.ConfigState.Idle -> {}
                    }
                }
            }
            remoteConfigService.fetchConfig()
        }
    }

    private fun showConfigFailure(errorCode: Resource.ErrorCode) {
        state.update {
            it.copy(
                loadingState = LoadingState(loading = false),
                retryButtonVisible = true,
                remoteConfigError = errorCode
            )
        }
        Logger.d(errorCode.toString())
    }

    private fun isAppReady(): Boolean =
        isHeartbeatOk()

    /**
     * Ready only when all four hold: no failure, a response received, not blocked and ready.
     */
    private fun isHeartbeatOk() =
        !heartbeatService.hasFailed() && heartbeatService.hasResponse() &&
                !heartbeatService.isBlocked() && heartbeatService.isReady()

    fun checkRootedDevice() {
        // This job is not tracked, so each retryStartup outside MOCK starts another root-check
        // collector.
        viewModelScope.launch(dispatcherIo) {
            rootedDeviceChecker.checkDeviceRootedStatus().collect { codePath ->
                when (codePath) {
                    RootCheckHandler.RootCheckAction.StartAction -> {
                        state.update {
                            it.copy(
                                loadingState = LoadingState(
                                    loading = true,
                                    text = applicationContextService.getString(R.string.root_warning_check)
                                )
                            )
                        }
                    }

                    // Only a device reported as not rooted moves on to fetching remote config.
                    RootCheckHandler.RootCheckAction.NotRootedAction -> {
                        fetchRemoteConfig()
                    }

                    is RootCheckHandler.RootCheckAction.RootedAction -> {
                        state.update {
                            it.copy(
                                loadingState = LoadingState(
                                    loading = false,
                                    text = null
                                )
                            )
                        }
                        // On a rooted result the spinner and text are cleared and
                        // ConsentFlowFailed is emitted; the config fetch is never started.
                        events.trySend(SplashEvent.ConsentFlowFailed)
                    }
                }
            }
        }
    }

    private fun proceedToMainScreen() {
        state.update { it.copy(shouldProceedToMainActivity = true) }
        events.trySend(SplashEvent.ShowMainScreen)
    }

    fun checkAppVersion() {
        // Each load result is cast to the expected type, and a value of another type throws
        // ClassCastException.
        val is365Enabled = featureTogglingService.load(StrongAuthFlag) as Boolean
        if (is365Enabled) {
            // Config values are in seconds and toDays truncates; for example 172800 gives 2 days
            // and 100000 gives 1.
            val promptTime =
                TimeUnit.SECONDS.toDays((featureTogglingService.load(LongConstant864000.INSTANCE) as Number).toLong())
            val limitTime =
                TimeUnit.SECONDS.toDays((featureTogglingService.load(LongConstant7776000.INSTANCE) as Number).toLong())
            identityLib.configure(StrongAuthConfig(promptTime.toInt(), limitTime.toInt()))
        }

        // Gates are checked in order and stop at the first that applies. For example, on SDK 26
        // with minSdk 28, OutdatedPlatform is sent and the version and maintenance checks never
        // run.
        val shouldShowMainScreen = if (Build.VERSION.SDK_INT < (featureTogglingService.load(
                MinPlatformVersion.INSTANCE
            ) as ConfigResponse.ConstantMinPlatformVersion).minSdk
        ) {
            events.trySend(SplashEvent.OutdatedPlatform)
            true
        } else if (AccountValidator.INSTANCE.isUpdateRequired(
                currentVersionName, (featureTogglingService.load(AppVersion.INSTANCE) as String)
            )
        ) {
            // For a required update the loaded Play Store URL string is sent as the message text.
            val msg = featureTogglingService.load(PlayStoreUrl.INSTANCE) as String
            events.trySend(SplashEvent.ShowMessage(msg))
            true
        } else (featureTogglingService.load(BlockAppMaintenance.INSTANCE) as ConfigResponse.ConstantBlockApp)
            .isEnabled.also {
                if (it) {
                    events.trySend(SplashEvent.RootedDevice)
                }
            }

        // true when another event was already sent
        if (!shouldShowMainScreen) {
            events.trySend(SplashEvent.ShowMainScreen)
        }
    }

    fun buildErrorMessage(
        typeFailure: Resource.ErrorCode,
        hasNetwork: Boolean,
        playServiceResult: Int
    ): String {
        // The network flag only chooses the text: errorMessage2 when online and errorMessage1 when
        // offline.
        val message = if (hasNetwork) {
            applicationContextService.getString(R.string.errorMessage2)
        } else {
            applicationContextService.getString(R.string.errorMessage1)
        }
        // For code 12 and Play Services result 0 this yields "(Error:SPL(12), PS:0)", added on a
        // new line under the message.
        val errorCode = "(Error:" + "SPL(${typeFailure.code})" + ", PS:" + playServiceResult + ")"
        val newMessage = "$message\n$errorCode"
        // Crashlytics reporting only happens when there is network. Without a throwable, a
        // synthetic Throwable named like "SPL12" is recorded so the failure still appears.
        if (hasNetwork) {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("exception_msg", typeFailure.throwable?.message ?: "unknown")
                setCustomKey("cause_msg", typeFailure.throwable?.cause?.message ?: "unknown")
                setCustomKey("SPL", typeFailure.code)
                setCustomKey("PlayServicesResult", playServiceResult)
                recordException(
                    typeFailure.throwable ?: Throwable("SPL${typeFailure.code}")
                )
            }
        }
        return newMessage
    }

    /**
     * One-shot signals for the screen to act on once; the only payload is the message text in
     * ShowMessage.
     */
    sealed interface SplashEvent {
        object ShowMainScreen : SplashEvent
        object OnboardingRequired : SplashEvent
        object RootedDevice : SplashEvent
        object ConsentRequired : SplashEvent
        object LoginRequired : SplashEvent
        object StrongAuthRequired : SplashEvent
        object OutdatedPlatform : SplashEvent
        object ConsentFlowFailed : SplashEvent
        object StopStartup : SplashEvent
        class ShowMessage(val message: String) : SplashEvent
    }

    /**
     * shouldProceedToMainActivity starts as null, meaning not yet decided. The deep-link handlers,
     * updateShouldProceed and proceedToMainScreen set it.
     */
    data class State(
        val loadingState: LoadingState = LoadingState(loading = true),
        val retryButtonVisible: Boolean = false,
        val switchEnvironmentVisible: Boolean = false,
        val continueVisible: Boolean = false,
        val mockWarningVisible: Boolean = false,
        val remoteConfigError: Resource.ErrorCode? = null,
        val shouldProceedToMainActivity: Boolean? = null,
        val consentFlowParameters: ConsentFlowParameters? = null
    )

    data class LoadingState(
        val loading: Boolean,
        val text: String? = null
    )

    /**
     * Filled either with an id/type pair from a consent-created deep link or with an auth/redirect
     * pair from handleConsentCallback, never both at once by this class.
     */
    data class ConsentFlowParameters(
        val authUrl: String? = null,
        val redirectUrl: String? = null,
        val consentId: String? = null,
        val consentType: ConsentType? = null
    )
}
