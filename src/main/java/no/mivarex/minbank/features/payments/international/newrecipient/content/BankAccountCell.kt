/*
 * Draws the bank account row of the new recipient form as one tappable cell: a fixed account icon
 * on the left, a title with the account labels in the middle, and a right-side item picked by the
 * account state. BankAccountCell builds the cell and hands the center and right slots to two
 * private helpers that read only the given BankAccountState, and a tap anywhere calls
 * navigateToBankAccount.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import payments.international.state.BankAccountState
import recipientstate.joinAccountLabels
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

@Composable
fun BankAccountCell(
    bankAccountState: BankAccountState,
    navigateToBankAccount: () -> Unit,
) {

    Cell(
        modifier = Modifier.testTag("new_recipient_bank_account_cell"),
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = AttributeIdsF.bankAccountIcon,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconColor
            )
        ),
        center = getCenterSlot(bankAccountState),
        right = getRightSlot(bankAccountState),
        onClick = navigateToBankAccount
    )
}

@Composable
private fun getCenterSlot(bankAccountState: BankAccountState): CenterSlot {
    val accountInfoList = bankAccountState.accountInfoList

    // A null accountInfoList gives a null label, which becomes an empty string below, so the title
    // still shows with a blank label line.
    val label = accountInfoList?.joinAccountLabels()

    return CenterSlot.TitleWithLabel(
        stringResource(id = SlotConstants.bankAccountTitle),
        label ?: ""
    )
}

@Composable
private fun getRightSlot(
    bankAccountState: BankAccountState
): CellItem = when (bankAccountState) {
    is BankAccountState.NoAccounts -> {
        // Only the NoAccounts state gets a text prompt beside the arrow; every other state falls
        // to the plain navigation item.
        CellItem.ActionAndNavigation(
            text = stringResource(id = SlotConstants.bankAccountActionTitle)
        )
    }

    else -> {
        CellItem.Navigation()
    }
}
