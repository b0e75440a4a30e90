/*
 * Builds a bottom-sheet header: a small drag handle centred above a full-width row that holds
 * three slots. The row places the left, centre and right slot values at start, centre and end of
 * one Box. Each slot is drawn by its own composer, which switches on the kind of value it gets.
 * The slots are positioned only by alignment, so they are not measured against each other.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun BottomSheetToolbar(
    left: ToolbarButton,
    centerSlot: ToolbarItem,
    rightSlot: ToolbarAction,
    modifier: Modifier = Modifier,
) {
    // Top padding comes from the shared Dimens scale. The Column's start alignment applies to the
    // row, while the handle overrides it with its own centred alignment.
    Column(
        modifier = modifier
            .padding(top = Dimens.INSTANCE.xsmall.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(width = 40.dp, height = 6.dp)
                .clip(shape = EufemiaTheme.shape.medium)
                .background(color = EufemiaTheme.colors.surface)
        )
        // Read from the composition local so the row is at least as tall as the platform's minimum
        // touch target. This keeps the header height steady even when every slot draws nothing.
        val minimumInteractiveHeight = LocalViewConfiguration.current.minimumTouchTargetSize.height
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minimumInteractiveHeight)
        ) {
            // The three composers are called in this order, so at the same position the right slot
            // is drawn over the centre slot, which is drawn over the left one.
            ToolbarLeftComposer(
                left,
                modifier = Modifier.align(Alignment.CenterStart)
            )
            ToolbarCenterComposer(
                centerSlot,
                modifier = Modifier.align(Alignment.Center)
            )
            ToolbarRightComposer(
                rightSlot,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
