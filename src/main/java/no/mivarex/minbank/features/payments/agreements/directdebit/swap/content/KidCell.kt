/*
 * Adds one item to a LazyListScope that shows the agreement's cid as the cell title, between a
 * leading icon and a trailing action icon. Both icons have null content descriptions.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.IconIds

/**
 * Takes the scope as a parameter rather than as a receiver, and registers exactly one item, so its
 * row lands wherever the caller invokes it in the list builder.
 */
fun kidCell(
    scope: LazyListScope,
    agreement: DirectDebitOtherBanksAgreementDto,
): Unit = with(scope) {
    item {
        Cell(
            modifier = Modifier.testTag("swap_transfer_id_number_cell"),
            left = CellSlot.IconSlot(
                icon = IconSpec(IconIds.transferIdNumber, null, EufemiaTheme.colors.iconPrimary),
            ),
            center = CenterSlot.TitleOnly(
                agreement.cid,
            ),
            right = CellItem.Icon2(
                icon = IconSpec(IconIds.trailingAction, null, EufemiaTheme.colors.outline),
            ),
        )
    }
}
