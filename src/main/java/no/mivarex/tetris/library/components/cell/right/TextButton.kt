/*
 * Shows a Eufemia text button built from the item's text, click handler and enabled flag. The
 * caller's modifier is kept, with vertical centering and the "textButton" tag added after it.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText

@Composable
fun RowScope.TextButton(rightSlot: CellItem.TextButton, modifier: Modifier = Modifier) {
    EufemiaButtonText(
        text = rightSlot.text,
        onClick = rightSlot.onClick,
        modifier = modifier.align(Alignment.CenterVertically).testTag("textButton"),
        enabled = rightSlot.enabled,
        true,
    )
}
