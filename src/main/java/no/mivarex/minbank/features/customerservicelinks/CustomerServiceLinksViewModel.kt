/*
 * Builds the customer service link list once, when the view model is created, and exposes it as UI
 * state plus a stream of link status events. Which links appear depends on the payments config
 * flag and on feature toggles. Each link is mapped to an unhighlighted UI item that shares its id.
 * A click looks the link up by that id and follows its status flow on the IO dispatcher. It
 * highlights the item on Loading and forwards every status as an event, while resetState clears
 * highlights by rebuilding the initial state.
 */
package no.mivarex.minbank.features.customerservicelinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.store.ItemStateStore
import phone.ValueHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sso.links.LinkService
import app.payments.entry.PaymentsEntryPoint
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.minbank.features.links.LinkV2
import app.remoteconfig2.SupportPhoneNumber
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import status.LinkStatus
import toggles.BookMeetingToggle
import toggles.ChatbotToggle

class CustomerServiceLinksViewModel(
    private val featureTogglingService: ItemStateStore,
    private val contextService: ResourceProvider,
    private val mobilebankConfig: PaymentsEntryPoint,
    private val linkService: LinkService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * This must stay declared above state, because property initializers run in order and
     * initialState reads links; declared below, it would still be uninitialized when toUiItems
     * runs.
     */
    private val links: List<LinkV2> = buildLinks()

    private fun buildLinks(): List<LinkV2> {
        // When the config reports enabled, the book-meeting link is left out; otherwise it is
        // included if its toggle is on.
        return if (mobilebankConfig.getMobilebankConfig().isEnabled()) {
            standardLinks()
        } else {
            allLinks()
        }
    }

    /**
     * This is the title resource plus one unhighlighted item per link. resetState reuses it, so a
     * reset drops every highlight but keeps the link set chosen at construction.
     */
    private fun initialState(): CustomerServiceLinksUiState = CustomerServiceLinksUiState(
        SlotConstants.link_help_and_contact,
        ValueHolder(links.toUiItems())
    )


    private val state: MutableStateFlow<CustomerServiceLinksUiState> = MutableStateFlow(initialState())
    val uiState: StateFlow<CustomerServiceLinksUiState> = state.asStateFlow()

    /**
     * Statuses queue in the buffer until the screen collects them, and send suspends the
     * collecting coroutine once the buffer is full instead of dropping events. receiveAsFlow hands
     * each event to only one collector.
     */
    private val events = Channel<CustomerServiceLinksEvent>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()


    fun onLinkClicked(id: Int) {
        // An id with no matching link is ignored. Each click launches its own collection, so
        // repeated clicks on one link run parallel status flows.
        links.firstOrNull { it.id == id }?.let { link ->
            viewModelScope.launch(dispatcherIo) {
                linkService.observeLink(link)
                    .collect { status: LinkStatus ->
                        if (status is LinkStatus.Loading) {
                            // Only Loading sets the highlight and nothing in this flow clears it,
                            // so clearing needs resetState or a call with highlighted = false.
                            setLinkHighlighted(id = link.id, highlighted = true)
                        }
                        events.send(CustomerServiceLinksEvent.StatusChanged(status = status))
                    }
            }
        }
    }

    fun resetState() {
        state.update {
            initialState()
        }
    }

    fun setLinkHighlighted(id: Int, highlighted: Boolean) {
        state.update {
            // Rebuilds the item list and changes the flag only on items whose headerId equals id,
            // which toUiItems fills from the link id. For example, with items 1, 2 and 3,
            // setLinkHighlighted(2, true) marks 2 and leaves 1 and 3 unchanged. An unknown id
            // leaves the list as it is.
            it.copy(it.title, ValueHolder((it.linksState.value as List<CustomerServiceLinksState>).map { item ->
                if (item.headerId == id) {
                    item.copy(item.headerId, item.title, item.icon, highlighted)
                } else {
                    item
                }
            }))
        }
    }

    // Links whose feature is switched off are left out
    private fun allLinks(): List<LinkV2> {
        // helpPagesLink and callLink never return null, so only the chatbot and book-meeting
        // entries can drop out. List order becomes the order of the UI items.
        return listOfNotNull(
            helpPagesLink(),
            callLink(),
            chatbotLink(),
            bookMeetingLink()
        )
    }

    private fun bookMeetingLink(): LinkV2? {
        val isBookMeetingEnabled = featureTogglingService.load(BookMeetingToggle)
        if (!isBookMeetingEnabled) return null

        // The resolved URL string doubles as the analytics description.
        val contentDescription = contextService.getString(SlotConstants.book_meeting_url)
        return LinkV2.WebLink(
            AttributeIdsF.book_meeting_icon,
            SlotConstants.book_meeting_title,
            SlotConstants.book_meeting_url,
            analyticsEvent = LinkV2.LinkEvent(
                LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "Book meeting", contentDescription
            )
        )
    }

    private fun callLink(): LinkV2 {
        val phoneNumber = featureTogglingService.load(SupportPhoneNumber.INSTANCE)
        val linkDestination = "tel://$phoneNumber"
        return LinkV2.CallLink(
            AttributeIdsF.Number,
            SlotConstants.call_customer_service_title,
            linkDestination,
            analyticsEvent = LinkV2.LinkEvent(
                LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "Call customer service", linkDestination
            )
        )
    }

    private fun chatbotLink() : LinkV2?{
        val isFeatureEnabled = featureTogglingService.load(ChatbotToggle)
        // Returning null removes the chatbot entry from either link set.
        if (!isFeatureEnabled) return null

        return LinkV2.WebLinkSSO(
            AttributeIdsF.auth0_sso_icon, SlotConstants.chatbot_title, 0, analyticsEvent = LinkV2.LinkEvent(
                LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "Chatbot link (Home screen)", ""
            ),
            type = LinkV2.WebLinkSSO.SsoType.CHATBOT
        )
    }

    private fun helpPagesLink(): LinkV2 {
        val contentDescription = contextService.getString(SlotConstants.help_pages_path)
        return LinkV2.WebLinkPath(
            AttributeIdsF.SupportPage, SlotConstants.help_pages_title,
            SlotConstants.help_pages_path,
            host = LinkDomain.OwnDomain,
            analyticsEvent = LinkV2.LinkEvent(
                LogEntry.AnalyticEvent.EventType.OUTBOUND_LINK,
                LogEntry.AnalyticEvent.EventAction.CLICK_ON_LINK,
                "Go to our help pages", contentDescription
            )

        )
    }

    private fun standardLinks(): List<LinkV2> {
        // This is the same as allLinks without the book-meeting entry.
        return listOfNotNull(
            helpPagesLink(),
            callLink(),
            chatbotLink(),
        )
    }

    private fun List<LinkV2>.toUiItems(): List<CustomerServiceLinksState> {
        return map {
            // Every item starts unhighlighted and carries the link id as headerId, which
            // setLinkHighlighted matches on.
            CustomerServiceLinksState(
                it.id,
                it.linkNameResId,
                it.iconResId,
                false
            )
        }
    }
}
