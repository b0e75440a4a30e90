/*
 * Backs the appearance settings screen. It builds one UI state from the theme service, feature
 * toggles and stored preferences, then keeps that state in step as the user picks options. Each
 * select or set method first rewrites the matching list in uiState. It then applies the change to
 * the theme service or SharedPreferences, and for theme changes it also sends a one-off event on
 * the channel and logs an analytics event. Program options depend on customer details, which
 * arrive asynchronously after construction and replace the placeholder list. Screens read state
 * through stateFlow() and one-off events through events().
 */
package no.mivarex.minbank.features.settings.appearancesettings

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payments.entry.PaymentsEntryPoint
import app.constants2.SlotConstants
import app.customer.CustomerService
import flags.MoneyShakeToggle
import flags.PrideProgramToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming
import no.mivarex.eufemia.theming.service.Program
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import app.store.ItemStateStore
import status.Resource
import app.theme.service.ThemeService

class AppearanceSettingsViewModel(
    private val profileRepository: CustomerService,
    private val featureTogglingService: ItemStateStore,
    private val sharedPreferences: SharedPreferences,
    private val themeService: ThemeService,
    private val multilogger: AnalyticsLogger,
    private val dispatcherIo: CoroutineDispatcher,
    private val mobilebankConfig: PaymentsEntryPoint,
) : ViewModel() {

    /**
     * This is a rendezvous channel with no buffer. The trySend calls below deliver only if a
     * collector of events() is already suspended waiting; otherwise the event is not delivered.
     * The send in requestCustomerRefresh suspends until the event is received.
     */
    private val channel = Channel<AppearanceOption>()
    /**
     * The initial state is computed synchronously at construction. Program options start as a
     * single unselected accent entry until loadCustomerDetails replaces them. Each header is null
     * unless its toggle is on, because takeIf yields null and let is then skipped.
     */
    private val uiState =
        MutableStateFlow<AppearanceUIState>(
            value = AppearanceUIState(
                themeStates = themeStates(),
                programStates = listOf(ThemeOption.AccentThemeOption(isSelected = false)),
                seasonalBasedThemeHeader = this
                    .takeIf { featureTogglingService.load(ConstantSeasonalTheming).isEnabled }
                    ?.let { SlotConstants.seasonalThemeHeader },
                seasonalBasedTheme = seasonalThemeStates(),
                sound = soundStates(),
                soundHeader = this
                    .takeIf { featureTogglingService.load(MoneyShakeToggle) }
                    ?.let { SlotConstants.treatYourselfHeader }
            )
        )

    /**
     * Starts the customer details load as soon as the view model exists, so program options fill
     * in without any call from the screen.
     */
    init {
        viewModelScope.launch {
            loadCustomerDetails()
        }
    }

    /**
     * Builds program options from the customer's loyalty program. Accent always comes first and is
     * marked when the current program is DEFAULT. SAGA customers get a System entry and private
     * banking customers a Dark entry. A Light entry for PRIDE follows when its toggle is on.
     * Example: a SAGA customer with current program SAGA and the toggle on gives Accent(false),
     * System(true), Light(false).
     */
    private fun programStatesFor(customerDetails: CustomerDetailsDto): List<ThemeOption> {
        val current = themeService.program
        val list = mutableListOf<ThemeOption>()
        list.add(ThemeOption.AccentThemeOption(isSelected = current == Program.DEFAULT))
        when (customerDetails.displayLoyaltyProgram) {
            CustomerInfoLoyaltyProgram.DNB_SAGA -> list.add(ThemeOption.SystemThemeOption(isSelected = current == Program.SAGA))
            CustomerInfoLoyaltyProgram.DNB_PRIVATE_BANKING -> list.add(ThemeOption.DarkThemeOption(isSelected = current == Program.PRIVATE_BANKING))
            else -> {}
        }
        if (featureTogglingService.load(PrideProgramToggle)) list.add(ThemeOption.LightThemeOption(isSelected = current == Program.PRIDE))
        return list.toList()
    }

    /**
     * Exactly one entry is selected. Auto night wins over the dark flag, so dark on with auto
     * night on selects only Third. Otherwise dark selects First and light selects Second.
     */
    private fun themeStates(): List<TitledChoice> = listOf(
        TitledChoice.FirstTitledChoice(isSelected = themeService.isDarkMode() && !themeService.isAutoNightMode()),
        TitledChoice.SecondTitledChoice(isSelected = !themeService.isDarkMode() && !themeService.isAutoNightMode()),
        TitledChoice.ThirdTitledChoice(isSelected = themeService.isAutoNightMode())
    )

    /**
     * Returns an empty list when seasonal theming is off. Otherwise the Secondary entry reads the
     * seasonal preference, falling back to settingsDefault. The Primary extreme entry is appended
     * after it only when featureExtremeMode is set.
     */
    private fun seasonalThemeStates(): List<DescribedThemeOption> {
        val list = mutableListOf<DescribedThemeOption>()
        val config = featureTogglingService.load(ConstantSeasonalTheming)
        if (config.isEnabled) {
            val enabled = sharedPreferences.getBoolean(
                "preference_key_seasonal_theme", config.settingsDefault
            )
            list.add(
                DescribedThemeOption.SecondaryDescribedThemeOption(
                    isSelected = enabled
                )
            )
            if (config.featureExtremeMode) {
                val enabledExtreme = sharedPreferences.getBoolean(
                    "preference_key_seasonal_theme_extreme_mode", config.settingsExtremeDefault
                )
                list.add(
                    DescribedThemeOption.PrimaryDescribedThemeOption(
                        isSelected = enabledExtreme
                    )
                )
            }

        }

        return list.toList()
    }

    /**
     * Yields one sound entry when the money shake toggle is on; it is selected unless the user has
     * stored false. Otherwise the list is empty.
     */
    private fun soundStates(): List<DescribedThemeChoice> {
        val list = mutableListOf<DescribedThemeChoice>()
        if (featureTogglingService.load(MoneyShakeToggle)) {
            val enabled = sharedPreferences.getBoolean(
                "preference_key_money_shake", true
            )
            list.add(
                DescribedThemeChoice.DefaultDescribedThemeChoice(
                    isSelected = enabled
                )
            )
        }

        return list.toList()
    }

    /**
     * The From part of the label reads themeService.program at the moment this is called.
     */
    private fun logProgramChange(program: Program) = multilogger.logAnalyticEvent(
        LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
        LogEntry.AnalyticEvent.EventAction.CLICK_ON_ITEM,
        "Appearance settings program",
        "From: ${themeService.program.name} To: ${program.name}"
    )

    private fun logDarkModeChange(enabled: Boolean) = multilogger.logAnalyticEvent(
        LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
        LogEntry.AnalyticEvent.EventAction.CLICK_ON_ITEM,
        "Appearance settings dark mode",
        if (enabled) "Enabled" else "Disabled",
    )

    // While the theme config is enabled, program and seasonal options are hidden
    fun stateFlow() =
        uiState
            .map { state ->
                if (mobilebankConfig.appVariant().isAlternate()) {
                    // When appVariant() reports alternate, the program and seasonal lists are
                    // emptied and the seasonal header is cleared. Theme, sound and the sound
                    // header pass through unchanged.
                    state.copy(
                        programStates = emptyList(),
                        seasonalBasedThemeHeader = null,
                        seasonalBasedTheme = emptyList(),
                    )
                } else {
                    // Each call to stateFlow() builds its own StateFlow. Its upstream stays
                    // collected for 5 seconds after the last subscriber leaves, and its starting
                    // value is uiState.value as read at that call.
                    state
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), uiState.value)

    /**
     * receiveAsFlow hands each event to a single collector, so with several collectors each event
     * reaches only one of them.
     */
    fun events() = channel.receiveAsFlow()

    /**
     * Collects every emission of the customer details flow on the IO dispatcher. Each emission
     * with non-null data rebuilds the program options; emissions without data leave the state
     * unchanged. map followed by collect() serves only to run that side effect.
     */
    fun loadCustomerDetails() {
        viewModelScope.launch(dispatcherIo) {
            profileRepository.customerDetails(false)
                .map {
                    (it as Resource<CustomerDetailsDto>).data?.let { details ->
                        uiState.emit(uiState.value.copy(programStates = programStatesFor(details)))
                    }
                }
                .collect()
        }
    }

    /**
     * The UI state is rewritten first, so the tapped entry is the only selected one even when the
     * theme already matches. The theme service, event and log are touched only on a real change.
     * With dark on and auto night off, picking First updates state only. With auto night on,
     * picking First or Second still calls the matching enable method.
     */
    fun selectTitledChoice(id: TitledChoice) {
        val asFirst = id is TitledChoice.FirstTitledChoice
        val asSecond = id is TitledChoice.SecondTitledChoice
        val asThird = id is TitledChoice.ThirdTitledChoice
        uiState.update {
            it.copy(
                themeStates = listOf(
                    TitledChoice.FirstTitledChoice(isSelected = asFirst),
                    TitledChoice.SecondTitledChoice(isSelected = asSecond),
                    TitledChoice.ThirdTitledChoice(isSelected = asThird),
                )
            )
        }
        when {
            asFirst -> if (!themeService.isDarkMode() || themeService.isAutoNightMode()) {
                themeService.enableDarkMode()
                channel.trySend(AppearanceOption.SecondOption.INSTANCE)
                logDarkModeChange(true)
            }

            asSecond -> if (themeService.isDarkMode() || themeService.isAutoNightMode()) {
                themeService.enableLightMode()
                channel.trySend(AppearanceOption.SecondOption.INSTANCE)
                logDarkModeChange(false)
            }

            asThird ->
                if (!themeService.isAutoNightMode()) {
                    themeService.enableAutoNightMode()
                    channel.trySend(AppearanceOption.SecondOption.INSTANCE)
                    // Logs the dark flag as the theme service reports it after auto night has been
                    // enabled.
                    logDarkModeChange(themeService.isDarkMode())
                }
        }
    }

    /**
     * Marks the tapped entry in state. The program is changed, an event sent and the change logged
     * only if the mapped program differs from the current one.
     */
    fun selectProgram(id: ThemeOption) {
        uiState.update { it.copy(programStates = markSelected(it.programStates, id)) }
        val newProgram = ProgramMapper.toProgram(id)
        if (newProgram != themeService.program) {
            themeService.setProgram(newProgram)
            channel.trySend(AppearanceOption.SecondOption.INSTANCE)
            logProgramChange(newProgram)
        }
    }

    /**
     * Uses a suspending send, so the event waits in the launched coroutine until a collector of
     * events() takes it.
     */
    fun requestCustomerRefresh() {
        viewModelScope.launch { channel.send(AppearanceOption.FirstOption.INSTANCE) }
    }

    /**
     * State is updated before the preference is written. Primary maps to the extreme mode key and
     * Secondary to the base seasonal key, the same keys seasonalThemeStates reads at construction.
     */
    fun setSeasonalTheme(seasonalBasedTheme: DescribedThemeOption, enabled: Boolean) {
        uiState.update {
            it.copy(
                seasonalBasedTheme = replaceSeasonalTheme(
                    it.seasonalBasedTheme,
                    seasonalBasedTheme,
                    enabled
                )
            )
        }
        when (seasonalBasedTheme) {
            is DescribedThemeOption.PrimaryDescribedThemeOption -> savePreference(
                "preference_key_seasonal_theme_extreme_mode",
                enabled
            )

            is DescribedThemeOption.SecondaryDescribedThemeOption -> savePreference(
                "preference_key_seasonal_theme",
                enabled
            )
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, without
     * reporting failure.
     */
    private fun savePreference(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(
            key, value
        ).apply()
    }

    /**
     * Mirrors setSeasonalTheme for the single sound choice, stored under the key that soundStates
     * reads.
     */
    fun setSoundTheme(soundTheme: DescribedThemeChoice, enabled: Boolean) {
        uiState.update { it.copy(sound = replaceSoundTheme(it.sound, soundTheme, enabled)) }
        when (soundTheme) {
            is DescribedThemeChoice.DefaultDescribedThemeChoice -> savePreference(
                "preference_key_money_shake",
                enabled
            )
        }
    }

    /**
     * Rebuilds every entry with isSelected set by comparing it to id with ==, so id must equal the
     * entry as held in the list. Every entry that does not match ends up unselected, and order and
     * length are kept.
     */
    private fun markSelected(
        initialProgramStates: List<ThemeOption>,
        id: ThemeOption,
    ): List<ThemeOption> =
        initialProgramStates.map { state ->
            when (state) {
                is ThemeOption.DarkThemeOption -> ThemeOption.DarkThemeOption(isSelected = id == state)
                is ThemeOption.SystemThemeOption -> ThemeOption.SystemThemeOption(isSelected = id == state)
                is ThemeOption.AccentThemeOption -> ThemeOption.AccentThemeOption(isSelected = id == state)
                is ThemeOption.LightThemeOption -> ThemeOption.LightThemeOption(isSelected = id == state)
                is ThemeOption.HighContrastThemeOption -> ThemeOption.HighContrastThemeOption(isSelected = id == state)
            }
        }

    /**
     * Builds a fresh entry carrying enabled and passes it to replaceWhere with a matcher that
     * accepts entries equal to theme. Primary uses SeasonalThemeMatcher and Secondary uses
     * ExtremeThemeMatcher; both test plain equality.
     */
    private fun replaceSeasonalTheme(
        initialStates: List<DescribedThemeOption>,
        theme: DescribedThemeOption,
        enabled: Boolean,
    ): List<DescribedThemeOption> {
        return when (theme) {
            is DescribedThemeOption.PrimaryDescribedThemeOption -> initialStates.replaceWhere(
                DescribedThemeOption.PrimaryDescribedThemeOption(isSelected = enabled),
                SeasonalThemeMatcher(theme)
            )

            is DescribedThemeOption.SecondaryDescribedThemeOption -> initialStates.replaceWhere(
                DescribedThemeOption.SecondaryDescribedThemeOption(isSelected = enabled),
                ExtremeThemeMatcher(theme)
            )
        }

    }

    /**
     * Follows the same pattern as replaceSeasonalTheme, using SoundThemeMatcher for the one sound
     * choice.
     */
    private fun replaceSoundTheme(
        initialStates: List<DescribedThemeChoice>,
        theme: DescribedThemeChoice,
        enabled: Boolean,
    ): List<DescribedThemeChoice> {
        return when (theme) {
            is DescribedThemeChoice.DefaultDescribedThemeChoice -> initialStates.replaceWhere(
                DescribedThemeChoice.DefaultDescribedThemeChoice(isSelected = enabled),
                SoundThemeMatcher(theme)
            )
        }
    }

}
