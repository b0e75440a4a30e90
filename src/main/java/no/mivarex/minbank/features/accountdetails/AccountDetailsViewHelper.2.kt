package no.mivarex.minbank.features.accountdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.AttributeIdsF
import app.currency3.MoneyFormat
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import logging.Logger
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import strings.StringLookup
import java.math.BigDecimal

/**
 * File-private, so the preview below is its only caller.
 */
@Composable
private fun SavingAgreementItem(
    title: String,
    label: String,
    money: Money,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The icon tint reads EufemiaTheme.colors inside this block, so it takes the colors of the
    // STANDARD overlay set here.
    EufemiaTheme(OverlayType.STANDARD) {
        Cell(
            leftSlot = CellSlot.IconSlot(
                iconSpec = IconSpec(
                    AttributeIdsF.savingsIcon, null, tintColor = EufemiaTheme.colors.iconColor
                )
            ),
            centerSlot = CenterSlot.TitleWithLabel(
                title = title, content = label
            ),
            rightSlot = CellItem.BalanceAndNavigation(money, MoneyFormat.Options(false)),
            modifier = modifier,
            onClick = onClick
        )
    }
}

/**
 * BigDecimal.valueOf(12.50) goes through Double.toString, so the amount is 12.5 with scale 1; the
 * trailing zero is not kept in the value.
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
