/*
 * Drives the card details screen. It loads a card through the account-owner use case, keeps the
 * result in cardResult, and turns that result into a list of Epoxy rows through buildItems. The
 * block, unblock and reorder calls each replace a LiveData property that the screen observes.
 * updateScreenState records which action is pending, so that rebuilt rows show the switch and
 * buttons in their pending state. The order status is fetched once into orderStatusData and read
 * back when the timeline rows are built. loadCard must have delivered a success before card,
 * buildItems, tryBlockCard or tryOpenCardSso are used, because they all read the lateinit
 * cardResult.
 */
package no.mivarex.minbank.features.card

import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.card.CardServiceRx
import app.card.epoxy.PaymentBrand
import app.card.epoxy.CardBig
import app.card.epoxy.CardBigBaseColor
import app.card.epoxy.CardBigColorPalette
import app.card.epoxy.LinkCard
import app.card.epoxy.Separator
import app.card.epoxy.SingleButtonPrimary
import app.card.epoxy.SingleButtonSecondaryModel
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import app.store.ItemStateStore
import app.ui2.AccountFormatter
import app.ui2.CardFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import sso.links.LinkService
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.withCopyAction
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyItem
import no.mivarex.minbank.core.epoxy.data.CardBigStatus
import no.mivarex.minbank.core.epoxy.data.CardMessageType
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.CardToggleBlock
import no.mivarex.minbank.models.aws.CardOrderStatusRequest
import no.mivarex.minbank.models.aws.CardReorderAction
import no.mivarex.minbank.models.aws.CardReorderReasonCode
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.CardSourceProductPaymentBrand
import no.mivarex.minbank.models.dto.CardType
import app.constants2.AttributeIds
import app.constants2.ColorTokens
import resources.HeaderBinding
import app.constants2.IconRes
import status.Resource
import app.cards.CardOrderTimeline.buildTimeline
import toggles.CardLimitToggle
import toggles.CardOrderStatusToggle
import toggles.CardReorderExtendedToggle
import toggles.CardReorderToggle
import toggles.CardSettingsToggle
import toggles.MastercardPromotionToggle
import toggles.VirtualCardReorderToggle
import app.cards.usecase.CardAccountOwnerUseCase

class CardDetailsViewModel(
    private val cardDetailsUseCase: CardAccountOwnerUseCase,
    private val applicationContextService: ResourceProvider,
    private val cardRepository: CardServiceRx,
    private val featureTogglingService: ItemStateStore,
    private val linkService: LinkService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Written from a background coroutine through postValue and read synchronously by
     * buildOrderTimeline. The timeline therefore shows whatever status arrived last, or null if
     * none has arrived yet.
     */
    private val orderStatusData = MutableLiveData<Resource<*>>()

    val orderStatus: LiveData<Resource<*>> get() = orderStatusData

    /**
     * Assigned only by loadCard, when a SUCCESS resource carries non-null data. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cardResult: CardAccountOwnerUseCase.CardAccountResult

    /**
     * The !! throws if the use case produced a result without a card, so every row builder depends
     * on a card being present.
     */
    val card: CardDto get() = cardResult.card!!

    /**
     * Each tryBlockCard call swaps in a fresh LiveData, so the screen must observe the new
     * instance after every call. These properties stay null until the first request.
     */
    var blockResult: LiveData<Resource<*>>? = null
        private set
    var unblockResult: LiveData<Resource<*>>? = null
        private set
    var reorderResult: LiveData<Resource<*>>? = null
        private set

    /**
     * Changed only through updateScreenState. buildCardBig, buildSwitchItem and buildToggleItem
     * read it to render pending block, unblock or reorder actions.
     */
    var screenState: CardDetailsScreenState = CardDetailsScreenState.IDLE
        private set

    // region Public API

    fun loadCard(cardId: String, forceRefresh: Boolean): LiveData<Resource<CardDto?>> {
        // Every loadCard call builds a new flow and returns a new LiveData. Collection starts when
        // that LiveData gains an active observer and runs on dispatcherIo.
        val cardFlow = cardDetailsUseCase.buildFlow(CardAccountOwnerUseCase.Params(cardId, forceRefresh))
        return flow<Resource<CardDto?>> {
            cardFlow.collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Only the card is emitted to the caller. The full result, including
                        // ownership, is kept in cardResult for shouldShowLimits.
                        val result = resource.data
                        // A SUCCESS with null data emits nothing, so observers keep the previous
                        // value, such as loading.
                        if (result != null) {
                            cardResult = result
                            emit(Resource.success(result.card))
                        }
                    }
                    // Loading and error carry null data, so they never overwrite cardResult.
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.ERROR -> emit(Resource.error(resource.message, null))
                    else -> Unit
                }
            }
        }.asLiveData(dispatcherIo)
    }

    fun loadOrderStatus(cardId: String) {
        // Once any status has been posted, whether loading, success or error, later calls return
        // without fetching again.
        if (orderStatus.value != null) return
        viewModelScope.launch(dispatcherIo) {
            // Each emission is posted from the IO thread. Rapid posts may be merged by LiveData,
            // so observers can see only the latest one.
            cardRepository.getOrderStatus(CardOrderStatusRequest(cardId)).collect { orderStatusData.postValue(it as Resource<*>) }
        }
    }

    fun tryBlockCard(cardId: String, cardToggleBlock: CardToggleBlock) {
        // Credit cards are blocked with a reversible reason, and every other card type is blocked
        // as LOST. For example, a debit card sends LOST.
        val reasonCode = if (card.cardType == CardType.CREDIT) CardReorderReasonCode.REVERSIBLE_BLOCK
        else CardReorderReasonCode.LOST

        // Any other toggle value returns early and leaves both result properties unchanged.
        when (cardToggleBlock) {
            CardToggleBlock.BLOCK ->
                blockResult = cardRepository
                    .reorderCard(CardReorderAction.BLOCK, reasonCode, cardId)
                    .asLiveData(dispatcherIo) as LiveData<Resource<*>>
            CardToggleBlock.UNBLOCK ->
                // the reason code is left to the repository's default
                unblockResult = cardRepository
                    .reorderCard(CardReorderAction.UNBLOCK, null, cardId)
                    .asLiveData(dispatcherIo) as LiveData<Resource<*>>
            else -> return
        }
    }

    /**
     * Always sends LOST as the reason, whatever actionType is given.
     */
    fun reorderCard(actionType: CardReorderAction, cardId: String) {
        reorderResult = cardRepository
            .reorderCard(actionType, CardReorderReasonCode.LOST, cardId)
            .asLiveData(dispatcherIo) as LiveData<Resource<*>>
    }

    fun updateScreenState(state: CardDetailsScreenState) {
        screenState = state
    }

    /**
     * Rows are added in a fixed order: big card, order timeline, block switch, optional settings,
     * optional limits, separator, account rows, separator, optional reorder button, optional
     * promotion. Each call rebuilds the list from the current card, screenState and order status,
     * so callers rebuild after any of these changes.
     */
    fun buildItems(
        switchChangeListener: (CompoundButton, Boolean) -> Unit,
        accountName: String,
        promotionBadge: Int,
        promotionClickListener: () -> Unit,
        onConfirmClick: (() -> Unit)?,
        cardSettingsClickListener: View.OnClickListener,
        cardLimitItemClickListener: (Uri?) -> Unit,
    ): List<EpoxyItem> {
        val items = mutableListOf<EpoxyItem>()
        items += buildCardBig()

        items += buildOrderTimeline()

        // add block card toggle
        items += buildSwitchItem(switchChangeListener)

        // add card settings (if applicable)
        if (featureTogglingService.load(CardSettingsToggle) && card.hasUsageLimitSettings) {
            // Added only when the settings toggle is on and the card reports usage-limit settings.
            items += buildSettingsItem(cardSettingsClickListener)
        }

        // add limit money (if applicable)
        if (shouldShowLimits(cardResult)) items.addAll(buildLimitItems(cardLimitItemClickListener))

        items += Separator()
        items += buildAccountItems(accountName)

        items += Separator()

        // add order new card
        val hasMobileOrdering = featureTogglingService.load(CardReorderToggle) ||
            featureTogglingService.load(CardReorderExtendedToggle)
        // Either reorder toggle counts as mobile ordering here. blockingMessage checks only
        // CardReorderToggle, so when only the extended toggle is on, the button can appear while
        // the blocked message takes its other branch.
        if (card.canReorder(hasMobileOrdering, featureTogglingService.load(VirtualCardReorderToggle))) {
            items += buildToggleItem(card, onConfirmClick)
        }

        // add promo item if applicable
        if (card.sourceProduct.paymentBrand is CardSourceProductPaymentBrand.MastercardPaymentBrand &&
            featureTogglingService.load(MastercardPromotionToggle)
        ) {
            // Shown only when the payment brand is the Mastercard subtype and the promotion toggle
            // is on.
            items += buildPromotion(promotionClickListener, promotionBadge)
        }

        return items
    }

    fun tryOpenCardSso(listener: (Uri?) -> Unit) {
        // The card id is substituted into the formatted SSO URL template. The limit URLs, by
        // contrast, are read as fixed strings.
        val ssoUrl = applicationContextService.getFormattedString(HeaderBinding.cardSsoUrl, card.cardId)
        openSsoUrl(ssoUrl, listener)
    }

    // endregion

    // region Private methods

    private fun openSsoUrl(ssoUrl: String, listener: (Uri?) -> Unit) {
        viewModelScope.launch(dispatcherIo) {
            // Each call starts a separate collection. CardStateCollector calls the listener from
            // inside this coroutine, so the listener runs on dispatcherIo rather than the main
            // thread.
            linkService.linkFlow(ssoUrl).collect(CardStateCollector(listener))
        }
    }

    private fun shouldShowLimits(cardResult: CardAccountOwnerUseCase.CardAccountResult): Boolean {
        // The elvis operator binds tighter than &&, so an unknown owner (null) counts as not
        // owner. All four conditions must hold. For example, an active credit card whose owner
        // flag is null shows no limit rows.
        return featureTogglingService.load(CardLimitToggle) &&
                cardResult.isUserAccountOwner ?: false &&
                card.cardType == CardType.CREDIT &&
                card.cardStatus == CardStatus.ACTIVE
    }

    private fun buildCardBig(): CardBig {
        // Only a pending block or unblock marks the big card as busy. A reorder in progress does
        // not.
        val uiIsBlocking = screenState == CardDetailsScreenState.BLOCKING_IN_PROGRESS ||
            screenState == CardDetailsScreenState.UNBLOCKING_IN_PROGRESS

        val statusLabel = if (card.isExpired) {
            applicationContextService.getString(HeaderBinding.expiredStatusLabel)
        } else {
            applicationContextService.getString(HeaderBinding.cardStatusLabel)
        }

        // The first matching branch wins. An expired card that was also renewed shows only the
        // expired message.
        val transientState = when {
            card.isExpired -> applicationContextService.getString(HeaderBinding.expiredStateMessage)
            card.cardStatus == CardStatus.RENEWED -> applicationContextService.getString(HeaderBinding.renewedStateMessage)
            card.cardStatus == CardStatus.REPLACED -> applicationContextService.getString(HeaderBinding.replacedStateMessage)
            card.cardStatus == CardStatus.NEW_CARD_ORDERED ->
                applicationContextService.getString(HeaderBinding.newCardOrderedStateMessage)
            else -> null
        }
        // The chip is a warning only for expired cards. Every other message, including renewed or
        // replaced, is informational.
        val chipType = if (card.isExpired) CardMessageType.WARNING else CardMessageType.INFO

        return CardBig(
            card.cardId,
            card.formattedMaskedCardNumber,
            getStatus(card),
            uiIsBlocking,
            statusLabel,
            buildCardPalette(card),
            transientState,
            chipType,
            CardFormatter.INSTANCE.describeCard(card, applicationContextService),
        )
    }

    private fun buildOrderTimeline(): List<EpoxyItem> {
        // No timeline rows are built unless the order can still be cancelled and the order-status
        // toggle is on, even if a status has already been loaded.
        val showTimeline = card.canCancelOrder() && featureTogglingService.load(CardOrderStatusToggle)
        if (!showTimeline) return emptyList()

        return buildTimeline(orderStatusData.value, applicationContextService) as List<EpoxyItem>
    }

    private fun buildSwitchItem(touchListener: (CompoundButton, Boolean) -> Unit): TextWithSwitch {
        val message = statusMessage(card)
        // While a request is pending, the switch shows the target position: on while blocking, off
        // while unblocking. This stops it from snapping back before the server answers. Otherwise
        // it mirrors whether the card is BLOCKED.
        val switchValue = when (screenState) {
            CardDetailsScreenState.BLOCKING_IN_PROGRESS -> true
            CardDetailsScreenState.UNBLOCKING_IN_PROGRESS -> false
            else -> card.cardStatus == CardStatus.BLOCKED
        }
        // The switch needs at least one of canBlock or canUnblock, a card that is not expired, and
        // no pending action. For example, an expired card with canBlock set is still disabled.
        val enabled = (card.blockingInfo.canUnblock || card.blockingInfo.canBlock)
            && !card.isExpired
            && screenState != CardDetailsScreenState.REORDERING_IN_PROGRESS
            && screenState != CardDetailsScreenState.BLOCKING_IN_PROGRESS
            && screenState != CardDetailsScreenState.UNBLOCKING_IN_PROGRESS

        return TextWithSwitch(
            defaultText = applicationContextService.getString(HeaderBinding.blockCardSwitchTitle),
            secondaryText = message,
            isChecked = switchValue,
            enabled = enabled,
            onCheckedChanged = CompoundButton.OnCheckedChangeListener { button, isChecked ->
                touchListener(button, isChecked)
            },
        )
    }

    private fun buildSettingsItem(clickListener: View.OnClickListener): EpoxyItem {
        return TextModel(
            defaultText = applicationContextService.getString(HeaderBinding.cardSettingsTitle),
            endText = applicationContextService.getString(HeaderBinding.cardSettingsSubtitle),
            onClickListener = clickListener,
        )
    }

    private fun buildLimitItems(cardLimitClickListener: (Uri?) -> Unit): List<EpoxyItem> {
        val increaseLimitSsoUrl = applicationContextService.getString(HeaderBinding.increaseLimitSsoUrl)
        // Both limit rows hand their SSO address to the same listener. Only the URL differs.
        val cardIncreaseConsumer = View.OnClickListener { openSsoUrl(increaseLimitSsoUrl, cardLimitClickListener) }

        val decreaseLimitSsoUrl = applicationContextService.getString(HeaderBinding.decreaseLimitSsoUrl)
        val cardDecreaseConsumer = View.OnClickListener { openSsoUrl(decreaseLimitSsoUrl, cardLimitClickListener) }

        return listOf(
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.increaseLimitTitle),
                onClickListener = cardIncreaseConsumer,
            ),
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.decreaseLimitTitle),
                onClickListener = cardDecreaseConsumer,
            ),
        )
    }

    private fun buildAccountItems(accountName: String): List<EpoxyItem> {
        // The masked number is used for the visible text, the copy action and the accessible text
        // built by AccountFormatter.
        val accNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(card.accountNumber)
        return listOf(
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.accountNameLabel),
                secondaryText = accountName,
            ),
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.accountNumberLabel),
                secondaryText = accNumber,
                secondaryAccessibleText = AccountFormatter.INSTANCE.formatAccountNumber(applicationContextService, accNumber),
            ).withCopyAction(accNumber),
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.cardHolderLabel),
                secondaryText = card.holderName,
            ),
            TextModel(
                defaultText = applicationContextService.getString(HeaderBinding.cardProductLabel),
                secondaryText = card.sourceProduct.productName,
            ),
        )
    }

    private fun buildToggleItem(card: CardDto, onConfirmClicked: (() -> Unit)?): EpoxyItem {
        // The button is disabled only during a pending block or unblock. A reorder already in
        // progress leaves it enabled.
        val enabled = screenState != CardDetailsScreenState.BLOCKING_IN_PROGRESS &&
            screenState != CardDetailsScreenState.UNBLOCKING_IN_PROGRESS
        // A blocked card gets the primary style and any other card the secondary one. The label,
        // loading state and callback are the same in both cases.
        return if (card.cardStatus == CardStatus.BLOCKED) {
            SingleButtonPrimary(applicationContextService.getString(HeaderBinding.orderNewCardButton),
                LoadingState.IDLE, onConfirmClicked, enabled)
        } else {
            SingleButtonSecondaryModel(applicationContextService.getString(HeaderBinding.orderNewCardButton),
                LoadingState.IDLE, onConfirmClicked, enabled)
        }
    }

    private fun buildPromotion(cardCountClickListener: () -> Unit, badge: Int): EpoxyItem {
        return LinkCard(
            imageResId = IconRes.promotionIcon,
            text = applicationContextService.getString(HeaderBinding.promotionText),
            onClick = cardCountClickListener,
            badge = badge,
        )
    }

    /**
     * Expiry outranks blocking, so an expired blocked card shows EXPIRED.
     */
    private fun getStatus(card: CardDto) = when {
        card.isExpired -> CardBigStatus.EXPIRED
        card.cardStatus == CardStatus.BLOCKED -> CardBigStatus.BLOCKED
        else -> CardBigStatus.NOT_BLOCKED
    }

    /**
     * A blocked card always gets a message. Any other card gets one only when it cannot be
     * blocked; otherwise the result is null and no secondary text is shown.
     */
    private fun statusMessage(card: CardDto): String? =
        if (card.cardStatus == CardStatus.BLOCKED) blockingMessage(card) else secondaryMessage(card)

    private fun blockingMessage(card: CardDto): String {
        val hasMobileOrdering = featureTogglingService.load(CardReorderToggle)
        val hasVirtualOrdering = featureTogglingService.load(VirtualCardReorderToggle)
        return when {
            // Checked in order: unblock first, then reorder, then the plain blocked text. A card
            // that can be unblocked never shows the reorder message.
            card.blockingInfo.canUnblock -> applicationContextService.getString(HeaderBinding.blockedCanUnblockMessage)
            card.canReorder(hasMobileOrdering, hasVirtualOrdering) ->
                applicationContextService.getString(HeaderBinding.blockedCanReorderMessage)
            else -> applicationContextService.getString(HeaderBinding.blockedMessage)
        }
    }

    private fun secondaryMessage(card: CardDto): String? {
        // Null means the switch row shows no secondary text.
        return if (!card.blockingInfo.canBlock) applicationContextService.getString(HeaderBinding.cannotBlockMessage) else null
    }

    /**
     * Light-text products use the on-dark color token and the rest use on-light. The action
     * attribute switches to expiredAction for expired cards.
     */
    private fun buildCardPalette(card: CardDto) = CardBigColorPalette(
        card.sourceProduct.bankLogo,
        card.sourceProduct.paymentBrand.toBrandLogo(),
        card.sourceProduct.bankLogoColor,
        card.sourceProduct.productLogo,
        card.sourceProduct.productLogoColor,
        CardBigBaseColor(
            card.sourceProduct.baseColor.bottom,
            card.sourceProduct.baseColor.top,
            card.sourceProduct.baseColor.applyGradient,
        ),
        if (card.sourceProduct.hasLightTextColor) applicationContextService.getInteger(ColorTokens.onDarkCard)
        else applicationContextService.getInteger(ColorTokens.onLightCard),
        if (card.isExpired) {
            AttributeIds.expiredAction
        } else {
            AttributeIds.defaultAction
        },
    )

    /**
     * Works on a nullable brand, so a product without a payment brand yields a null logo rather
     * than failing.
     */
    private fun CardSourceProductPaymentBrand?.toBrandLogo(): PaymentBrand? {
        if (this != null) {
            return PaymentBrand(logo, logoWithoutText, logoColor)
        }
        return null
    }

    // endregion
}
