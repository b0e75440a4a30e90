/*
 * Builds the list of link items for an overview screen and reports the progress of opening a
 * tapped link. loadLinks picks a link set from the phase-one setting and asks each create method
 * for its link; the flag-gated or customer-dependent ones return null when hidden. After the nulls
 * are dropped, it posts the built items to a LiveData. Each item's click handler collects the link
 * service's status flow on the IO dispatcher, remembers the clicked link while the status is
 * Selected, and forwards every status through a channel exposed as a Flow. The remembered link is
 * handed to the builder on the next loadLinks call, so a click only shows up in the list after a
 * reload.
 */
package no.mivarex.minbank.features.links

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import config.ConfigSettings
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.customer.CustomerService
import flags.CurrencyConverterDisabledFlag
import flags.InboxAltFlag
import flags.InboxFlag
import flags.InboxLoginFlag
import flags.SummerFestivalFlag
import resources.IconIds
import inbox.InboxFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import linkitems.LinkItemsBuilder
import app.navigation.Navigation
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import app.payments.entry.PaymentsEntryPoint
import app.resources.ResourceProvider
import app.flow.screens.ResourceIds
import sso.links.LinkService
import status.LinkStatus
import app.store.ItemStateStore
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

class OverviewLinksViewModel(
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val featureTogglingService: ItemStateStore,
    private val profileRepository: CustomerService,
    private val contextService: ResourceProvider,
    private val linkService: LinkService,
    private val dispatcherIo: CoroutineDispatcher,
    private val mobilebankConfig: PaymentsEntryPoint
) : ViewModel() {

    /**
     * Created with the default capacity, so it is a rendezvous channel: send suspends until a
     * collector of getLinkFlow takes the status.
     */
    private val channel = Channel<LinkStatus>()

    /**
     * Returns null when InboxLoginFlag is off, which drops the link in loadLinks. The resolved URL
     * string is used only as the analytics value, while the link itself carries the string id.
     */
    private fun createInboxLoginLink(): LinkV2? {
        val flagInboxLoginEnabled = featureTogglingService.load(InboxLoginFlag)

        if (!flagInboxLoginEnabled) return null

        val url = contextService.getString(SlotConstants.inboxLoginUrl)

        return LinkV2.WebLink(
            icon = IconIds.inboxIcon,
            title = SlotConstants.inboxLoginTitle,
            textUrl = SlotConstants.inboxLoginUrl,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                label = "Inbox Login",
                value = url
            )
        )
    }

    /**
     * Chooses the title and URL ids from the customer's displayed loyalty program. No customer
     * details, a null program or any program not matched below returns null, and the link is
     * hidden.
     */
    private fun createCustomerBenefitsLink(): LinkV2? {
        val loyaltyProgram = profileRepository.getCustomerDetails()?.displayLoyaltyProgram

        val (title, textUrl) = when (loyaltyProgram) {
            CustomerInfoLoyaltyProgram.DNB_SAGA -> SlotConstants.sagaTitle to SlotConstants.sagaUrl
            CustomerInfoLoyaltyProgram.DNB_PLUS -> SlotConstants.plusTitle to SlotConstants.plusUrl
            CustomerInfoLoyaltyProgram.DNB_YOUNG -> SlotConstants.youngTitle to SlotConstants.youngUrl
            CustomerInfoLoyaltyProgram.DNB_PRIVATE_BANKING -> SlotConstants.privateBankingTitle to SlotConstants.privateBankingUrl
            else -> return null
        }

        return LinkV2.WebLinkSSO(
            icon = AttributeIds.externalLinkIcon,
            title = title,
            textUrl = textUrl,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                label = "Customer Benefits"
            ),
            locales = listOf(LocaleHelper.INSTANCE.norwegianLocale!!)
        )
    }

    /**
     * Never null, but it only appears in the full list, where it is the last entry.
     */
    private fun createOldMobileBankLink(): LinkV2 {
        return LinkV2.WebLinkSSO(
            icon = AttributeIds.externalLinkIcon,
            title = SlotConstants.oldMobileBankTitle,
            textUrl = SlotConstants.oldMobileBankUrl,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                label = "Go to the old mobile bank (m.examplebank.example)",
                value = contextService.getString(SlotConstants.oldMobileBankUrl)
            )
        )
    }

    /**
     * In phase one only the shorter base list is shown. For example, with the inbox flags off it
     * becomes RenroNia, About, null, null before filtering, and two links are shown.
     */
    private fun getAvailableLinks(): List<LinkV2?> {
        val phase1 = mobilebankConfig.getSettings().isPhaseOne()
        return if (phase1) getBaseLinks() else getAllLinks()
    }

    /**
     * An in-app link that, unlike most links here, carries no analytics event.
     */
    private fun createPlainLink(): LinkV2 {
        return LinkV2.AppLink(
            icon = AttributeIds.plainLinkIcon,
            title = SlotConstants.plainLinkTitle,
            textUrl = SlotConstants.plainLinkTextUrl,
            targetMobile = SlotConstants.plainLinkTargetMobile,
            event = null
        )
    }

    /**
     * Hidden (null) unless SummerFestivalFlag is on. The resolved URL goes only into the event
     * value.
     */
    private fun createSummerFestivalLink(): LinkV2? {
        val flagSummerFestivalEnabled = featureTogglingService.load(SummerFestivalFlag)

        if (!flagSummerFestivalEnabled) return null

        val url = contextService.getString(SlotConstants.summerFestivalUrl)

        return LinkV2.WebLink(
            icon = AttributeIds.summerFestivalIcon,
            title = SlotConstants.summerFestivalTitle,
            textUrl = SlotConstants.summerFestivalUrl,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                label = "Summer Festival with Examplebank",
                value = url
            )
        )
    }

    /**
     * Opens an in-app destination and logs a general-interaction click rather than an outbound
     * link.
     */
    private fun createRenroNiaLink(): LinkV2 {
        return LinkV2.FragmentLink(
            icon = AttributeIds.renroNiaIcon,
            title = SlotConstants.renroNiaTitle,
            fragment = ResourceIds.renroNiaDestination,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_ITEM,
                label = "Tips and Tricks Home"
            )
        )
    }

    /**
     * Four entries in display order. The last two are null when their flags are off.
     */
    private fun getBaseLinks(): List<LinkV2?> = listOf(
        createRenroNiaLink(),
        createAboutLink(),
        createInboxLoginLink(),
        createInboxLink()
    )

    /**
     * Either of the two inbox flags is enough to show the inbox link.
     */
    private fun isInboxEnabled(): Boolean {
        return featureTogglingService.load(InboxFlag) || featureTogglingService.load(InboxAltFlag)
    }

    /**
     * Nine entries in display order. Up to five of them can be null: customer benefits, summer
     * festival, currency converter, inbox login and inbox.
     */
    private fun getAllLinks(): List<LinkV2?> = listOf(
        createRenroNiaLink(),
        createAboutLink(),
        createPlainLink(),
        createCustomerBenefitsLink(),
        createSummerFestivalLink(),
        createCurrencyConverterLink(),
        createInboxLoginLink(),
        createInboxLink(),
        createOldMobileBankLink()
    )

    /**
     * The flag works in reverse here: the link is shown unless CurrencyConverterDisabledFlag is
     * on.
     */
    private fun createCurrencyConverterLink(): LinkV2? {
        val flagGotoCurrencyConverterDisabled = featureTogglingService.load(CurrencyConverterDisabledFlag)
        if (flagGotoCurrencyConverterDisabled) return null

        return LinkV2.WebLink(
            icon = AttributeIds.currencyConverterIcon,
            title = SlotConstants.currencyConverterTitle,
            textUrl = SlotConstants.currencyConverterUrl,
            event = LinkV2.LinkEvent(
                type = LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                action = LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                label = "Currency converter",
                value = contextService.getString(SlotConstants.currencyConverterUrl)
            )
        )
    }

    /**
     * Carries no analytics event, unlike the other fragment link.
     */
    private fun createAboutLink(): LinkV2 {
        return LinkV2.FragmentLink(
            icon = IconIds.aboutIcon,
            title = SlotConstants.aboutTitle,
            fragment = ResourceIds.aboutDestination
        )
    }

    /**
     * A new InboxFragment instance is created on every build of the list, and only when an inbox
     * flag is on.
     */
    private fun createInboxLink(): LinkV2.NavigationLink? {
        if (!isInboxEnabled()) return null

        val event = LinkV2.LinkEvent(
            type = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            action = LogEntry.AnalyticEvent.EventAction.CLICK,
            label = "Inbox",
            value = "Link"
        )
        val navigation = Navigation.FragmentNavigation(InboxFragment(), null)
        return LinkV2.NavigationLink(IconIds.inboxIcon, ConfigSettings.inboxTitle, navigation, event)
    }

    /**
     * Posted with postValue, so loadLinks can be called from any thread. Observers only see the
     * latest list.
     */
    private val linksData = MutableLiveData<List<Any?>>()

    /**
     * Returns the same LiveData as getLinkItems, so both getters see every posted list.
     */
    fun getLinksData(): LiveData<List<Any?>> = linksData

    /** The link items as LinksController observes them. */
    fun getLinkItems(): LiveData<List<Any?>> = linksData

    /**
     * Each status is delivered to only one collector. With no collector, the sending coroutine
     * waits.
     */
    private val linkFlow = channel.receiveAsFlow()

    fun getLinkFlow(): Flow<LinkStatus> = linkFlow

    /**
     * Written from IO coroutines and read by loadLinks. It is passed to the builder as the link to
     * mark.
     */
    private var clickedLink: LinkV2? = null

    /** LinksController's reload: builds the list again (after a click, a failure or a dismissal). */
    fun refreshLinks() = loadLinks()

    /**
     * Each call reads the flags, settings and customer details again and creates a fresh click
     * handler for all items.
     */
    fun loadLinks() {
        val onLinkAction: (LinkV2) -> Unit = { item ->
            viewModelScope.launch(dispatcherIo) {
                // Null statuses from the link service are skipped and neither reset clickedLink
                // nor reach the channel.
                linkService.openLink(item).filterNotNull().collect {
                    // Only a selected link stays marked as clicked
                    clickedLink = if (it is LinkStatus.Selected) item else null
                    // Suspends until getLinkFlow is collected, so statuses are handed over in
                    // order.
                    channel.send(it)
                }
            }
        }

        // The list is rebuilt from the current flags, settings and customer details on every call,
        // and the null entries of hidden links are left out (the builder takes links only).
        linksData.postValue(
            LinkItemsBuilder.buildLinkItemsWithDefaults(linkEpoxyHelper,
                getAvailableLinks().filterNotNull(),
                clickedLink, 0, false,
                onLinkAction, 12, null
            )
        )
    }
}
