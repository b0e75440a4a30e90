/*
 * Draws a themed card holding up to two tappable link rows, one for bank swap and one for account
 * FAQ, each shown only when its state is enabled. AccountListLinks decides which rows appear.
 * AccountLink turns the state of one row into a Cell with a leading icon, a title, an optional
 * trailing arrow and a click handler.
 */
package no.mivarex.minbank.features.accountlist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
private fun AccountLink(accountLinkState: AccountListLinksState.AccountLinkState) {
    Cell(
        left = CellSlot.IconSlot(
            icon = IconSpec(
                accountLinkState.icon,
                null,
                EufemiaTheme.colors.iconColor,
            )
        ),
        center = CenterSlot.TitleOnly(
            accountLinkState.text
        ),
        right = if (accountLinkState.isLoading) CellItem.Empty else CellItem.Icon2(
            icon = IconSpec(
                AttributeIdsF.arrowRight,
                null,
                EufemiaTheme.colors.arrowColor,
            )
        ),
        onClick = accountLinkState.onClick,
    )
}

@Composable
fun AccountListLinks(accountListLinkState: AccountListLinksState) {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
    ) {
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            // Rows are drawn in a fixed order, bank swap above FAQ, and the card is still drawn
            // but left empty when neither is enabled.
            if (accountListLinkState.bankSwapLinkState.isEnabled) {
                AccountLink(accountListLinkState.bankSwapLinkState)
            }
            if (accountListLinkState.faqAccountsLinkState.isEnabled) {
                AccountLink(accountListLinkState.faqAccountsLinkState)
            }
        }
    }
}
