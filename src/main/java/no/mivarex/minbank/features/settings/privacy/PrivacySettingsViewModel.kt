/*
 * Builds the privacy settings list as card items for the fragment's list controller, reading
 * switch states from SharedPreferences and feature values from ItemStateStore. getItems calls
 * buildItems, which appends header-and-card pairs in a fixed order. Each cell's switch or click
 * handler writes preferences, logs an analytics event and passes a SettingsAction to the listener
 * the caller supplied. Nothing is cached, so every getItems call creates fresh models from the
 * current stored values.
 */
package no.mivarex.minbank.features.settings.privacy

import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.card.epoxy.CellContainer
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flags.ConsentDashboardFlag
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.store.ItemStateStore
import logging.AnalyticsLogger
import logging.log
import logging.Toggle
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.remoteconfig.values.constant.ConstantTermsAndConditionsLink
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.settings.SettingsAction
import designsystem.ThemeColors
public class PrivacySettingsViewModel constructor(
    private val applicationContextService: ResourceProvider,
    private val sharedPreferences: SharedPreferences,
    private val featureTogglingService: ItemStateStore,
    private val multilogger: AnalyticsLogger
) : ViewModel() {

    /**
     * On screen the digital behaviour card comes first, then the consent dashboard card only when
     * ConsentDashboardFlag loads true, then the privacy and terms card. With the flag off the
     * result holds four items: two headers and two cards; with it on, six.
     */
    private fun buildItems(listener: (SettingsAction) -> Unit): MutableList<CarouselDefaults> {
        val savedSettings = mutableListOf<CarouselDefaults>()

        addDigitalBehaviorCard(savedSettings, listener)
        if (featureTogglingService.load(ConsentDashboardFlag)) {
            addConsentDashboardCard(savedSettings,listener)
        }
        addPrivacyAndTermsCard(savedSettings, listener)

        return savedSettings
    }

    private fun addDigitalBehaviorCard(
        savedSettings: MutableList<CarouselDefaults>,
        listener: (SettingsAction) -> Unit
    ) {
        val sectionHeader = SectionHeader(
            id = getString(SlotConstants.digitalBehaviorHeader),
            false,
            false
        )
        // Analytics switch; it reads true when the preference has never been written, so a new
        // install shows it on.
        val firebaseItem = TextWithSwitch(
            title = getString(SlotConstants.appAnalyticsTitle),
            description = getString(SlotConstants.appAnalyticsDescription),
            switchState = sharedPreferences.getBoolean(
                "preference_key_privacy_analytics",
                true
            ),
            switchEnabled = true,
            loadingState = LoadingState.IDLE,
            checkChangeListener = { _, isChecked ->
                if (isChecked) {
                    // Switching on stores a new value from randomAlphanumeric(8); switching off
                    // stores an empty string under the same key instead of removing it.
                    val crashId = CurrencyFormatter.randomAlphanumeric(8)
                    sharedPreferences.edit().putString("preference_key_crash_id", crashId).apply()
                } else {
                    sharedPreferences.edit().putString("preference_key_crash_id", "")
                        .apply()
                }
                multilogger.log(
                    LogEntry.AnalyticEventV2(
                        category = LogEntry.AnalyticEventV2.AnalyticCategory.PrivacySettings,
                        actionDetails = LogEntry.AnalyticEventV2.ActionDetails.Toggle,
                        action = LogEntry.AnalyticEventV2.AnalyticAction.Interaction,
                        name = "Change App Analytics",
                        value = if (isChecked) "Activated" else "Deactivated"
                    )
                )
                savePreference("preference_key_privacy_analytics", isChecked)
                listener.invoke(SettingsAction.MarketingConsentAction(isChecked))
            })
        // Customer insight switch; it also defaults to on when its key is missing. This handler
        // writes no preference key itself, and the fragment does not rebuild the list for
        // EmailConsentAction.
        val cishFirebaseItem = TextWithSwitch(
            title = getString(SlotConstants.customerInsightTitle),
            description = getString(SlotConstants.customerInsightDescription),
            switchState = sharedPreferences.getBoolean(
                "preference_key_privacy_insight",
                true
            ),
            switchEnabled = true,
            loadingState = LoadingState.IDLE,
            checkChangeListener = { _, isChecked ->
                multilogger.attach {
                    // Tracking stops exactly when the switch is off: the toggle is the opt-out, and
                    // MultiLogger saves its inverse as the switch's preference.
                    Toggle(!isChecked)
                }
                multilogger.log(
                    LogEntry.AnalyticEventV2(
                        category = LogEntry.AnalyticEventV2.AnalyticCategory.PrivacySettings,
                        actionDetails = LogEntry.AnalyticEventV2.ActionDetails.Toggle,
                        action = LogEntry.AnalyticEventV2.AnalyticAction.Interaction,
                        name = "Change Customer Insight",
                        value = if (isChecked) "Activated" else "Deactivated"
                    )
                )
                listener.invoke(SettingsAction.EmailConsentAction(isChecked))
            })

        // CellContainer groups the two switches into one card, and each card gets its own string
        // label.
        savedSettings.addAll(
            listOf(
                sectionHeader,
                CellContainer(listOf(firebaseItem, cishFirebaseItem), "DigitalBehaviorCard")
            )
        )
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory SharedPreferences value updates at
     * once, so a rebuild right after sees it.
     */
    private fun savePreference(key: String, preference: Boolean) {
        sharedPreferences.edit().putBoolean(key, preference).apply()
    }

    private fun addConsentDashboardCard(list: MutableList<CarouselDefaults>, listener: (SettingsAction) -> Unit){
        // Header and button share the consent dashboard title string; tapping sends
        // ResetDeveloperAction, which the fragment turns into navigation.
        val sectionHeader = SectionHeader(id = getString(SlotConstants.consentDashboardTitle), false, false)
        val button = TextModel(
            title = getString(SlotConstants.consentDashboardTitle),
            titleTextColor = ThemeColors.consentDashboardColor,
            onClickListener = { listener.invoke(SettingsAction.ResetDeveloperAction) }
        )
        list.addAll(listOf(sectionHeader, CellContainer(listOf(button), "ConsentDashboardCard")))
    }

    private fun addPrivacyAndTermsCard(list: MutableList<CarouselDefaults>, listener: (SettingsAction) -> Unit) {
        val sectionHeader = SectionHeader(
            id = getString(SlotConstants.privacyAndTermsHeader),
            false,
            false
        )
        val privacyPolicyText = TextModel(
            title = getString(SlotConstants.privacyPolicyTitle),
            titleTextColor = AttributeIdsF.linkColor,
            onClickListener = {
                listener.invoke(SettingsAction.HelpAction)
            })

        // The privacy policy link always comes first in this card; the terms link is appended
        // after it only if its configuration allows.
        val termsLink = mutableListOf<CarouselDefaults>(privacyPolicyText)
        addTermsLinkCard(termsLink, listener)

        list.addAll(listOf(sectionHeader, CellContainer(termsLink, "PrivacyAndTermsCard")))
    }

    private fun addTermsLinkCard(list: MutableList<CarouselDefaults>, listener: (SettingsAction) -> Unit) {
        val uriConfig = getTermsConfig()

        // Shown only when the remote configuration is enabled and has both URLs; otherwise the
        // card holds just the privacy policy link.
        if (uriConfig.enabled && uriConfig.englishUrl != null && uriConfig.norwegianUrl != null) {
            // The click handler reuses the config read when the list was built, so the null checks
            // above make the assertions hold; each tap parses both URLs anew.
            val termsLinkText = TextModel(
                title = getString(SlotConstants.termsAndConditionsTitle),
                titleTextColor = AttributeIdsF.linkColor,
                onClickListener = {
                    val telUriBuilder = TelUriBuilder()

                    val primaryUri = telUriBuilder.parseUri(uriConfig.englishUrl!!)
                    val fallbackUri = telUriBuilder.parseUri(uriConfig.norwegianUrl!!)

                    listener.invoke(SettingsAction.OpenLinksAction(primaryUri,fallbackUri))}
            )
            list.add(termsLinkText)
        }
    }

    private fun getTermsConfig(): ConstantTermsAndConditionsLink.FirebaseUriConfig {
        // Reads the terms link config from the same store that holds the consent dashboard flag.
        return featureTogglingService.load(ConstantTermsAndConditionsLink)
    }

    private fun getString(@StringRes stringRes: Int): String {
        return applicationContextService.getString(stringRes)
    }

    fun getItems(lambda: (SettingsAction) -> Unit): List<CarouselDefaults> {
        // Copies into a new list, so callers get a fresh list on every call.
        return mutableListOf<CarouselDefaults>().apply { addAll(buildItems(lambda)) }
    }
}
