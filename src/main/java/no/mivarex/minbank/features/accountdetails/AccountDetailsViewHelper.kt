/*
 * Builds the view models for an account-details screen from balance, card and standing-order data.
 * The balance builders turn a BalanceDto into a BalanceSummary, using localized strings from the
 * ResourceProvider; the BSU builder returns a loader item instead while BSU data is missing. The
 * create* wrappers take nullable inputs, force them non-null and delegate. Cards become
 * CardSingleLink rows. Saving agreements and the promo card are wrapped in EpoxyCompose items
 * whose Compose content is drawn inside EufemiaTheme.
 */
package no.mivarex.minbank.features.accountdetails

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.CardFormatter
import app.card.epoxy.BalanceSummary
import app.card.epoxy.CardSingleLink
import app.card.epoxy.IconResource
import app.card.epoxy.LoaderViewModel
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import money.subtract
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.StandingOrderDto
import no.mivarex.tetris.library.components.card.CardPromo
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import theme2.ThemeUtils
import java.math.BigDecimal
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.AttributeIdsF
import app.currency3.MoneyFormat
import log.Logger
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import strings.StringLookup

/**
 * Its only state is the resource provider, read for strings. Each method builds fresh items from
 * its arguments, so calls can repeat in any order.
 */
class AccountDetailsViewHelper(private val resourceProvider: ResourceProvider) {
    /**
     * Returns a LoaderViewModel while balanceDto.bsu is null. Otherwise it returns a BSU summary,
     * and the donut and two footer values appear only when a yearly maximum is known.
     */
    fun bsuBalanceItem(balanceDto: BalanceDto): CarouselDefaults {
        return balanceDto.bsu?.let { bsuDto ->
            val maxSaved = bsuDto.maximumSavingAllowedPerYear
            // Both amounts are truncated to Int, so fractions are dropped. For example, 12 500.75
            // saved of a 27 500 maximum gives IconResource(12500, 27500).
            val iconSource = maxSaved?.let {
                IconResource(
                    value = bsuDto.savedAmountThisYear.value.toInt(),
                    max = it.value.toInt()
                )
            }
            // Remaining allowance is the maximum minus the amount saved this year. For example, 27
            // 500 − 12 500 gives 15 000, shown as the first footer value.
            val remainingAllowance = maxSaved?.subtract(bsuDto.savedAmountThisYear)
            // iconSource is null exactly when maxSaved is. The combined check also lets the else
            // branch use all three values as non-null.
            if (maxSaved == null || iconSource == null || remainingAllowance == null) {
                // Without a yearly maximum, only the balance and the amount saved this year are
                // shown.
                BalanceSummary(
                    balanceTitle = resourceProvider.getString(SlotConstants.balanceTitle),
                    balance = balanceDto.displayBalance.formatMoney(),
                    footerDescription = String.format(
                        resourceProvider.getString(SlotConstants.bsuSavedFormat),
                        bsuDto.savedAmountThisYear.formatMoney()
                    )
                )
            } else {
                // Footer one shows the remaining allowance and footer two shows the yearly
                // maximum.
                BalanceSummary(
                    balanceTitle = resourceProvider.getString(SlotConstants.balanceTitle),
                    balance = balanceDto.displayBalance.formatMoney(),
                    footerDescription = String.format(
                        resourceProvider.getString(SlotConstants.bsuSavedFormat),
                        bsuDto.savedAmountThisYear.formatMoney()
                    ),
                    donutInfo = iconSource,
                    textFooter1 = resourceProvider.getString(SlotConstants.bsuFooterDescription1),
                    valueFooter1 = remainingAllowance.formatMoney(),
                    textFooter2 = resourceProvider.getString(SlotConstants.bsuFooterDescription2),
                    valueFooter2 = maxSaved.formatMoney()
                )
            }
        } ?: LoaderViewModel(resourceProvider.getString(SlotConstants.loadingText))
    }

    /**
     * Yields one link per card, in the list's order. The fourth argument is true only for index 0.
     * The promotion text and listener go only to the card that equals mcPromotionCard.first; every
     * other card gets null for both.
     */
    fun cardItems(
        sortedCards: List<Pair<CardDto, View.OnClickListener>>,
        mcPromotionCard: Pair<CardDto, *>?,
        mcPromotionText: String?,
        mcPromotionClickListener: (() -> Unit)?
    ) : List<CardSingleLink> =
        sortedCards.mapIndexed { index, (card, clickListener) ->
            val statusText = when (card.cardStatus) {
                // Only blocked cards and cards with an order in process get a status label; any
                // other status passes null.
                CardStatus.BLOCKED -> resourceProvider.getString(SlotConstants.blockedStatus)
                CardStatus.ORDER_IN_PROCESS -> resourceProvider.getString(SlotConstants.orderInProcessStatus)
                else -> null
            }
            // Arguments are positional. The masked number gets a "**** " prefix, so "1234" becomes
            // "**** 1234".
            CardSingleLink(
                String.format("**** %s", card.formattedMaskedCardNumber),
                CardFormatter.INSTANCE.describeCard(card, resourceProvider),
                card.cardHolderName,
                index == 0,
                clickListener,
                resourceProvider.getString(SlotConstants.cardAccessibilityActionHint),
                statusText,
                null,
                card.sourceProduct.paymentBrand?.logoWithoutText,
                if (mcPromotionCard?.first == card) mcPromotionText else null,
                if (mcPromotionCard?.first == card) mcPromotionClickListener else null
            )
        }

    /**
     * Builds the credit summary: a usage donut, a reserved-amount footer, the available balance
     * with credit, and the credit limit.
     */
    fun balanceItem(balanceDto: BalanceDto): CarouselDefaults {
        // The footer is null when there is no reserved amount. Otherwise the amount is formatted
        // with its own currency into reservedAmountFormat.
        val footerString = balanceDto.reservedAmount?.let { reservedAmount ->
            String.format(
                resourceProvider.getString(SlotConstants.reservedAmountFormat),
                CurrencyFormatter.formatBigDecimal(reservedAmount.value, reservedAmount.currency)
            )
        }
        // usedAmount is negated before truncation. A used value of -3 000 against a 10 000 limit
        // gives IconResource(3000, 10000). With no used amount, the donut falls back to a full 100
        // of 100.
        val donutInfo = balanceDto.usedAmount?.let {
            IconResource(
                value = -it.value.toInt(),
                max = balanceDto.creditLimit.value.toInt()
            )
        } ?: IconResource(100, 100)
        return BalanceSummary(
            balanceTitle = resourceProvider.getString(SlotConstants.balanceTitle),
            balance = balanceDto.displayBalance.formatMoney(),
            footerDescription = footerString,
            donutInfo = donutInfo,
            textFooter1 = resourceProvider.getString(SlotConstants.footerDescription1),
            valueFooter1 = balanceDto.availableBalanceWithCredit?.formatMoney(),
            textFooter2 = resourceProvider.getString(SlotConstants.footerDescription2),
            valueFooter2 = balanceDto.creditLimit.formatMoney(),
        )
    }

    /**
     * Builds a plain account summary. A footer appears only for "Internal" providers with a
     * positive credit limit and a known available balance. Provider strings are compared exactly,
     * including case.
     */
    fun accountBalanceItem(balanceDto: BalanceDto): CarouselDefaults {
        val footerString = balanceDto.availableBalanceWithCredit?.let { availableBalance ->
            if (balanceDto.providerType == "Internal" && balanceDto.creditLimit.value > BigDecimal.ZERO) {
                // Despite its name, this value holds the credit limit, not the available balance.
                val availableBalanceWithCreditIt = balanceDto.creditLimit
                // When the available balance is below the credit limit, the footer shows the
                // difference. For example, a 10 000 limit with 7 500 available shows a shortfall
                // of 2 500.
                if (availableBalance.value < availableBalanceWithCreditIt.value) {
                    String.format(
                        resourceProvider.getString(SlotConstants.shortfallFormat),
                        availableBalanceWithCreditIt.subtract(availableBalance).formatMoney()
                    )
                } else {
                    // Otherwise the footer shows the credit limit itself, formatted with its
                    // currency into balanceFormat.
                    String.format(
                        resourceProvider.getString(SlotConstants.balanceFormat),
                        CurrencyFormatter.formatBigDecimal(
                            availableBalanceWithCreditIt.value,
                            availableBalanceWithCreditIt.currency
                        )
                    )
                }
            } else {
                // External providers, or a limit of zero or less, get no footer.
                null
            }
        }
        // The title switches to the unavailable text only for an "External" account that has no
        // available balance.
        val balanceTitle = if (
            balanceDto.providerType == "External" &&
            balanceDto.availableBalanceWithCredit == null) {
            resourceProvider.getString(SlotConstants.unavailableBalanceTitle)
        } else {
            resourceProvider.getString(SlotConstants.balanceTitle)
        }
        return BalanceSummary(
            balanceTitle = balanceTitle,
            balance = balanceDto.displayBalance.formatMoney(),
            footerDescription = footerString,
        )
    }

    /**
     * Returns an empty list for an empty map. Otherwise it returns a section header followed by
     * one compose row per entry, in the map's iteration order.
     */
    fun savingAgreementItems(
        savingAgreementsClickListenerPairs: Map<StandingOrderDto, ((StandingOrderDto) -> Unit)?>
    ): List<Any> {
        val savingAgreementItems = savingAgreementsClickListenerPairs.map { (standingOrderDto, clickListener) ->
            val dateString = standingOrderDto.nextPaymentDate?.let { DateUtils.INSTANCE.formatDate(it) }
            // A missing next payment date gives an empty label, not a formatted date.
            val formattedDateString = dateString?.let {
                resourceProvider.getFormattedString(SlotConstants.agreementDateFormat, it)
            } ?: ""
            val defaultTitle = resourceProvider.getString(SlotConstants.defaultAgreementTitle)

            // The item id embeds the agreement id, so each row is keyed by its agreement.
            EpoxyCompose(
                id = "SavingAgreementsComposeLazyColumn${standingOrderDto.agreementId}",
                content = {
                    EufemiaTheme(OverlayType.STANDARD) {
                        // A null message falls back to the default title. The listener is wrapped
                        // so a click passes this row's own StandingOrderDto. A null listener stays
                        // null and later becomes a no-op.
                        drawSavingAgreementItem(
                            title = standingOrderDto.message ?: defaultTitle,
                            formattedDateString,
                            Money(standingOrderDto.amount.value, CurrencyCode(standingOrderDto.amount.currency)),
                            clickListener = clickListener?.let { {it(standingOrderDto)} }
                        )
                    }
                }
            )
        }
        // The header is added only alongside at least one agreement, and the result is returned as
        // a read-only copy.
        return  mutableListOf<Any>().apply {
            if (savingAgreementItems.isNotEmpty()) {
            add(SectionHeader(resourceProvider.getString(SlotConstants.savingAgreementsHeader)))
            addAll(savingAgreementItems) }
        }.toList()
    }

    /**
     * Always uses the unavailable title, whatever the data, and shows only the display balance.
     */
    fun simpleBalanceItem(balanceDto: BalanceDto): CarouselDefaults {
        return BalanceSummary(
            resourceProvider.getString(SlotConstants.unavailableBalanceTitle),
            balance = balanceDto.displayBalance.formatMoney()
        )
    }

    /** The balance of a deposit or external account (the details' balance view types). */
    fun createBalanceItem(balanceDto: BalanceDto?): CarouselDefaults = accountBalanceItem(balanceDto!!)

    /** The balance of a loan or credit card, with its credit donut. */
    fun createCreditBalanceItem(balanceDto: BalanceDto?): CarouselDefaults = balanceItem(balanceDto!!)

    /** The balance of a restricted credit card. */
    fun createRestrictedCreditCardItem(balanceDto: BalanceDto?): CarouselDefaults = simpleBalanceItem(balanceDto!!)

    /** The balance of a BSU account. */
    fun createBsuBalanceItem(balanceDto: BalanceDto?): CarouselDefaults = bsuBalanceItem(balanceDto!!)

    /** The saving agreements' section. */
    fun createSavingAgreementItems(agreements: Map<StandingOrderDto, ((StandingOrderDto) -> Unit)?>): List<CarouselDefaults> =
        savingAgreementItems(agreements).filterIsInstance<CarouselDefaults>()

    /** The saving agreement promotion card. */
    fun createSavingAgreementPromoItems(onClick: () -> Unit, onClose: () -> Unit): List<CarouselDefaults> =
        savingAgreementPromoCard(onClick, onClose)

    /** The account's payment cards. */
    @Suppress("UNCHECKED_CAST")
    fun createCardItems(
        sortedCards: List<Pair<CardDto, View.OnClickListener?>>,
        mcPromotionCard: Pair<CardDto, *>?,
        mcPromotionText: String?,
        mcPromotionClickListener: (() -> Unit)?
    ): List<CarouselDefaults> =
        cardItems(sortedCards as List<Pair<CardDto, View.OnClickListener>>, mcPromotionCard, mcPromotionText, mcPromotionClickListener)

    /**
     * Returns a single promo item with a fixed id. Both callbacks are passed straight to
     * CardPromo.
     */
    fun savingAgreementPromoCard(
        buttonClickListener: () -> Unit,
        closeButtonClickListener: () -> Unit
    ): List<EpoxyCompose> {

        return listOf(
            EpoxyCompose(
                id = "SavingAgreementComposeCardPromo",
                content = {
                    val context = LocalContext.current
                    val idRes = ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.cardIconAttr)
                    EufemiaTheme(OverlayType.STANDARD) {
                        // The colour is read here in composable scope, because the drawBehind
                        // lambda runs in a DrawScope where theme values cannot be read.
                        val surfaceColor = EufemiaTheme.colors.surface

                        // Background covers the card except for its top tenth
                        val modifier = Modifier
                            .drawBehind {
                                // The rect starts a tenth of the way down and fills the rest. At a
                                // height of 200 px, it is drawn from y = 20 with a height of 180.
                                drawRect(
                                    color = surfaceColor,
                                    topLeft = Offset(
                                        0f, size.height * 10 / 100
                                    ),
                                    size = Size(
                                        size.width,
                                        size.height - size.height * 10 / 100
                                    )
                                )
                            }
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            )
                        // The illustration uses the drawable resolved from the card icon theme
                        // attribute in the current context.
                        CardPromo(
                            title = resourceProvider.getString(SlotConstants.promoTitle),
                            description = resourceProvider.getString(SlotConstants.promoText),
                            illustrationDrawable = IconSpec(idRes, null),
                            modifier = modifier,
                            primaryOnClick = buttonClickListener,
                            primaryText = resourceProvider.getString(SlotConstants.promoButtonText),
                            onClose = closeButtonClickListener,
                        )
                    }
                }
            )
        )
    }

}

/** A saving agreement's row, as the agreements' section draws it. */
@Composable
private fun drawSavingAgreementItem(title: String, label: String, money: Money, clickListener: (() -> Unit)?) =
    SavingAgreementItem(title, label, money, onClick = clickListener ?: {})

/**
 * Draws one agreement as a cell: a tinted savings icon, the title and date label, and the amount
 * with a navigation affordance on the right.
 */
@Composable
private fun SavingAgreementItem(
    title: String,
    label: String,
    money: Money,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The theme is applied here as well, so the row is also themed when drawn outside the item's
    // wrapper, as in the preview.
    EufemiaTheme(OverlayType.STANDARD) {
        Cell(
            left = CellSlot.IconSlot(
                icon = IconSpec(
                    AttributeIdsF.savingsIcon, null, tint = EufemiaTheme.colors.iconColor
                )
            ),
            center = CenterSlot.TitleWithLabel(
                title, label
            ),
            right = CellItem.BalanceAndNavigation(money, MoneyFormat.Options(false)),
            modifier = modifier,
            onClick = onClick
        )
    }
}

/**
 * Preview with fixed sample values. Its click only writes a message through Logger.
 */
@Preview
@Composable
fun SavingAgreementPreview() =
    SavingAgreementItem(
        "Fast Sparing",
        "Next withdrawl: 12.31.2022",
        Money(BigDecimal.valueOf(12.50), CurrencyCode("NOK")),
        onClick = {
            // Message text comes from the encoded string table
            Logger.log(StringLookup.lookup(1125))
        }
    )
