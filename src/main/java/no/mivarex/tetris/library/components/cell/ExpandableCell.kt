/*
 * Adds an expandable group to a lazy list. The parent cell and its divider form one item. Each
 * sub-cell becomes its own item, and its cell and divider show or hide with an animation as
 * expandable changes. Sub-cell items are added to the list whether or not the group is expanded;
 * only their content is hidden.
 */
package no.mivarex.tetris.library.components.cell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

fun expandableCell(
    scope: LazyListScope,
    parentCell: Cell,
    expandableContent: SubCells,
    expandable: Boolean,
    cellModifier: Modifier,
    expandableModifier: Modifier,
) {
    scope.item {
        Cell(
            left = parentCell.leftSlot,
            center = parentCell.centerSlot,
            right = parentCell.rightSlot,
            modifier = cellModifier.testTag("expandable_cell"),
            onClick = { parentCell.onClick.invoke() },
        )
        Divider(modifier = Modifier.height(height = 0.5.dp), color = EufemiaTheme.colors.divider)
    }

    // Adds one item per sub-cell; with an empty subCells list, only the parent item is added.
    scope.items(expandableContent.subCells) { element ->
        AnimatedVisibility(visible = expandable) {
            Cell(
                left = element.leftSlot,
                center = element.centerSlot,
                right = element.rightSlot,
                modifier = expandableModifier.testTag("expandable_content"),
                onClick = { element.onClick.invoke() },
            )
            // Sits inside AnimatedVisibility, so the divider hides together with its sub-cell.
            Divider(modifier = Modifier.height(height = 0.5.dp), color = EufemiaTheme.colors.divider)
        }
    }
}
