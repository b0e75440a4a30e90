/*
 * Holds the screen's state and one-off events. On construction it reads the required
 * isCustomerMoved argument from the SavedStateHandle and uses it to pick one of two promo card
 * variants. It picks a short or a full link list from the accounts setting, then publishes card
 * and links once in uiState. No code here changes that state afterwards. Callbacks on the card
 * push BlockWrongAppAction values into a buffered channel, and the UI collects them through
 * events.
 */
package no.mivarex.minbank.features.blockwrongapp

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.card.epoxy.PromoCard
import app.constants2.AttributeIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.payments.entry.PaymentsEntryPoint
import app.remoteconfig2.SupportPhoneNumber
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.ui.model.IconSpec
import constants.IconConstants
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import no.mivarex.common.linkhandler.Link
import phone.ValueHolder

class BlockWrongAppViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appConfig: PaymentsEntryPoint,
    private val appContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {

    /**
     * This must stay above mutableUiState. Property initializers run top to bottom, and
     * buildPromoCard reads this value while mutableUiState is being built; moved below, it would
     * still hold the default false. It throws IllegalArgumentException when the argument is
     * missing.
     */
    private val isCustomerMoved: Boolean = BlockWrongAppScreenArgs
        .fromSavedStateHandle(savedStateHandle)
        .customerMoved

    private val mutableUiState = MutableStateFlow(
        BlockWrongAppUIState(
            buildPromoCard(),
            ValueHolder(buildLinks()),
        )
    )
    val uiState: StateFlow<BlockWrongAppUIState> = mutableUiState

    /**
     * trySend on a buffered channel does not suspend, so the plain click lambdas can call it
     * directly.
     */
    private val eventChannel = Channel<BlockWrongAppAction>(Channel.BUFFERED)
    /**
     * consumeAsFlow removes each event from the channel as it is received, so an event reaches one
     * collector rather than every collector.
     */
    val events: Flow<BlockWrongAppAction>
        get() = eventChannel.consumeAsFlow()

    /**
     * A moved customer gets the moved title, description, image and button text, and the footer
     * callback does nothing. Otherwise the standard texts are shown and the footer sends Dismiss.
     * In both cases the main button calls emitNavigateEvent, and both use promoUpdateText for the
     * footer.
     */
    private fun buildPromoCard(): PromoCard {
        return if (isCustomerMoved) {
            PromoCard(
                title = appContextService.getString(SlotConstants.movedPromoTitle),
                description = appContextService.getString(SlotConstants.movedPromoDescription),
                promoImage = IconRes.movedPromoImage,
                footerLinkText = appContextService.getString(SlotConstants.promoUpdateText),
                buttonActionIsExternal = true,
                buttonText = appContextService.getString(SlotConstants.movedPromoButton),
                buttonClickListener = { emitNavigateEvent() },
                footerLinkClickListener = {}
            )
        } else {
            PromoCard(
                title = appContextService.getString(SlotConstants.promoTitle),
                description = appContextService.getString(SlotConstants.promoDescription),
                promoImage = IconRes.promoImage,
                footerLinkText = appContextService.getString(SlotConstants.promoUpdateText),
                buttonActionIsExternal = true,
                buttonText = appContextService.getString(SlotConstants.promoButton),
                buttonClickListener = { emitNavigateEvent() },
                footerLinkClickListener = { eventChannel.trySend(BlockWrongAppAction.Dismiss) }
            )
        }
    }

    /**
     * With accountsSettings enabled there are two links: move and phone. With it disabled there
     * are four: move, app, phone and web. The move link is always first.
     */
    private fun buildLinks(): List<Link> {
        return if (appConfig.accountsSettings.isEnabled) {
            buildCustomerLinks()
        } else {
            buildFullLinks()
        }
    }

    private fun buildCustomerLinks(): List<Link> {
        return listOf(
            buildMoveLink(),
            buildPhoneLink(),
        )
    }

    /**
     * The AppLink's appPackageName and url both come from string resources, appLinkExplanation and
     * appLinkButton respectively. Its icon uses Color.Unspecified as the tint.
     */
    private fun buildFullLinks(): List<Link> {
        return listOf(
            buildMoveLink(),
            Link.AppLink(
                iconDrawable = IconSpec(
                    iconRes = AttributeIds.appLinkIcon,
                    null,
                    tint = Color.Unspecified
                ),
                linkName = appContextService.getString(SlotConstants.appLinkTitle),
                linkDescription = appContextService.getString(SlotConstants.appLinkTitle),
                appPackageName = appContextService.getString(SlotConstants.appLinkExplanation),
                url = appContextService.getString(SlotConstants.appLinkButton)
            ),
            buildPhoneLink(),
            Link.WebLink(
                iconDrawable = IconSpec(iconRes = IconConstants.externalLinkIcon, null),
                linkName = appContextService.getString(SlotConstants.websiteLinkTitle),
                linkDescription = appContextService.getString(SlotConstants.websiteLinkTitle),
                url = appContextService.getString(SlotConstants.websiteUrl)
            ),
        )
    }

    private fun buildMoveLink(): Link {
        return Link.WebLink(
            iconDrawable = IconSpec(iconRes = IconConstants.moveIcon, null),
            linkName = appContextService.getString(SlotConstants.moveLinkTitle),
            linkDescription = appContextService.getString(SlotConstants.moveLinkTitle),
            url = ""
        )
    }

    private fun buildPhoneLink(): Link {
        val phoneNumber = "tel://${featureTogglingService.load(SupportPhoneNumber.INSTANCE)}"
        return Link.CallLink(
            iconDrawable = IconSpec(iconRes = IconConstants.phoneIcon, null),
            linkName = appContextService.getString(SlotConstants.phoneLinkTitle),
            linkDescription = appContextService.getString(SlotConstants.phoneLinkTitle),
            phoneNumberUri = phoneNumber
        )
    }

    /**
     * The link is rebuilt on every button tap, and its package name and url are read from
     * resources each time. Name and description are empty because this link is only used for
     * navigation and is never listed.
     */
    private fun emitNavigateEvent() {
        val externalLink = Link.AppLink(
            iconDrawable = IconSpec(iconRes = IconConstants.externalLinkIcon, null),
            linkName = "",
            linkDescription = "",
            appPackageName = appContextService.getString(SlotConstants.externalAppExplanation),
            url = appContextService.getString(SlotConstants.externalAppButton)
        )
        eventChannel.trySend(BlockWrongAppAction.NavigateToLink(externalLink))
    }
}
