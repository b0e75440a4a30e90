/*
 * Emits two sibling Text nodes for an annotated slot, the title and then the label. Their
 * arrangement is left to the caller's layout. Unlike the other center slots, it takes no modifier
 * parameter.
 */
package no.mivarex.tetris.library.components.cell.center

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun AnnotatedCellTitleWithLabel(slot: CenterSlot.AnnotatedTitleWithLabel) {
    // The tags cell_title and cell_sub_title match those in the other center-slot composables, so
    // tests find them whatever the slot type.
    Text(
        modifier = Modifier.testTag("cell_title"),
        text = slot.title,
        color = EufemiaTheme.colors.titleText(),
        style = EufemiaTheme.typography.title(),
    )
    // Only the label gets the xxsmall top gap.
    Text(
        modifier = Modifier
            .padding(top = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_sub_title"),
        text = slot.label,
        color = EufemiaTheme.colors.subtitleText(),
        style = EufemiaTheme.typography.subtitle(),
    )
}
