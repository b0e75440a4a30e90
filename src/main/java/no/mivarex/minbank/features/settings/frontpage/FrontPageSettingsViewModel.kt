/*
 * Holds the front page settings screen's state: the hero switch, the day consents, the hero
 * account rows and the stored MiriZo spinner position. Construction reads the hero flag and
 * spinner position from SharedPreferences. applyHeroDto seeds the hero state from the server once,
 * and setAccountItems supplies the candidate accounts. The build methods then turn that state into
 * row models for the list. buildHeroSettingsItems fills settingsItems lazily, so accounts and hero
 * data must be set before the first build that has hero enabled. reset and clearHeroChanges empty
 * the cached lists so the next build starts over.
 */
package no.mivarex.minbank.features.settings.frontpage

import android.content.SharedPreferences
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import app.card.epoxy.Separator
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithDayPickerModel
import app.card.epoxy.TextWithSpinner
import app.card.epoxy.TextWithSwitch
import app.constants2.SlotConstants
import app.items.SectionHeader
import kotlin.Function1
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsMappers
import no.mivarex.minbank.features.settings.frontpage.accounts.getFavoriteAccounts
import no.mivarex.minbank.features.settings.frontpage.accounts.removeListedAccounts
import no.mivarex.minbank.features.settings.frontpage.safetospend.models.MiriZoSelection
import no.mivarex.minbank.models.aws.HeroOptInStatus
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.HeroAccountDto
import no.mivarex.minbank.models.dto.HeroDto
import app.resources.ResourceProvider
import spending.SpendingRepository

class FrontPageSettingsViewModel(private val applicationContextService: ResourceProvider,
                                 private val sharedPreferences: SharedPreferences,
                                 private val spendingRepository: SpendingRepository) : ViewModel() {
    /**
     * The merged hero and account rows shown on the hero accounts screen. Once non-empty it is
     * never rebuilt; only setHeroAccountsSettingsItems, clearHeroChanges or reset replace it.
     */
    private var settingsItems: MutableList<HeroAccountsSettingsListItem> = mutableListOf()
    private var accountItems: List<AccountDto> = emptyList()
    /**
     * Null means no hero data has been applied yet; applyHeroDto acts only while it is null.
     */
    private var heroAccountItems: List<HeroAccountsSettingsListItem.AccountItem>? = null
    /**
     * The days shown by the day picker; setHeroConsents or applyHeroDto may set it to null.
     */
    private var heroConsents: List<Int>? = mutableListOf()
    private var heroEnabled = false
    private var showHeroAccounts = true
    /**
     * The ordinal of the chosen MiriZoSelection, kept in memory and mirrored in preferences.
     */
    private var miriZoPosition = 0

    init {
        loadPreferences()
    }

    private fun buildAccountItems() {
        // This guard keeps rows the user edited through setHeroAccountsSettingsItems across
        // repeated builds.
        if (settingsItems.isNotEmpty()) return
        val hero = heroAccountItems ?: emptyList()
        // An account is listed when at least one of its flags is set and neither flag is false
        val accounts = accountItems.asSequence().mapNotNull {
            // For example, eligible true and visible null is listed; both null is dropped;
            // eligible true and visible false is dropped.
            it.takeIf {
                (it.eligibleForHero != null || it.visibleForHero != null) &&
                        it.eligibleForHero != false && it.visibleForHero != false
            }
        }
                .map { HeroAccountsSettingsMappers.toSettingsListItem(it, false) }
                .toMutableList().removeListedAccounts(hero)
        // Hero rows come first, then the remaining accounts after removeListedAccounts has run
        // against the hero list.
        settingsItems.addAll(hero)
        settingsItems.addAll(accounts)
    }

    /**
     * Reads false until setAppPermissionShown has written the flag.
     */
    private fun isAppPermissionShown() = sharedPreferences.getBoolean("show_app_permission_settings", false)

    private fun loadPreferences() {
        sharedPreferences.apply {
            // Both keys fall back to defaults when absent: hero on and spinner position 0.
            heroEnabled = getBoolean("preference_key_hero", true)
            miriZoPosition = getInt("show_currency_calculator_spinner_position", 0)
        }
    }

    fun getHeroEnabled(): Boolean = heroEnabled
    fun getShowHeroAccounts(): Boolean = showHeroAccounts

    /**
     * Neither miriZoPosition nor the preferences are touched. Nulling heroAccountItems lets the
     * next applyHeroDto seed the hero state again.
     */
    fun reset() {
        settingsItems = mutableListOf()
        heroConsents = mutableListOf()
        accountItems = listOf()
        heroAccountItems = null
        heroEnabled = false
        showHeroAccounts = true
    }

    fun setAccountItems(items: List<AccountDto>) {
        accountItems = items
    }

    /** Written from its caller (the V1 fragment): the accounts offered as hero accounts. */
    fun populateAccountItems(items: List<AccountDto>) = setAccountItems(items)

    /**
     * Written from its caller (the V1 fragment, after each save, opt-out or refused save): the
     * edited hero accounts' list is dropped, so the next build starts again from the accounts and
     * the hero the server gave.
     */
    fun clearHeroChanges() {
        settingsItems = mutableListOf()
        heroAccountItems = null
    }

    fun setMiriZoSelection(miriZoSelection: MiriZoSelection) {
        // The ordinal is stored, so reordering MiriZoSelection entries changes what
        // saved positions mean.
        miriZoPosition = miriZoSelection.ordinal
        // The field is set before the asynchronous apply(), so getMiriZoPosition sees the new
        // value at once.
        sharedPreferences.edit().putInt("show_currency_calculator_spinner_position", miriZoSelection.ordinal).apply()
    }

    fun setHeroAccountsSettingsItems(heroAccountsSettingsItems: MutableList<HeroAccountsSettingsListItem>) {
        // The caller's list object is kept, not copied. Setting heroAccountItems to its favorites
        // makes it non-null, so a later applyHeroDto leaves these edits alone.
        settingsItems = heroAccountsSettingsItems
        heroAccountItems = heroAccountsSettingsItems.getFavoriteAccounts().toMutableList()
    }

    fun setHeroEnabled(enabled: Boolean) {
        heroEnabled = enabled
    }

    fun setShowHeroAccounts(show: Boolean) {
        showHeroAccounts = show
    }

    fun setAppPermissionShown(shown: Boolean) {
        // Writes only while the stored flag is false. Once true is stored, a later call with false
        // cannot clear it.
        if (!isAppPermissionShown()) {
            sharedPreferences.edit()
                    .putBoolean("show_app_permission_settings", shown).apply()
        }
    }

    fun setHeroConsents(consents: List<Int>?) {
        heroConsents = consents
    }

    /**
     * Returns a header, a spinner preselected at the stored position and a switch that shows the
     * caller's enabled value.
     */
    fun buildMiriZoItems(
        adapter: ArrayAdapter<*>?,
        enabled: Boolean,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?,
        onSpinnerItemSelected: Function1<*, *>?
    ): List<Any> {
        return mutableListOf(
            SectionHeader(applicationContextService.getString(SlotConstants.miriZoHeader)),
            TextWithSpinner(applicationContextService.getString(SlotConstants.miriZoSpinnerTitle), "", miriZoPosition, adapter, onSpinnerItemSelected),
            TextWithSwitch(
                applicationContextService.getString(SlotConstants.miriZoSwitchTitle),
                applicationContextService.getString(SlotConstants.miriZoSwitchDescription),
                enabled,
                checkChangeListener = onCheckedChangeListener
            )
        )
    }

    fun applyHeroDto(heroDto: HeroDto) {
        // Runs only the first time after construction, reset or clearHeroChanges. Later server
        // updates are ignored until one of those nulls heroAccountItems.
        if (heroAccountItems == null) {
            heroAccountItems = mutableListOf()
            // OPTED_IN gives true. NO_ACTION gives true only when predictions is non-null, even an
            // empty list. Any other status gives false.
            heroEnabled =
                heroDto.optInStatus == HeroOptInStatus.OPTED_IN.name || (heroDto.optInStatus == HeroOptInStatus.NO_ACTION.name && heroDto.predictions != null)

            // This picks the spinner layout in buildHeroSettingsItems: true gives position 0,
            // false gives position 1 plus the day picker.
            showHeroAccounts = heroDto.monthly
            heroConsents = heroDto.timeFrame
            // A null predictions list gives no hero rows; each prediction becomes a row with the
            // flag set to true.
            heroAccountItems = heroDto.predictions?.asSequence()
                    ?.map { HeroAccountsSettingsMappers.heroToSettingsListItem(it, true) }?.toMutableList() ?: mutableListOf()
        }
    }

    fun buildHeroSettingsItems(
        adapter: ArrayAdapter<*>?,
        onClickListener: View.OnClickListener?,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?,
        onSpinnerItemSelected: Function1<*, *>?,
        onDayPickerChanged: Function1<*, *>?
    ): List<Any> {
        // Every build starts with the header and the hero switch; the rows after it depend on
        // heroEnabled.
        val result = mutableListOf<Any>(
            SectionHeader(applicationContextService.getString(SlotConstants.heroHeader)),
            TextWithSwitch(
                applicationContextService.getString(SlotConstants.heroSwitchTitle),
                applicationContextService.getString(SlotConstants.heroSwitchDescription),
                heroEnabled,
                checkChangeListener = onCheckedChangeListener
            )
        )
        if (heroEnabled) {
            result.add(
                TextModel(
                    applicationContextService.getString(SlotConstants.heroAccountsTitle),
                    rightSideDescription = (heroAccountItems?.size ?: "").toString(),
                    onClickListener = onClickListener
                )
            )
            // Spinner position 0 pairs with the default description. Position 1 pairs with the
            // days description and the day picker fed by heroConsents.
            if (showHeroAccounts) {
                result.addAll(
                    listOf(
                        TextWithSpinner(
                            applicationContextService.getString(SlotConstants.heroSpinnerTitle),
                            applicationContextService.getString(SlotConstants.heroSpinnerDescriptionDefault),
                            0,
                            adapter,
                            onSpinnerItemSelected
                        ),
                        Separator()
                    )
                )
            } else {
                result.addAll(
                    listOf(
                        TextWithSpinner(
                            applicationContextService.getString(SlotConstants.heroSpinnerTitle),
                            applicationContextService.getString(SlotConstants.heroSpinnerDescriptionDays),
                            1,
                            adapter,
                            onSpinnerItemSelected
                        ),
                        Separator(),
                        TextWithDayPickerModel(
                            applicationContextService.getString(SlotConstants.heroDayPickerTitle),
                            heroConsents,
                            onDayPickerChanged
                        ),
                        Separator()
                    )
                )
            }
            // The account rows are only built while hero is on, so settingsItems stays empty while
            // hero is off.
            buildAccountItems()
        } else {
            result.add(Separator())
        }
        return result
    }

    /**
     * True only when no rationale is needed and the stored flag is true. For example,
     * showRationale false with the flag never written gives false.
     */
    fun canRequestAppPermission(showRationale: Boolean) = !showRationale && isAppPermissionShown()

    fun refreshSpending() = spendingRepository.clearCache()

    fun getAccountItems(): List<AccountDto> = accountItems

    fun getSettingsItems(): List<HeroAccountsSettingsListItem> = settingsItems

    /**
     * Rows other than AccountItem are skipped. Only favorited rows become request objects.
     */
    fun getVisibleHeroAccounts() =
        settingsItems.filterIsInstance<HeroAccountsSettingsListItem.AccountItem>()
                .filter { it.isFavorite }
                .map { HeroAccountsSettingsMappers.toHeroConfigRequest(it) }

    fun getMiriZoPosition(): Int = miriZoPosition
    fun getHeroConsents(): List<Int>? = heroConsents
}
