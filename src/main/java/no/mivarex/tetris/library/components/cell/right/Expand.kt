/*
 * Places the animated expand/collapse chevron in a row's right slot, passing the expanded flag,
 * label and optional colour straight through.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun RowScope.Expand(
    expanded: Boolean, animationLabel: String, modifier: Modifier = Modifier, color: Color? = null
) {
    // The "chevron" tag is the same one NavigationIcon uses, so tests cannot tell the two apart by
    // tag alone.
    ExpandCollapseChevron(expanded = expanded,
        animationLabel = animationLabel,
        color = color,
        modifier = modifier
            .align(Alignment.CenterVertically)
            .testTag("chevron"))
}
