/*
 * Turns a Resource<HeroDto> into the carousel card held in AppBlockContentData and wraps that
 * state in an EpoxyCompose row. reduceHeroState picks the card from the resource status. On
 * success, each HeroAccountDto becomes a RalriNexState with texts taken from the ResourceProvider;
 * loading gives a placeholder, and anything else gives an error card. The click callbacks passed
 * in are captured inside the card items, so the caller decides what a progress tap or a retry
 * does. getHomeCarouselCardsEpoxy then renders the resulting state inside the theme.
 */
package no.mivarex.minbank.features.homecarouselcards

import app.items.EpoxyCompose
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.MoneyFormatting
import no.mivarex.minbank.features.homecarouselcards.HomeCarouselCard.ErrorCard
import no.mivarex.minbank.features.homecarouselcards.HomeCarouselCard.PlaceholderCard
import no.mivarex.minbank.features.homecarouselcards.HomeCarouselCard.PredictionsCard.RalriNexState
import no.mivarex.minbank.models.dto.HeroAccountDto
import no.mivarex.minbank.models.dto.HeroDto
import status.Resource
import resourcekeys.ResourceKeys
import app.resources.ResourceProvider
import app.constants2.ApplicationStrings
import app.constants2.SlotConstants
import java.util.Locale

/**
 * Only the card field of oldState is replaced; every other field is carried over by copy.
 */
fun Resource<HeroDto>.reduceHeroState(
    oldState: AppBlockContentData,
    applicationContextService: ResourceProvider,
    onProgressItemClicked: (String) -> Unit,
    onRetryButtonClicked: () -> Unit
): AppBlockContentData =
    oldState.copy(
        card = when (status) {
            // A success whose data or predictions is null still gives a PredictionsCard, just with
            // an empty list, rather than an error card.
            Status.SUCCESS -> (mapHeroAccounts(
                list = data?.predictions,
                applicationContextService = applicationContextService,
                onProgressItemClicked = onProgressItemClicked
            ) ?: emptyList()).let(HomeCarouselCard::PredictionsCard)

            // LOADING always resets to a placeholder, even after predictions were shown. Every
            // status other than SUCCESS and LOADING falls through to the error card.
            Status.LOADING -> createLoadingState()

            else -> createErrorState(applicationContextService, onRetryButtonClicked)
        }
    )

/**
 * Returns null only when list is null, and an empty list maps to an empty list. Arguments to
 * RalriNexState are positional, so their order matters. Progress is remaining over total days as a
 * float, so 10 remaining of 30 gives about 0.333.
 */
private fun mapHeroAccounts(
    list: List<HeroAccountDto>?,
    applicationContextService: ResourceProvider,
    onProgressItemClicked: (String) -> Unit
): List<RalriNexState>? =
    list?.map { dto ->
        RalriNexState(
            getAccountTitle(dto, applicationContextService),
            MoneyFormatting.formatMoney(dto.balance, Locale.getDefault(), true),
            dto.displayName,
            getAmountText(dto, applicationContextService),
            dto.remainingDays.toFloat() / dto.totalDays,
            getBalanceLabel(dto, applicationContextService),
            getAccountStatusText(dto, applicationContextService),
            {
                // The lambda captures this dto, so each item reports its own account number when
                // tapped.
                onProgressItemClicked(dto.accountNumber)
            }
        )
    }

/**
 * Monthly accounts get a separate title key.
 */
private fun getAccountTitle(accountDto: HeroAccountDto, applicationContextService: ResourceProvider): String =
    if (accountDto.monthly) {
        applicationContextService.getString(SlotConstants.ACCOUNT_TITLE_MONTHLY)
    } else {
        applicationContextService.getString(SlotConstants.ACCOUNT_TITLE)
    }

/**
 * The bottom caption uses the balance-due key for monthly accounts and the general balance caption
 * otherwise.
 */
private fun getAccountStatusText(accountDto: HeroAccountDto, applicationContextService: ResourceProvider): String =
    if (accountDto.monthly) {
        applicationContextService.getString(ResourceKeys.HOME_CAROUSEL_CARDS_BALANCE_DUE_CAPTION_BOTTOM_TEXT)
    } else {
        applicationContextService.getString(SlotConstants.BALANCE_CAPTION_BOTTOM_TEXT)
    }


/**
 * Joins the day count and the localized suffix with no separator, so 12 days gives "12" followed
 * directly by the suffix text; any spacing must come from the resource.
 */
private fun getBalanceLabel(accountDto: HeroAccountDto, applicationContextService: ResourceProvider): String =
    "${accountDto.remainingDays}${applicationContextService.getString(ResourceKeys.ACCOUNTS_LIST_ITEM_DAY_REMAINING)}"

/**
 * Only a positive count shows the pending-payments text; zero or less falls back to the no-pending
 * text.
 */
private fun getAmountText(accountDto: HeroAccountDto, applicationContextService: ResourceProvider): String =
    if (accountDto.numberOfPendingPayments > 0) {
        // The count is passed twice, followed by the total formatted with the default locale.
        applicationContextService.getFormattedString(
            ApplicationStrings.PENDING_PAYMENTS,
            accountDto.numberOfPendingPayments,
            accountDto.numberOfPendingPayments,
            MoneyFormatting.formatMoney(accountDto.pendingPaymentsTotalAmount, Locale.getDefault(), true)
        )
    } else {
        applicationContextService.getString(SlotConstants.NO_PENDING_PAYMENTS)
    }

private fun createLoadingState() = PlaceholderCard()

/**
 * The retry callback goes unchanged into the error card as its button action.
 */
private fun createErrorState(applicationContextService: ResourceProvider, onRetryButtonClicked: () -> Unit) =
    ErrorCard(
        applicationContextService.getString(SlotConstants.ERROR_TOP_MESSAGE),
        applicationContextService.getString(SlotConstants.ERROR_TITLE),
        applicationContextService.getString(SlotConstants.ERROR_MESSAGE),
        applicationContextService.getString(SlotConstants.ERROR_BUTTON_TEXT),
        onRetryButtonClicked
    )

/**
 * The only key is the card's key, passed next to the fixed id HOME_CAROUSEL_CARDS.
 */
fun getHomeCarouselCardsEpoxy(homeCarouselCardsState: AppBlockContentData): EpoxyCompose =
    EpoxyCompose(
        "HOME_CAROUSEL_CARDS",
        keys = listOf(homeCarouselCardsState.card.key),
        content = {
            EufemiaTheme(OverlayType.STANDARD) {
                // The state is captured when the row is built, so a newer state needs a new
                // EpoxyCompose.
                HomeCarouselCards(homeCarouselCardsState)
            }
        }
    )
