/*
 * Shows the "from account" cell of a payment, with an account icon on the left and a navigation
 * marker on the right. Tapping it calls navigateToChangeFromAccount. The center slot depends on
 * whether the account number with balance is present. A non-null warningLink switches to a cell
 * variant that shows a warning message under the row. Two previews render the filled and empty
 * account states.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import constants.Icons
import app.constants2.SlotConstants
import app.payment.limits.WarningLink
import addition.Addition
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun FromAccountCell(
    modifier: Modifier,
    accountData: AccountData,
    warningLink: WarningLink? = null,
    navigateToChangeFromAccount: () -> Unit,
) {
    // Both branches share the same left slot, center slot, navigation item, modifier and click
    // handler. Only the warning variant adds a message, built from the string resource in
    // warningLink.code.
    if (warningLink != null) {
        CellAddition(
            left = getLeftSlot(),
            centerSlot = getCenterSlotForAccountCell(accountData),
            rightSlot = CellItem.Navigation(),
            addition = Addition.Message(
                stringResource(warningLink.code),
                MessageType.WARNING,
            ),
            modifier = modifier,
            onClick = navigateToChangeFromAccount,
        )
    } else {
        Cell(
            left = getLeftSlot(),
            center = getCenterSlotForAccountCell(accountData),
            right = CellItem.Navigation(),
            modifier = modifier,
            onClick = navigateToChangeFromAccount,
        )
    }
}

/**
 * Unlike CurrencyCell, the account icon is always tinted with the theme icon colour.
 */
@Composable
private fun getLeftSlot() =
    CellSlot.IconSlot(
        IconSpec(
            Icons.account,
            null,
            EufemiaTheme.colors.iconColor,
        ),
    )

/**
 * If accountNumberWithBalance is null or empty, only a fixed title is shown. Otherwise the account
 * number with balance becomes the title. The account name is formatted into the fromAccountLabel
 * string resource and becomes the label.
 */
@Composable
private fun getCenterSlotForAccountCell(accountData: AccountData): CenterSlot =
    if (accountData.accountNumberWithBalance.isNullOrEmpty()) {
        CenterSlot.TitleOnly(stringResource(SlotConstants.fromAccountTitle))
    } else {
        // The isNullOrEmpty check above lets accountNumberWithBalance be used here as a non-null
        // String.
        CenterSlot.TitleWithLabel(
            accountData.accountNumberWithBalance,
            stringResource(
                SlotConstants.fromAccountLabel,
                accountData.accountName,
            ),
        )
    }

@Preview
@Composable
private fun FromAccountCellPreview() =
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        FromAccountCell(
            modifier = Modifier,
            accountData = AccountData("Brukskonto", "1234 56 78900 / 1001,00"),
            navigateToChangeFromAccount = {},
        )
    }

/**
 * Both AccountData fields are empty strings here, so the center slot takes the title-only branch.
 * warningLink keeps its null default, so the plain Cell is rendered.
 */
@Preview
@Composable
private fun FromAccountCellWarningPreview() =
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        FromAccountCell(
            modifier = Modifier,
            accountData = AccountData("", ""),
            navigateToChangeFromAccount = {},
        )
    }
