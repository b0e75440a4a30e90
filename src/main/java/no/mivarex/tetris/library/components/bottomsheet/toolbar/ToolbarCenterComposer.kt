/*
 * Draws the toolbar's centre slot. A Title becomes centred, subtitle-styled primary text with the
 * "centerTitle" test tag, and Empty draws nothing.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun ToolbarCenterComposer(
    asset: ToolbarItem,
    modifier: Modifier = Modifier,
) {
    when (asset) {
        is ToolbarItem.Title -> {
            Text(
                text = asset.title,
                modifier = modifier.testTag("centerTitle"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.subtitle,
                textAlign = TextAlign.Center,
            )
        }

        // Empty is matched by equality with its single instance, and the branch is empty, so the
        // centre of the row stays blank.
        ToolbarItem.Empty.instance -> {
        }
    }
}
