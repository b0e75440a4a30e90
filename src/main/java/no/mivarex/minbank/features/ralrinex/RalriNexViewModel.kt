/*
 * Backs the balance prediction carousel and the hero account settings list. Repository flows are
 * turned into LiveData on the IO dispatcher, and some are kept in fields so callers can reuse them
 * and later drop them. The builders produce Epoxy model lists for the loaded, error and loading
 * states of the carousel. For the settings list, heroAccounts must be set through
 * updateHeroAccounts before buildDisplayItems or hasChanges run, and hasChanges also relies on the
 * caller filling originalAccounts.
 */
package no.mivarex.minbank.features.ralrinex

import accounts.AccountRepository
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import balance.prediction.RalriNexRepository
import ralrinex.RalriNexCarouselItemAttrs
import app.card.epoxy.TopBarCarouselData
import app.card.epoxy.TopBarData
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import app.constants2.ApplicationStrings
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import kotlinx.coroutines.CoroutineDispatcher
import app.ui.models.TextWithCircularProgressModel
import app.ui.models.TextWithDividerModel
import app.ui.models.TopBarErrorModel
import app.ui.models.TopBarPartialSuccessModel
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.core.epoxy.data.NetworkStatus
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsMappers
import no.mivarex.minbank.features.settings.frontpage.accounts.getFavoriteAccounts
import no.mivarex.minbank.features.settings.frontpage.accounts.removeListedAccounts
import no.mivarex.minbank.models.aws.HeroConfigRequest
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.HeroAccountDto
import no.mivarex.minbank.models.dto.HeroDto
import no.mivarex.minbank.repository.LiveResource
import resourceids.ResIdsE
import app.resources.ResourceProvider
import java.util.Locale
import status.Resource

class RalriNexViewModel(
    private val ralriNexRepository: RalriNexRepository,
    private val internalAccountRepository: AccountRepository,
    private val dispatcherIo: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val applicationContextService: ResourceProvider,
) : ViewModel() {

    /**
     * Set by fetchHeroConfig and cleared by clearHeroLiveData, so a caller can reuse the same
     * request's LiveData across observers instead of posting again.
     */
    var heroLiveData: LiveData<*>? = null
    var accountsLiveData: LiveData<*>? = null
    var selectedAccounts : List<Int>? = null
    var pendingUpdate: Boolean = false
    /**
     * Holds the settings rows in order: the kept hero accounts, then the other listable accounts,
     * then the button row. It can only be replaced through updateHeroAccounts and
     * buildDisplayItems.
     */
    var displayItems: MutableList<HeroAccountsSettingsListItem> = mutableListOf()
        private set
    /**
     * Holds the favorite rows taken from the last list passed to updateHeroAccounts.
     * buildDisplayItems puts these first, and hasChanges compares them against originalAccounts.
     */
    var heroAccounts: MutableList<HeroAccountsSettingsListItem.AccountItem> = mutableListOf()
    var firstLoad: Boolean = true
    var originalAccounts: List<HeroAccountDto> = mutableListOf()

    /**
     * Passed to every account model as its indeterminate-progress flag, so it must be set before
     * buildHeroCarousel runs.
     */
    var showHeroSettings : Boolean = true

    /**
     * Reads true when the key was never written. The setter uses apply(), so the write reaches
     * disk asynchronously, while reads in the same process see the new value at once.
     */
    var heroPreference: Boolean
        get() = sharedPreferences.getBoolean(PREFERENCE_KEY_HERO, true)
        set(value) = sharedPreferences
                .edit()
                .putBoolean(PREFERENCE_KEY_HERO, value)
                .apply()

    @Suppress("UNCHECKED_CAST")
    fun fetchAccountsLiveData(): LiveResource<Any> {
        // The LiveData is kept in accountsLiveData before the unchecked cast, and the cast has no
        // effect at runtime.
        return ralriNexRepository.getHeroAccounts().asLiveData(dispatcherIo).also {
            accountsLiveData = it
        } as LiveResource<Any>
    }

    fun fetchHeroAccounts(accountDtos: List<AccountDto?>, forceUpdate: Boolean = false): LiveData<*> {
        // Unlike fetchAccountsLiveData and fetchHeroConfig, this result is not stored, so each
        // call gives the caller a new LiveData.
        return ralriNexRepository.getRalriNexFor(forceUpdate, accountDtos).asLiveData(dispatcherIo)
    }

    fun refreshInternalAccounts() {
        internalAccountRepository.clearCache()
    }

    fun refreshHeroAccounts() {
        ralriNexRepository.clearCache()
    }

    /**
     * forceUpdate is passed straight to the repository, and with the default of false the
     * repository decides whether a cached result is served.
     */
    fun fetchInternalAccountsByFlag(forceUpdate: Boolean = false): LiveData<*> {
        return internalAccountRepository.getAccounts(forceUpdate).asLiveData(dispatcherIo)
    }

    /** The name the balance helper and the hero settings sheet give the internal accounts' fetch, typed as they read it. */
    @Suppress("UNCHECKED_CAST")
    fun fetchInternalAccounts(forceUpdate: Boolean = false): LiveData<Resource<List<AccountDto>>> =
        fetchInternalAccountsByFlag(forceUpdate) as LiveData<Resource<List<AccountDto>>>

    /** The hero settings sheet's name for the predictions of the given accounts (not forced), typed as it reads them. */
    @Suppress("UNCHECKED_CAST")
    fun fetchAccounts(accountDtos: List<AccountDto>): LiveData<Resource<HeroDto>> =
        fetchHeroAccounts(accountDtos) as LiveData<Resource<HeroDto>>

    @Suppress("UNCHECKED_CAST")
    fun fetchHeroConfig(heroConfigRequest: HeroConfigRequest): LiveResource<Any> {
        // The post request is kept in heroLiveData so it can be shared until clearHeroLiveData
        // drops it.
        return ralriNexRepository.postRalriNex(heroConfigRequest).asLiveData(dispatcherIo).also {
            heroLiveData = it
        } as LiveResource<Any>
    }

    /*
     * Written from their caller (the front page settings V1): the hero opt-out (the server's hero
     * config deleted), its LiveData kept like fetchHeroConfig's, and the kept LiveData dropped.
     */
    private var optOutLiveData: LiveData<*>? = null

    /**
     * The delete request's LiveData is kept in optOutLiveData, in the same way fetchHeroConfig
     * keeps its own.
     */
    @Suppress("UNCHECKED_CAST")
    fun optOutHero(): LiveResource<Any> =
        ralriNexRepository.deleteRalriNex2().asLiveData(dispatcherIo).also { optOutLiveData = it } as LiveResource<Any>

    fun setOptOutLiveData(liveData: LiveData<*>?) {
        optOutLiveData = liveData
    }

    fun clearAccountsLiveData() {
        accountsLiveData = null
    }

    fun clearHeroLiveData() {
        heroLiveData = null
    }

    /**
     * The given list becomes displayItems itself, not a copy, so later edits by the caller show up
     * here.
     */
    fun updateHeroAccounts(heroAccountsItems: MutableList<HeroAccountsSettingsListItem>) {
        this.displayItems = heroAccountsItems
        this.heroAccounts = heroAccountsItems.getFavoriteAccounts().toMutableList()
    }

    /**
     * Compares heroAccounts with originalAccounts position by position. For example, originals [A,
     * B] against hero rows [A, C] differ at index 1, and hero rows [A, B] with B not favorite also
     * count as a change.
     */
    fun hasChanges(): Boolean {
        var hasChanges = heroAccounts.size != originalAccounts.size
        if(!hasChanges) {
            heroAccounts.forEachIndexed { index, account ->
                val accountMatch = originalAccounts[index].accountNumber == account.accountNumber
                // A matching number still counts as a change when the row is no longer favorite.
                // The size check above keeps originalAccounts[index] in range.
                if (!accountMatch || accountMatch && !account.isFavorite) {
                    hasChanges = true
                }
            }
        }

        return hasChanges
    }

    /**
     * The models are ordered as one model per prediction, then the partial-success card if
     * flagged, then the settings row last. A null HeroDto or null predictions list yields only
     * those trailing items.
     */
    fun buildHeroCarousel(ralriNex: HeroDto?,
                          ralriNexAttrs: RalriNexCarouselItemAttrs) : List<TopBarData> {

        val carouselItemList = mutableListOf<EpoxyModel<*>>()

        val topHeaderTextGenerator = ralriNexAttrs.topHeaderTextGenerator
        val footerTextGenerator = ralriNexAttrs.footerTextGenerator
        val progressClickListener = ralriNexAttrs.progressClickListener

        val accountModels = ralriNex?.predictions?.map {
            // The monthly label comes from ResIdsE and the other label from SlotConstants, and
            // both are resolved for every prediction.
            val label = if (it.monthly) applicationContextService.getString(ResIdsE.progressLabelMonthly) else applicationContextService.getString(SlotConstants.progressLabelNotMonthly)
            val contentDescription =  buildAccountDescription(it)
            val progressContentDescription = buildAccountTitle(it)

            // The account number is the model identifier, so each prediction keeps a stable id
            // across rebuilds.
            TextWithCircularProgressModel()
                .setIdentifier(it.accountNumber).apply {
                // Both generators must return Strings, since these casts throw ClassCastException
                // otherwise.
                setTopHeaderText(topHeaderTextGenerator(it.monthly) as String)
                setHeaderText(it.displayName)
                setBodyText(MoneyFormatting.formatMoney(it.balance, Locale.getDefault(), false))
                setFooterText(footerTextGenerator(it.numberOfPendingPayments, it.pendingPaymentsTotalAmount) as String)
                // The ring is drawn as remainingDays out of totalDays. For example, 10 of 30 days
                // fills a third of it.
                setProgressValue(it.remainingDays)
                setProgressMax(it.totalDays)
                setActionListener(progressClickListener)
                setProgressIndeterminate(showHeroSettings)
                setProgressLabel(label)
                setContentDescription(contentDescription)
                setProgressContentDescription(progressContentDescription)
                setProgressCentered(true) }
        }.orEmpty()

        carouselItemList.addAll(accountModels)

        if (ralriNexAttrs.isPartialSuccess) {
            carouselItemList.add(buildPartialSuccessItem())
        }

        val settingsItem = buildSettingsItem(
            ralriNexAttrs.periodClickListener,
            ralriNexAttrs.changeAccountClickListener,
            ralriNexAttrs.periodTitle,
            ralriNexAttrs.selectAccountTitle,
        )
        carouselItemList.add(settingsItem)

        // The hero carousel passes true here, where the error and loading carousels pass false.
        // Its padding must also be a Carousel.Padding for the cast to succeed.
        val carouselData = TopBarCarouselData(
            CAROUSEL_ITEM_IDENTIFIER,
            true,
            carouselItemList,
            ralriNexAttrs.carouselPaddingGenerator() as Carousel.Padding
        )

        return listOf(TopBarData(item = carouselData))
    }

    fun buildErrorCarousel(clickListener: () -> Unit,
                           carouselPaddingGenerator: () -> Carousel.Padding,
                           message: String,
                           buttonText: String
    ): List<TopBarData> {
        // The error carousel holds only this one model, whose button runs the caller's retry
        // listener.
        val errorItem = TopBarErrorModel().apply {
            setIdentifier("TOP_BAR_ERROR")
            setMessage(message)
            setButtonText(buttonText)
            setOnButtonClick(clickListener)
        }
        val carouselData = TopBarCarouselData(
            CAROUSEL_ITEM_IDENTIFIER,
            false,
            listOf(errorItem),
            carouselPaddingGenerator()
        )

        return listOf(TopBarData(item = carouselData))
    }

    /**
     * Shows a single placeholder model in the RUNNING state until real data replaces it.
     */
    fun buildLoadingCarousel(carouselPaddingGenerator: () -> Carousel.Padding): List<TopBarData> {
        val carouselData = TopBarCarouselData(
            CAROUSEL_ITEM_IDENTIFIER,
            false,
            buildShimmerItems(),
            carouselPaddingGenerator()
        )

        return listOf(TopBarData(item = carouselData))
    }

    private fun buildShimmerItems(): List<EpoxyModel<*>> {
        return listOf(
            TextWithCircularProgressModel().apply {
                setIdentifier("TOP_BAR_SHIMMER")
                setStatus(NetworkStatus.RUNNING)
            }
        )
    }

    /**
     * The title and description are resolved through the resource provider each time the card is
     * built.
     */
    private fun buildPartialSuccessItem(): EpoxyModel<*> {
        return TopBarPartialSuccessModel()
            .id("BALANCE_OVERVIEW_PARTIAL_SUCCESS_ITEM")
            .title(applicationContextService.getString(SlotConstants.partialSuccessTitle))
            .description(applicationContextService.getString(SlotConstants.partialSuccessDescription))
    }

    /**
     * The period action is on the start side and the account action on the end side, each with its
     * own icon and listener.
     */
    private fun buildSettingsItem(
        onPeriodClickListener: () -> Unit,
        onAccountClickListener: () -> Unit,
        periodText: String,
        accountsText: String
    ): EpoxyModel<*> {
        return TextWithDividerModel().apply {
            setIdentifier("BALANCE_OVERVIEW_SETTINGS")
            setStartText(periodText)
            setStartIcon(AttributeIdsF.periodIcon)
            setStartClickListener(onPeriodClickListener)
            setEndText(accountsText)
            setEndIcon(AttributeIdsF.accountsIcon)
            setEndClickListener(onAccountClickListener)
        }
    }

    /**
     * With a null list, only the hero accounts and the button are shown. In every case the button
     * is appended last.
     */
    fun buildDisplayItems(accountDtos: List<AccountDto>?, buttonItem: HeroAccountsSettingsListItem.ButtonItem) {
        if(accountDtos != null) {
            displayItems = mutableListOf()
            val accountDtoList = mutableListOf<AccountDto>()

            // An account is listed when at least one flag is set and every set flag is true
            accountDtos.forEach {
                // For example, eligibleForHero=true with predictionAvailable=null is listed. Both
                // flags null is skipped, and eligibleForHero=true with predictionAvailable=false
                // is also skipped.
                if ((it.eligibleForHero != null || it.predictionAvailable != null) &&
                    (it.eligibleForHero == null || it.eligibleForHero != false) &&
                    ((it.predictionAvailable == null) || (it.predictionAvailable == true))) {
                    accountDtoList.add(it)
                }
            }

            val converted = accountDtoList.map { HeroAccountsSettingsMappers.toSettingsListItem(it, false) }
            // Accounts already among heroAccounts are dropped here, so each account appears once,
            // with its hero row first.
            val cleaned = converted.removeListedAccounts(heroAccounts)

            // The count covers the account rows only, not the button appended below.
            buttonItem.setItemCount(heroAccounts.size + cleaned.size)
            displayItems.addAll(heroAccounts)
            displayItems.addAll(cleaned)
        } else {
            displayItems = mutableListOf()

            buttonItem.setItemCount(heroAccounts.size)
            displayItems.addAll(heroAccounts)
        }

        displayItems.add(buttonItem)
    }

    private fun buildAccountDescription(prediction: HeroAccountDto): String {
        // A count of 0 or less gives an empty pending text. For example, a count of 2 selects the
        // plural form and fills in 2 and the total formatted with true.
        val pendingPayments = if (prediction.numberOfPendingPayments > 0) {
            applicationContextService.getQuantityString(
                ApplicationStrings.pendingPayments,
                prediction.numberOfPendingPayments,
                prediction.numberOfPendingPayments, MoneyFormatting.formatMoney(prediction.pendingPaymentsTotalAmount, Locale.getDefault(), true)
            )
        } else {
            ""
        }

        // The balance is formatted with false, as on the visible body text, and the display name
        // and pending text are filled in after it.
        return applicationContextService.getFormattedString(
            SlotConstants.accountDescription,
            MoneyFormatting.formatMoney(prediction.balance, Locale.getDefault(), false),
            prediction.displayName,
            pendingPayments
        )
    }

    private fun buildAccountTitle(prediction: HeroAccountDto): String {
        val periodType = if (prediction.monthly) {
            applicationContextService.getString(SlotConstants.periodMonthly)
        } else {
            applicationContextService.getString(SlotConstants.periodNotMonthly)
        }

        // remainingDays both selects the plural form and fills the number, followed by the monthly
        // or other period word.
        return applicationContextService.getQuantityString(
            ApplicationStrings.remainingDays,
            prediction.remainingDays,
            prediction.remainingDays,
            periodType
        )
    }

    /**
     * With the mask, 1 or 3 have bit 0 set and pass false, while 0 or 2 pass forceUpdate through
     * unchanged.
     */
    companion object {
        /** The Java callers' form of fetchInternalAccounts with its default (bit 0 of mask: not forced). */
        @JvmStatic
        fun fetchInternalAccounts(viewModel: RalriNexViewModel, forceUpdate: Boolean, mask: Int, marker: Any?): LiveData<*> =
            viewModel.fetchInternalAccounts(if (mask and 1 != 0) false else forceUpdate)

        /**
         * This key backs heroPreference, so renaming it drops every stored choice back to the
         * default of true.
         */
        private const val PREFERENCE_KEY_HERO = "preference_key_hero"
        /**
         * Shared by the hero, error and loading carousels, so a switch between states replaces the
         * one carousel in place.
         */
        private const val CAROUSEL_ITEM_IDENTIFIER = "BALANCE_OVERVIEW_CAROUSEL"
    }
}
