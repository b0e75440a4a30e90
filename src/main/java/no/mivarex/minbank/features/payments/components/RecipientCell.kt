/*
 * Renders the payment recipient row from a PaymentUiState. It shows a shimmer placeholder while
 * Empty, a clickable cell with the recipient's initial, name and account number when
 * RecipientVisible, and a cell that cannot be tapped for Error. The caller's click callback is
 * passed only to the visible-recipient cell. The caller's modifier goes to both real cells but not
 * to the shimmer. The three previews build the same cell shapes directly inside the theme with
 * fixed sample data instead of calling RecipientCell.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun RecipientCell(modifier: Modifier, recipientState: PaymentUiState, onRecipientCellClick: () -> Unit) {
    when (recipientState) {
        is PaymentUiState.Empty -> {
            // The shimmer gets a fresh Modifier with a fixed test tag rather than the caller's
            // modifier, so UI tests can find the loading state by that tag.
            CellShimmer(modifier = Modifier.testTag("new_payment_recipient_shimmer"))
        }
        is PaymentUiState.RecipientVisible -> {
            // The avatar shows the initial of recipientName, and the title puts the name into a
            // string resource. The account number is shown exactly as given.
            Cell(
                left = CellSlot.SmallCharAvatarSlot(NameInitialsKt.getInitial(recipientState.recipientName)),
                center = CenterSlot.TitleWithLabel(
                    stringResource(R.string.payments_recive_title, recipientState.recipientName),
                    recipientState.accountNumber,
                ),
                right = CellItem.Navigation(),
                modifier = modifier,
                onClick = onRecipientCellClick,
            )
        }
        is PaymentUiState.Error -> {
            // The label is the error label resource, one space, then recipientState.error, as the
            // error preview shows with its sample message. No onClick is passed, so this row has
            // no click action.
            Cell(
                left = CellSlot.TitleSlot,
                center = CenterSlot.TitleWithLabel(
                    stringResource(R.string.recipient_error_title),
                    (stringResource(R.string.recipient_error_label) + " " + recipientState.error)
                ),
                right = CellItem.Spacer,
                modifier = modifier,
            )
        }
    }
}

/**
 * Shows only the loading placeholder, with no test tag.
 */
@Preview
@Composable
private fun RecipientCellShimmerPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        CellShimmer(modifier = Modifier)
    }
}

/**
 * Mirrors the RecipientVisible branch with a hard-coded avatar character, name and account number,
 * and no click handler.
 */
@Preview
@Composable
private fun RecipientCellPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        Cell(
            left = CellSlot.SmallCharAvatarSlot('K'),
            center = CenterSlot.TitleWithLabel(
                stringResource(R.string.payments_recive_title, "Kari Nordmann"),
                "1234.56.78906"
            ),
            right = CellItem.Navigation(),
            modifier = Modifier,
        )
    }
}

/**
 * Mirrors the Error branch, appending a fixed sample message after the error label and a space.
 */
@Preview
@Composable
private fun RecipientCellErrorPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleWithLabel(
                stringResource(R.string.recipient_error_title),
                (stringResource(R.string.recipient_error_label) + " Mangler tittel på mottaker")
            ),
            right = CellItem.Spacer,
            modifier = Modifier,
        )
    }
}
