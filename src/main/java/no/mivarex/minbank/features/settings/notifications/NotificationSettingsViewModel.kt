/*
 * Builds the rows of a notification settings screen and keeps its switches in step with the
 * customer's stored app settings. Creating the view model starts a settings load. fetchSettings
 * and refreshSettings turn the repository's load and update results into true or false, and cache
 * the settings they receive. The toggle builders read that cache to set each switch. buildItems
 * puts together a header, an info row, up to three switches behind feature flags and an optional
 * web link section. Flipping a switch sends a partial update and reports an action to the caller,
 * while link status changes reach the UI through eventFlow.
 */
package no.mivarex.minbank.features.settings.notifications

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import app.constants2.SlotConstants
import app.flags.EinvoiceNotificationsToggle
import app.flags.NotificationLinksToggle
import app.flags.PaymentFailedNotificationsToggle
import app.flags.PaymentReceivedNotificationsToggle
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import linkitems.LinkItemsBuilder
import linktargets.LinkTarget
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.features.settings.SettingsAction
import no.mivarex.minbank.models.NetworkResource
import no.mivarex.minbank.models.aws.CustomerAppSettingsNotifications
import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest
import no.mivarex.minbank.models.dto.CustomerAppSettingsDto
import settings.CustomerAppSettingsRepository
import sso.links.LinkService
import status.LinkStatus
import kotlinx.coroutines.Dispatchers

class NotificationSettingsViewModel(
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val customerService: CustomerAppSettingsRepository,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val linkService: LinkService,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds the last settings received by fetchSettings or refreshSettings. While it is null,
     * every switch is shown off and disabled.
     */
    private var settings: CustomerAppSettingsDto? = null
    /**
     * Holds the link whose latest observed status was Success, so the link builder can show that
     * link's state. Any other status clears it.
     */
    private var currentLink: LinkV2? = null

    /**
     * A Channel with default arguments has no buffer, so send waits until a collector of eventFlow
     * takes the status. receiveAsFlow hands each status to one collector only.
     */
    private val events = Channel<LinkStatus>()
    val eventFlow = events.receiveAsFlow()

    init {
        // The load result arrives on customerAppSettingsResult, which fetchSettings maps.
        loadSettings()
    }

    private fun loadSettings() {
        viewModelScope.launch {
            customerService.getCustomerAppSettings(Dispatchers.IO)
        }
    }

    /**
     * Each call returns a new mapped LiveData, and the mapping runs only while it is observed, so
     * the cache updates only under observation. Only Success with non-null data gives true. Any
     * other result gives false and leaves the cached settings unchanged.
     */
    fun fetchSettings(): LiveData<Boolean> =
        customerService.customerAppSettingsResult.map {
            if (it is NetworkResource.Success) {
                it.data?.let { customerSettings ->
                    settings = customerSettings
                    // Exits the map lambda with true, not the enclosing function.
                    return@map true
                }
            }
            return@map false
        }

    /**
     * Maps the result of the update sent by saveSettings. On success the cache holds the settings
     * the server returned, so a later buildItems call reflects the saved state.
     */
    fun refreshSettings(): LiveData<Boolean> =
        customerService.updateCustomerAppSettingsResult.map {
            if (it is NetworkResource.Success) {
                it.data?.let { customerSettings ->
                    settings = customerSettings
                    return@map true
                }
            }
            return@map false
        }

    private fun getString(resId: Int): String = applicationContextService.getString(resId)

    private fun buildFirstToggle(
        onAction: (SettingsAction) -> Unit
    ): List<TextWithSwitch> {
        val items = mutableListOf<TextWithSwitch>()
        // When the flag is off, the list stays empty and addAll in buildItems adds nothing.
        if (featureTogglingService.load(EinvoiceNotificationsToggle)) {
            // If the notifications block has not been received, the switch is shown off and
            // disabled. Otherwise it shows the stored value.
            items.add(
                TextWithSwitch(
                    title = getString(SlotConstants.einvoiceNotificationTitle),
                    description = getString(SlotConstants.einvoiceNotificationDescription),
                    switchState = settings?.notifications?.receivePushEinvoice ?: false,
                    switchEnabled = settings?.notifications != null,
                    loadingState = LoadingState.IDLE,
                    checkChangeListener = { button, isChecked ->
                        handleFirstToggle(button, isChecked, onAction)
                    }
                )
            )
        }
        return items
    }

    private fun buildSecondToggle(
        onAction: (SettingsAction) -> Unit
    ): List<TextWithSwitch> {
        val items = mutableListOf<TextWithSwitch>()
        // Follows the same rules as the first toggle, reading receivePushPaymentFailed.
        if (featureTogglingService.load(PaymentFailedNotificationsToggle)) {
            items.add(
                TextWithSwitch(
                    title = getString(SlotConstants.paymentFailedNotificationTitle),
                    description = getString(SlotConstants.paymentFailedNotificationDescription),
                    switchState = settings?.notifications?.receivePushPaymentFailed ?: false,
                    switchEnabled = settings?.notifications != null,
                    loadingState = LoadingState.IDLE,
                    checkChangeListener = { button, isChecked ->
                        handleSecondToggle(button, isChecked, onAction)
                    }
                )
            )
        }
        return items
    }

    private fun buildThirdToggle(
        onAction: (SettingsAction) -> Unit
    ): List<TextWithSwitch> {
        val items = mutableListOf<TextWithSwitch>()
        // Follows the same rules again, reading receivePushPaymentReceive.
        if (featureTogglingService.load(PaymentReceivedNotificationsToggle)) {
            items.add(
                TextWithSwitch(
                    title = getString(SlotConstants.paymentReceivedNotificationTitle),
                    description = getString(SlotConstants.paymentReceivedNotificationDescription),
                    switchState = settings?.notifications?.receivePushPaymentReceive ?: false,
                    switchEnabled = settings?.notifications != null,
                    loadingState = LoadingState.IDLE,
                    checkChangeListener = { button, isChecked ->
                        handleThirdToggle(button, isChecked, onAction)
                    }
                )
            )
        }
        return items
    }

    /**
     * Only one SSO link is offered. Each click launches a new collector on dispatcherIo, which
     * runs within viewModelScope until the status flow ends or the view model is cleared.
     */
    private fun buildWebLinkItems(): List<Any> {
        return linkEpoxyHelper.buildLinkItems(
                listOf(LinkV2.WebLinkSSO(LinkTarget.NOTIFICATION_SETTINGS, SlotConstants.notificationLinkTitle, SlotConstants.webLinkSubtitle)),
                currentLink,
                SlotConstants.notificationLinksHeader,
                false) { link ->
            viewModelScope.launch(dispatcherIo) {
                // Keeps the clicked link while it is linked and passes every status on to the UI
                linkService.observeLinkStatus(link)
                    .collect {
                        // For example, a Success for link A stores A, and a later non-Success
                        // status for A sets the field back to null.
                        currentLink = if (it is LinkStatus.Success) link else null
                        events.send(it)
                    }
            }
        }
    }

    /**
     * The request carries only the field that changed. Its outcome appears on
     * updateCustomerAppSettingsResult, which refreshSettings maps.
     */
    private fun saveSettings(request: CustomerAppSettingsRequest) {
        viewModelScope.launch {
            customerService.updateCustomerAppSettings(Dispatchers.IO, request)
        }
    }

    private fun handleFirstToggle(buttonView: CompoundButton, isChecked: Boolean, onAction: (SettingsAction) -> Unit) {
        // The save is only launched here, so onAction runs at once without waiting for the
        // server's answer.
        saveSettings(CustomerAppSettingsRequest(notifications = CustomerAppSettingsNotifications(receivePushEinvoice = isChecked)))
        onAction(SettingsAction.PushConsentAction(isChecked))
    }

    private fun handleSecondToggle(buttonView: CompoundButton, isChecked: Boolean, onAction: (SettingsAction) -> Unit) {
        saveSettings(CustomerAppSettingsRequest(notifications = CustomerAppSettingsNotifications(receivePushPaymentFailed = isChecked)))
        onAction(SettingsAction.SmsConsentAction(isChecked))
    }

    private fun handleThirdToggle(buttonView: CompoundButton, isChecked: Boolean, onAction: (SettingsAction) -> Unit) {
        saveSettings(CustomerAppSettingsRequest(notifications = CustomerAppSettingsNotifications(receivePushPaymentReceive = isChecked)))
        onAction(SettingsAction.SmsConsentAction(isChecked))
    }

    fun buildItems(showToggles: Boolean, onAction: (SettingsAction) -> Unit): List<Any> {
        // The flag is read once, so the header and the link section are always shown or hidden
        // together.
        val linksToggle = featureTogglingService.load(NotificationLinksToggle)

        // The rows are ordered as header, info row, switches, then links.
        return mutableListOf<Any>().apply {
            if (linksToggle) {
                add(
                    SectionHeader(
                        id = getString(SlotConstants.notificationSettingsHeader),
                        showTopSeparator = false,
                        showBottomSeparator = false
                    )
                )
            }

            add(TextModel(
                title = getString(SlotConstants.notificationSettingsInfo),
                onClickListener = { onInfoClicked(onAction, it) }
            ))

            // With showToggles false, only the header, info row and links remain, and the toggle
            // flags are not read.
            if (showToggles) {
                addAll(buildFirstToggle(onAction))
                addAll(buildSecondToggle(onAction))
                addAll(buildThirdToggle(onAction))
            }

            if (linksToggle) {
                addAll(buildWebLinkItems())
            }
        }
    }

    private fun onInfoClicked(onAction: (SettingsAction) -> Unit, itemView: View) {
        // Any click on the info row is reported as SupportAction, whatever view was clicked.
        onAction(SettingsAction.SupportAction)
    }
}
