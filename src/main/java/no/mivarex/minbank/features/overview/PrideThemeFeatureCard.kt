/*
 * Decides when it is built whether the overview list shows the Pride theme feature card, then
 * hands OverviewViewModel either that one card or an empty list for the FEATURE_CARD slot. Two
 * SharedPreferences booleans drive the choice: a show flag that defaults to true, and a seasonal
 * flag that defaults to false. The init block keeps the seasonal flag in line with
 * PrideSeasonToggle, and it sets the show flag again when a season starts. The card's dismiss and
 * enable buttons both remove it, clear the show flag and log an event; enable then also opens the
 * theme settings.
 */
package no.mivarex.minbank.features.overview

import androidx.navigation.fragment.findNavController
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.card.epoxy.FeatureCard
import flags.PrideSeasonToggle
import flags.PrideThemeToggle
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import app.flow.screens.ResourceIds
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.eufemia.library.Program
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyItem
import no.mivarex.minbank.core.epoxy.data.LoadingState
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.store.ItemStateStore
import strings.StringLookup
import theme2.ThemeService

class PrideThemeFeatureCard(
    private val featureToggles: ItemStateStore,
    private val themeService: ThemeService,
    private val fragment: Fragment,
    private val sharedPreferences: SharedPreferences,
    private val multilogger: AnalyticsLogger,
    private val overviewViewModel: OverviewViewModel,
) {

    /**
     * Example: the season toggle is on and the seasonal flag is false, as on first run or after a
     * season ended. Both flags are set to true, so a card dismissed in an earlier season comes
     * back. If the season is off and the flag is still true, only the seasonal flag is cleared;
     * when the two agree, nothing is written.
     */
    init {
        // Keep the stored seasonal flag in step with the season toggle
        when {
            featureToggles.load(PrideSeasonToggle) && !isSeasonalFeatureCardEnabled() -> {
                enableFeatureCardPreferences()
            }

            !featureToggles.load(PrideSeasonToggle) && isSeasonalFeatureCardEnabled() -> {
                disableSeasonalPreference()
            }
        }

        // This check runs after the sync above, and apply() updates the in-memory preferences at
        // once, so it sees any flag just written.
        if (shouldShowFeatureCard()) {
            addFeatureCard()
        } else {
            addEmptyFeatureCard()
        }
    }

    /**
     * Example: both toggles are on and the show flag is true, but the current program is PRIDE.
     * The result is false, because the theme is already in use.
     */
    fun shouldShowFeatureCard(): Boolean {
        val hasPrideTheme = themeService.getProgram() == Program.PRIDE

        return featureToggles.load(PrideThemeToggle) &&
                featureToggles.load(PrideSeasonToggle) &&
                isFeatureCardEnabled() &&
                !hasPrideTheme
    }

    /**
     * Defaults to true, so the card can show before the user has ever dismissed it.
     */
    private fun isFeatureCardEnabled(): Boolean {
        return sharedPreferences.getBoolean(
            PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD,
            true
        )
    }

    /**
     * Defaults to false, so the first launch during a season counts as not yet in sync and
     * triggers enableFeatureCardPreferences.
     */
    private fun isSeasonalFeatureCardEnabled(): Boolean {
        return sharedPreferences.getBoolean(
            PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD_SEASONAL,
            false
        )
    }

    /**
     * Clears only the show flag and leaves the seasonal flag true. A dismissal therefore lasts for
     * the rest of the season, and init re-enables the card only after the season toggle has gone
     * off and then on again.
     */
    private fun clearFeatureCardPreference() {
        sharedPreferences.edit()
            .putBoolean(
                PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD,
                false
            )
            .apply()
    }

    /**
     * Both flags are written in one editor and committed by a single apply().
     */
    private fun enableFeatureCardPreferences() {
        sharedPreferences.edit().apply {
            putBoolean(
                PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD,
                true
            )
            putBoolean(
                PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD_SEASONAL,
                true
            )
            apply()
        }
    }

    private fun disableSeasonalPreference() {
        sharedPreferences.edit()
            .putBoolean(
                PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD_SEASONAL,
                false
            )
            .apply()
    }

    private fun addEmptyFeatureCard() {
        overviewViewModel.setItems(OverviewListItemType.FEATURE_CARD, listOf())
    }

    private fun addFeatureCard() {
        val featureCard = createFeatureCardItem()

        overviewViewModel.setItems(OverviewListItemType.FEATURE_CARD, listOf(featureCard))
    }

    /**
     * FeatureCard arguments are positional: the first lambda is the dismiss action and the second
     * is the enable action, matching the events they log.
     */
    private fun createFeatureCardItem(): EpoxyItem {
        return FeatureCard(
            fragment.getString(SlotConstants.prideThemeFeatureCardTitle),
            fragment.getString(SlotConstants.prideThemeFeatureCardDescription),
            IconRes.prideThemeFeatureCardIcon,
            fragment.getString(SlotConstants.prideThemeFeatureCardButtonText),
            LoadingState.IDLE,
            fragment.getString(SlotConstants.prideThemeFeatureCardButtonHint),
            {
                // The card is removed from the list first, so it disappears at once, and then the
                // flag is cleared so it stays hidden on later constructions.
                addEmptyFeatureCard()
                clearFeatureCardPreference()
                multilogger.logAnalyticEvent(
                    LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                    LogEntry.AnalyticEvent.EventAction.DISMISS_CONTENT_CARD,
                    StringLookup.lookup(8434),
                    "Dismiss button",
                )
            },
            {
                clearFeatureCardPreference()
                addEmptyFeatureCard()
                multilogger.logAnalyticEvent(
                    LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                    LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                    StringLookup.lookup(8424),
                    "Enable button",
                )
                // Navigation comes last, after the card is hidden and the event is logged.
                navigateToPrideTheme()
            },
        )
    }

    private fun navigateToPrideTheme() {
        // Uses the NavController of the hosting fragment.
        fragment.findNavController().navigate(ResourceIds.prideThemeSettingsActionId)
    }

    companion object {
        /**
         * Preference key names are fixed strings; changing them would lose the stored flags.
         */
        private const val PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD =
            "no.mivarex.minbank.preference_key_show_pride_theme_feature_card"
        private const val PREFERENCE_KEY_SHOW_PRIDE_THEME_FEATURE_CARD_SEASONAL =
            "no.mivarex.minbank.preference_key_show_pride_theme_feature_card_seasonal"
    }
}
