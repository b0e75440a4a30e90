/*
 * Renders a clickable address cell with a fixed address icon on the left, and center and right
 * content chosen from the address selection state. With a selected address, the center shows the
 * joined address as title under the address label, and the right shows only navigation. In every
 * other state, the center shows just the label and the right adds an action text. Tapping calls
 * the navigation callback in either state.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.model.IconSpec
import payments.international.state.AddressSelectionState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R

@Composable
fun RecipientAddressCell(state: AddressSelectionState, navigateToRecipientAddress: () -> Unit) {
    val leftSlot = CellSlot.IconSlot(
        icon = IconSpec(
            R.drawable.ic_address,
            null,
            EufemiaTheme.colors.icon
        )
    )

    // Both slot helpers read string resources, so they must run during composition here, not
    // inside a callback.
    val centerSlot = getCenterSlot(state = state)
    val rightSlot = getRightSlot(state = state)

    Cell(
        left = leftSlot,
        center = centerSlot,
        right = rightSlot,
        modifier = Modifier.testTag("new_recipient_address_cell"),
        onClick = navigateToRecipientAddress
    )
}

@Composable
private fun getCenterSlot(state: AddressSelectionState): CenterSlot {
    // Only SelectedAddress carries an address; any other state falls back to the label alone.
    return when (state) {
        is AddressSelectionState.SelectedAddress -> {
            CenterSlot.TitleWithLabel(
                state.recipientAddress.getJoinedAddress(),
                stringResource(R.string.intl_recipient_info_address)
            )
        }

        else -> {
            CenterSlot.TitleOnly(stringResource(R.string.intl_recipient_info_address))
        }
    }
}

@Composable
private fun getRightSlot(state: AddressSelectionState): CellItem {
    return when (state) {
        is AddressSelectionState.SelectedAddress -> {
            CellItem.Navigation()
        }

        else -> {
            CellItem.ActionAndNavigation(stringResource(R.string.intl_recipient_address_action))
        }
    }
}
