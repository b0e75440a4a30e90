/*
 * Renders each recipient detail as one Cell, with an icon or avatar on the left, text in the
 * center and a spacer on the right. Currency and address take nullable values and draw nothing
 * when they are null, so the caller can pass optional fields straight through. Account and name
 * are required and always draw a cell. Each cell has its own test tag so UI tests can find it.
 */
package no.mivarex.minbank.features.payments.paytodetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

/**
 * Shows the account string as it is under a localized title, with no formatting. The icon's null
 * content description leaves only the text for accessibility services to read.
 */
@Composable
fun BankAccountCell(bankAccount: String) {
    Cell(
        modifier = Modifier
            .testTag("pay_to_bank_cell"),
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = AttributeIdsF.ic_bank_account,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconTint()
            )
        ),
        center = CenterSlot.TitleWithLabel(
            stringResource(SlotConstants.pay_to_bank_account_title),
            bankAccount
        ),
        right = CellItem.Spacer
    )
}

@Composable
fun CurrencyCell(currency: String?) {
    // Returning early from a composable emits no UI at all, so a null currency leaves no empty row
    // or placeholder in the list.
    if (currency == null) return
    // The icon is tinted from the current theme, so this cell has to be called inside
    // EufemiaTheme.
    Cell(
        modifier = Modifier
            .testTag("pay_to_currency_cell"),
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = AttributeIdsF.ic_currency,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconTint()
            )
        ),
        center = CenterSlot.TitleWithLabel(
            stringResource(SlotConstants.pay_to_currency_title),
            currency
        ),
        right = CellItem.Spacer
    )
}

@Composable
fun RecipientAddressCell(recipientAddress: String?) {
    // As with currency, a null address removes the whole cell rather than showing an empty label.
    if (recipientAddress == null) return
    Cell(
        modifier = Modifier
            .testTag("pay_to_recipient_cell"),
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = AttributeIdsF.ic_address,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconTint()
            )
        ),
        center = CenterSlot.TitleWithLabel(
            stringResource(SlotConstants.pay_to_recipient_address_title),
            recipientAddress
        ),
        right = CellItem.Spacer
    )
}

@Composable
fun RecipientNameCell(name: String) {
    // Uses a letter avatar built by NameInitialsKt.getInitial instead of an icon, and shows the
    // name as a title with no label.
    Cell(
        modifier = Modifier
            .testTag("pay_to_name_cell"),
        left = CellSlot.SmallCharAvatarSlot(
            initial = NameInitialsKt.getInitial(name)
        ),
        center = CenterSlot.TitleOnly(
            name
        ),
        right = CellItem.Spacer
    )
}
