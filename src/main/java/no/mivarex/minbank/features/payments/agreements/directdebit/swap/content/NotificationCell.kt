/*
 * Adds a notification row to a LazyListScope: a cell with a title, a label and a toggle, plus a
 * divider in the same item. The toggle is controlled: it shows the checked value passed in and
 * only reports taps through onNotificationChange, so the caller must update that state for the
 * switch to change.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.IconIds
import resources.Strings

fun notificationCell(
    scope: LazyListScope,
    checked: Boolean,
    onNotificationChange: (Boolean) -> Unit,
): Unit = with(scope) {
    item {
        Cell(
            modifier = Modifier.testTag("notification_cell"),
            left = CellSlot.IconSlot(
                icon = IconSpec(IconIds.notification, null, EufemiaTheme.colors.iconPrimary),
            ),
            center = CenterSlot.TitleWithLabel(
                stringResource(Strings.f_direct_debit_swap_notification),
                stringResource(Strings.f_direct_debit_swap_create_notification)
            ),
            right = CellItem.Toggle(
                checked = checked,
                onCheckedChange = onNotificationChange,
            )
        )
        // Emitted inside the same item block as the cell, so the divider belongs to this list item
        // rather than being a separate list entry.
        ListDivider()
    }
}
