/*
 * Adds a card item to a lazy list that shows an account row, a thin divider and then two label and
 * value rows for the amount to pay and the amount left. The public extension leftOverTop builds
 * the card and hands the lower rows to the private RemainingPaymentsAndFinalAmount; both read the
 * same LeftOverTopInformation, so one state object drives the whole card. Tapping the account row
 * sends three identifiers from that state to the caller's callback. Test tags mark the card, the
 * account row and both amounts.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import app.currency3.MoneyFormat
import app.ui.dimens.Dimens
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import syreto.PaymentsLeftOverTopState

/**
 * Renders two rows, each with a secondary-coloured label at the start and a value pushed to the
 * end by SpaceBetween. The values arrive as ready-made strings, so no number formatting or
 * currency handling happens here.
 */
@Composable
private fun RemainingPaymentsAndFinalAmount(uiState: PaymentsLeftOverTopState.LeftOverTopInformation) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = uiState.amountToPayDisplayMessage,
                color = EufemiaTheme.colors.textSecondary,
                style = EufemiaTheme.typography.bodyMedium,
            )
            // Sets only a minimum gap for when label and value nearly fill the width; otherwise
            // SpaceBetween decides the distance between them.
            Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))
            Text(
                text = uiState.amountToPay,
                modifier = Modifier.testTag("AMOUNT_TO_PAY"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.bodyMedium,
            )
        }
        // Small vertical gap between the amount-to-pay row and the amount-left row.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = uiState.amountLeftDisplayMessage,
                color = EufemiaTheme.colors.textSecondary,
                style = EufemiaTheme.typography.bodyMedium,
            )
            // The second row keeps a wider minimum gap, medium instead of xsmall, before its bold
            // value.
            Spacer(modifier = Modifier.width(Dimens.INSTANCE.medium.dp))
            Text(
                text = uiState.amountLeft,
                modifier = Modifier.testTag("PREDICTED_BALANCE"),
                color = if (uiState.isPositiveAmountLeft) {
                    EufemiaTheme.colors.textPositive
                } else {
                    EufemiaTheme.colors.textNegative
                },
                style = EufemiaTheme.typography.bodyMediumBold,
            )
        }
    }
}

/**
 * Adds exactly one item, so it must be called inside a lazy list content block. The callback gets
 * accountIdentifier, providerType and providerId in that order; all three are String, so a swapped
 * order still compiles.
 */
fun LazyListScope.leftOverTop(
    uiState: PaymentsLeftOverTopState.LeftOverTopInformation,
    onAccountClicked: (String, String, String) -> Unit,
) {
    item {
        CardFrame(
            modifier = Modifier.testTag("LEFT_OVER_TOP"),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Cell(
                    left = CellSlot.IconSlot(
                        icon = IconSpec(
                            iconRes = AttributeIdsF.icon,
                            contentDescription = null,
                            tint = EufemiaTheme.colors.iconDefault,
                        ),
                    ),
                    center = CenterSlot.TitleOnly(uiState.accountName),
                    right = uiState.currentBalance?.let {
                        // Used only when currentBalance is non-null; its value and currency are
                        // wrapped into Money for display. When the balance is null, the elvis
                        // branch gives a plain Navigation item, so the row still gets a right-hand
                        // item but shows no amount.
                        CellItem.BalanceAndNavigation(
                            money = Money(
                                amount = it.value,
                                currency = CurrencyCode(it.currency),
                            ),
                            format = MoneyFormat.Format(false),
                            false,
                        )
                    } ?: CellItem.Navigation(),
                    modifier = Modifier.testTag("CURRENT_BALANCE"),
                    onClick = {
                        onAccountClicked(
                            uiState.accountIdentifier,
                            uiState.providerType,
                            uiState.providerId,
                        )
                    },
                )

                // Internal divider
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .fillMaxWidth()
                        .background(color = EufemiaTheme.colors.backgroundSubtle),
                )

                // Separates the divider from the summary rows below it.
                Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
                RemainingPaymentsAndFinalAmount(uiState)
                // Leaves space between the last summary row and the bottom edge of the card.
                Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
            }
        }
    }
}
