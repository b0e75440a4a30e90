/*
 * Adds a selectable account list to a caller's LazyColumn. The items come in this order: an empty
 * header, a spacer, one keyed and animated row per account, a spacer and an empty footer. Each row
 * chooses a border drawer by its position, so the rows together look like one outlined card. A
 * single row instead uses the theme's card shape. Row taps go through AccountClickAction with the
 * account number, and selection state reaches accessibility through AccountSemanticsApplier and a
 * checkmark icon.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import payday.schedule.SafeToSpendAccount
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.Drawables

/**
 * Renders addAccounts with four sample accounts, only the first selected, so the outline and
 * checkmark can be seen together.
 */
@Composable
private fun AccountPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        LazyColumn(Modifier.fillMaxWidth()) {
            addAccounts(
                listOf(
                    SafeToSpendAccount(
                        app.constants2.AttributeIdsF.accountIcon, "Brukskonto",
                        "1234",
                        true, null, 0
                    ),
                    SafeToSpendAccount(
                        app.constants2.AttributeIdsF.accountIcon, "Sparekonto",
                        "2345",
                        false, null, 0
                    ),
                    SafeToSpendAccount(
                        app.constants2.AttributeIdsF.accountIcon, "Bolig",
                        "3456",
                        false, null, 0
                    ),
                    SafeToSpendAccount(
                        app.constants2.AttributeIdsF.accountIcon, "Hytte",
                        "4567",
                        false, null, 0
                    ),
                ),
                onAccountClicked = {}
            )
        }
    }
}

/**
 * OptIn is needed for animateItemPlacement. With an empty list, only the header, the two spacers
 * and the footer are added.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.addAccounts(
    accounts: List<SafeToSpendAccount>,
    onAccountClicked: (String) -> Unit
) {
    addHeader()
    item {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }

    val horizontalPadding = Dimens.INSTANCE.small.dp
    // Keys come from account numbers. Compose rejects duplicate keys, and keyed rows can animate
    // when their order changes.
    items(
        accounts.size,
        key = { i -> AccountIdSelector.key(i, accounts[i]) }
    ) { i ->
        val colors = EufemiaTheme.colors
        val shape = EufemiaTheme.shape
        val borderColor = colors.accessory
        // These values are passed on to the drawers. TopBorderDrawer takes width before radius and
        // BottomBorderDrawer takes radius before width, so argument order matters.
        val borderWidth = 0.5f.dp
        val cornerRadius = 4.dp
        // A single row gets a full rounded border; otherwise the first and last rows round the ends
        val shapeModifier = if (accounts.size == 1) {
            // The border and clip come from the theme shape here, not from cornerRadius.
            Modifier.border(borderWidth, colors.accessory, shape.card)
                .clip(shape.card)
        } else if (i == 0) {
            // With three accounts, i = 0 gets the top border, i = 1 the side lines and i = 2 the
            // bottom border.
            Modifier.drawWithContent {
                TopBorderDrawer(borderWidth, cornerRadius, borderColor).draw(this)
            }
        } else if (i == accounts.lastIndex) {
            Modifier.drawWithContent {
                BottomBorderDrawer(cornerRadius, borderWidth, borderColor).draw(this)
            }
        } else {
            Modifier.drawWithContent {
                SideEdgesDrawer(borderColor, borderWidth).draw(this)
            }
        }

        // Padding comes first, so the border is inset. The drawer modifiers wrap the background,
        // so their clip also trims the surface fill to the rounded corners.
        val modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .then(shapeModifier.background(colors.surface))
            .then(Modifier.animateItemPlacement())

        Box(
            modifier = modifier
        ) {
            // The same index i drives the key and the row content, so both describe the same
            // account.
            val account = accounts[i]

            val left = CellSlot.IconSlot(
                IconSpec(account.icon, null, colors.accessory)
            )
            val center = CenterSlot.TitleWithLabel(account.accountName, account.accountNumber)
            // CellItem.Spacer fills the right slot when no checkmark is shown.
            val right = if (account.isSelected) {
                CellItem.Icon2(
                    IconSpec(Drawables.checkmark, null, colors.accessory)
                )
            } else {
                CellItem.Spacer
            }
            // semantics(true) merges the cell's children, so a screen reader treats the row as one
            // checkbox. The test tag is the account name, so tests find rows by name.
            val rowModifier = Modifier
                .semantics(true) {
                    AccountSemanticsApplier(account).applyTo(this)
                }
                .testTag(account.accountName)
            Cell(
                left = left,
                center = center,
                right = right,
                modifier = rowModifier,
                onClick = {
                    AccountClickAction(onAccountClicked, account).perform()
                }
            )
        }
    }
    // Trailing spacer; it mirrors the one added before the rows.
    item {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }
    addFooter()
}

/**
 * An empty box whose height is only its vertical padding. It adds space below the list.
 */
private fun LazyListScope.addFooter() {
    item {
        Box(
            modifier = Modifier
                .padding(vertical = Dimens.INSTANCE.small.dp, horizontal = Dimens.INSTANCE.small.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Same as the footer, but adds space above the list.
 */
private fun LazyListScope.addHeader() {
    item {
        Box(
            modifier = Modifier
                .padding(vertical = Dimens.INSTANCE.small.dp, horizontal = Dimens.INSTANCE.small.dp)
                .fillMaxWidth()
        )
    }
}
